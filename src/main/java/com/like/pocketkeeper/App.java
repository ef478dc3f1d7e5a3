/*
 * Application class that keeps a static reference to itself, sets up logging and the utility
 * library, and opens pocketkeeper.db through DaoMaster.DevOpenHelper into one session that
 * getDaoSession shares with the app.
 */
package com.like.pocketkeeper;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.like.pocketkeeper.greendao.DaoMaster;
import com.like.pocketkeeper.greendao.DaoSession;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

public class App extends Application {
    private static App instance;
    private DaoSession daoSession;

    public static App getApplication() {
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Until onCreate runs, getApplication returns null.
        instance = this;
        Logger.addLogAdapter(new AndroidLogAdapter());
        Utils.init(this);
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "pocketkeeper.db");
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }
}
