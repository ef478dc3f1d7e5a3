/*
 * Displays the app's name and its version name, each read at runtime through AppUtils, under a
 * title bar set up by TitleBar.initBack.
 */
package com.like.pocketkeeper.views.activity.main1;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.like.pocketkeeper.R;
import com.like.pocketkeeper.widgit.TitleBar;

/**
 * App name and version.
 */
public class AboutUs extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        TitleBar.initBack(this, "关于我们");
        ((TextView) findViewById(R.id.appName)).setText(AppUtils.getAppName());
        ((TextView) findViewById(R.id.versionName)).setText("版本 " + AppUtils.getAppVersionName());
    }
}
