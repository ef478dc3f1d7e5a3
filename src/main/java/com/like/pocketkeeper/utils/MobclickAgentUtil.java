/*
 * Eagerly created singleton whose two methods pass a Context straight to MobclickAgent's onResume
 * and onPause.
 */
package com.like.pocketkeeper.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class MobclickAgentUtil {
    private static final MobclickAgentUtil INSTANCE = new MobclickAgentUtil();

    public static MobclickAgentUtil getInstance() {
        return INSTANCE;
    }

    public void MobclickAgentOnResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public void MobclickAgentOnPause(Context context) {
        MobclickAgent.onPause(context);
    }
}
