package com.like.pocketkeeper.views.activity.main1;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.like.pocketkeeper.R;
import com.like.pocketkeeper.widgit.TitleBar;

/**
 * System messages: there are none yet, and the layout says so.
 */
public class SystemMessage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message);
        TitleBar.initBack(this, "系统消息");
    }
}
