package com.like.pocketkeeper.utils;

import android.content.Context;

public class SPUtil {

    /** The last saved crash report, "" when there is none. */
    public static String getCrashInfo(Context context) {
        return context.getSharedPreferences("crash", Context.MODE_PRIVATE).getString("crash_info", "");
    }
}
