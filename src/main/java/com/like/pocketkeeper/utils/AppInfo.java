/*
 * Static pass-throughs to AppUtils for this app's version name and version code.
 */
package com.like.pocketkeeper.utils;

import com.blankj.utilcode.util.AppUtils;

public class AppInfo {

    public static String getVersionName() {
        return AppUtils.getAppVersionName();
    }

    public static int getVersionCode() {
        return AppUtils.getAppVersionCode();
    }
}
