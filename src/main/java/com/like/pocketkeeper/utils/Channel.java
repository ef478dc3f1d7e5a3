/*
 * Looks up the channel string in the app's own manifest meta-data through App.getApplication(), so
 * it needs App.onCreate to have run. Each failure path ends in the same default.
 */
package com.like.pocketkeeper.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.like.pocketkeeper.App;

public class Channel {

    /** The manifest's UMENG_CHANNEL meta-data, "official" when absent. */
    public static String getName() {
        try {
            App app = App.getApplication();
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getString also yields null when the value is not a string.
            String name = info.metaData == null ? null : info.metaData.getString("UMENG_CHANNEL");
            return name == null ? "official" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "official";
        }
    }
}
