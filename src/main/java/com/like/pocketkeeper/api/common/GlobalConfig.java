/*
 * Static app-wide state. Preferences are reached via App.getApplication(), so every call except
 * the switch accessors needs App.onCreate to have run. apply() writes the login flag
 * asynchronously, but a later isLogin in the same process sees the new value at once.
 */
package com.like.pocketkeeper.api.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.like.pocketkeeper.App;
import com.like.pocketkeeper.model.SwitchOnOff;
import com.like.pocketkeeper.model.User;
import com.like.pocketkeeper.utils.sputils.SharedInfo;

/**
 * The switch lives in memory; the login flag and the user are kept in SharedPreferences.
 */
public class GlobalConfig {
    private static SwitchOnOff switchOnOff;

    /**
     * Null until setSwitch is called.
     */
    public static SwitchOnOff getSwitch() {
        return switchOnOff;
    }

    public static void setSwitch(SwitchOnOff onOff) {
        switchOnOff = onOff;
    }

    public static boolean isLogin() {
        return prefs().getBoolean("is_login", false);
    }

    public static void setLogin(boolean login) {
        prefs().edit().putBoolean("is_login", login).apply();
    }

    /**
     * Never returns null or a null phone: with nothing stored, callers get a new User whose phone
     * is an empty string and whose id is null.
     */
    public static User getUser() {
        User user = SharedInfo.getInstance().getValue(User.class);
        if (user == null) {
            user = new User();
        }
        if (user.getPhone() == null) {
            user.setPhone("");
        }
        return user;
    }

    public static void setUser(User user) {
        SharedInfo.getInstance().putValue(user);
    }

    private static SharedPreferences prefs() {
        return App.getApplication().getSharedPreferences("global_config", Context.MODE_PRIVATE);
    }
}
