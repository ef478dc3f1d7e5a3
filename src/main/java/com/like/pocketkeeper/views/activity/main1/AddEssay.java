/*
 * Lets the user type an essay and, on save, stores it in the local database through the
 * application's DAO session with the current date, weekday, time and user phone, then closes.
 */
package com.like.pocketkeeper.views.activity.main1;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.like.pocketkeeper.App;
import com.like.pocketkeeper.R;
import com.like.pocketkeeper.api.common.GlobalConfig;
import com.like.pocketkeeper.model.EssayModel;
import com.like.pocketkeeper.utils.MyDateUtil;
import com.like.pocketkeeper.utils.ToastUtil;
import com.like.pocketkeeper.widgit.TitleBar;

/**
 * Writes an essay (state "2") that EssayFragment lists.
 */
public class AddEssay extends AppCompatActivity {

    private EditText essayContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_essay);
        TitleBar.initBack(this, "写随笔");
        essayContent = (EditText) findViewById(R.id.essayContent);
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so whitespace-only input counts as empty and is rejected with a toast.
                String content = essayContent.getText().toString().trim();
                if (content.isEmpty()) {
                    ToastUtil.shortShow("请输入内容");
                    return;
                }
                EssayModel essayModel = new EssayModel();
                essayModel.setState("2");
                // Date, weekday and time are each taken from the clock at save time and formatted
                // by MyDateUtil.
                essayModel.setTodayDate(MyDateUtil.getCurrentDate2());
                essayModel.setWeek(MyDateUtil.getWeek2());
                essayModel.setCurrentTime(MyDateUtil.getCurrentTime());
                essayModel.setEssayContent(content);
                // Ties the essay to the logged-in user's phone; this needs GlobalConfig.getUser()
                // to be set.
                essayModel.setUserPhone(GlobalConfig.getUser().getPhone());
                App.getApplication().getDaoSession().insert(essayModel);
                ToastUtil.shortShow("保存成功");
                // Closes right after the insert and toast, returning to the previous screen.
                finish();
            }
        });
    }
}
