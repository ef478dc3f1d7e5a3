/*
 * Sends the trimmed feedback text together with the current user's phone through AppApi.feedback
 * on an io thread. A "S000" status thanks the user and closes the screen; any other status shows
 * the server's msg.
 */
package com.like.pocketkeeper.views.activity.main1;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.like.pocketkeeper.R;
import com.like.pocketkeeper.api.common.GlobalConfig;
import com.like.pocketkeeper.api.http.AppApi;
import com.like.pocketkeeper.api.services.Api;
import com.like.pocketkeeper.api.services.BaseSubscriber;
import com.like.pocketkeeper.api.services.EmptyResp2Data;
import com.like.pocketkeeper.utils.ToastUtil;
import com.like.pocketkeeper.widgit.TitleBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends the user's feedback text to the backend.
 */
public class UserCallBack extends AppCompatActivity {

    private EditText content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_call_back);
        TitleBar.initBack(this, "用户反馈");
        content = (EditText) findViewById(R.id.content);
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // Trimming makes whitespace-only input count as empty, so it never reaches the network.
        String text = content.getText().toString().trim();
        if (text.isEmpty()) {
            ToastUtil.shortShow("请输入反馈内容");
            return;
        }
        AppApi appApi = Api.create(AppApi.class, this);
        // A null from Api.create is reported as no network, and nothing is sent.
        if (appApi == null) {
            ToastUtil.shortShow("网络不可用");
            return;
        }
        // Runs on the io scheduler and delivers on the main thread, which onNext needs because it
        // shows toasts and calls finish.
        appApi.feedback(GlobalConfig.getUser().getPhone(), text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<EmptyResp2Data>() {
                    @Override
                    public void onNext(EmptyResp2Data data) {
                        // Putting the constant first means a null status takes the else branch
                        // instead of throwing.
                        if ("S000".equals(data.status)) {
                            ToastUtil.shortShow("感谢您的反馈");
                            finish();
                        } else {
                            ToastUtil.shortShow(data.msg);
                        }
                    }
                });
    }
}
