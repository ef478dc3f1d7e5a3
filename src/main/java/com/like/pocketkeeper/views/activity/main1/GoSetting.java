/*
 * Settings screen that shows the app version, a cache-size label, an update row and a logout
 * button. onCreate binds the views, and initView makes this activity the click listener for three
 * rows, so all those clicks meet in one onClick switch on view id. Clearing the cache and logging
 * out both go through a confirm dialog. Clearing only changes the on-screen label after a
 * one-second pause. Logout calls the server through clickLogout and, on success, clears login
 * state, notifies the profile tab by local broadcast, opens the login screen and finishes every
 * tracked activity.
 */
package com.like.pocketkeeper.views.activity.main1;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.like.pocketkeeper.R;
import com.like.pocketkeeper.api.common.GlobalConfig;
import com.like.pocketkeeper.api.http.AppApi;
import com.like.pocketkeeper.api.services.Api;
import com.like.pocketkeeper.api.services.BaseSubscriber;
import com.like.pocketkeeper.api.services.EmptyResp2Data;
import com.like.pocketkeeper.model.User;
import com.like.pocketkeeper.utils.SpUtils1;
import com.like.pocketkeeper.utils.ToastUtil;
import com.like.pocketkeeper.views.activity.main1.fragment.MineFragment;
import com.like.pocketkeeper.views.dialog.GlobalTwoDialog;
import com.like.pocketkeeper.widgit.TitleBar;
import com.mingle.widget.LoadingView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoSetting extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.clearCache)
    RelativeLayout clearCache;
    @BindView(R.id.cacheNum)
    TextView cacheNum;
    @BindView(R.id.loadView)
    LoadingView loadView;
    @BindView(R.id.updateVersion)
    RelativeLayout updateVersion;
    @BindView(R.id.exitLogin)
    TextView exitLogin;
    @BindView(R.id.versionName)
    TextView versionName;
    /**
     * Current user, read once in initView; clickLogout sends its phone number and does nothing
     * when it is null.
     */
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_go_setting);
        // Must run after setContentView and before initView, because initView dereferences the
        // bound view fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        user = GlobalConfig.getUser();
        ImmersionBar.with(this).
                statusBarColor(R.color.white).
                statusBarDarkFont(true, 0.2f).
                navigationBarDarkIcon(true, 0.2f).
                init();
        titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        titleBar.setTitleColor(Color.BLACK);
        titleBar.setTitle("设置");
        titleBar.setLeftImageResource(R.drawable.icon_back);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        clearCache.setOnClickListener(GoSetting.this);
        // The size is a fixed label that only the clear flow changes, to 0KB, and each new
        // instance of this screen starts again at 200KB.
        cacheNum.setText("200KB");

        exitLogin.setOnClickListener(GoSetting.this);

        // Appending an empty string turns a null version name into the text null instead of
        // passing null to setText.
        versionName.setText( AppUtils.getAppVersionName()+"");


        updateVersion.setOnClickListener(this);


    }

    @Override
    public void onClick(View view) {
        // Three rows arrive here because initView registered this activity as their listener; the
        // title bar's back button has its own listener that just finishes the activity.
        switch (view.getId()) {
            case R.id.clearCache:
                // The label text is the only record of whether the cache was cleared, so a 0KB
                // label, in any letter case, ends with a toast saying there is nothing left to
                // clear.
                if (cacheNum.getText().toString().equalsIgnoreCase("0KB")) {
                    ToastUtil.shortShow("不需要再清除了");
                    return;
                }
                new GlobalTwoDialog(
                        GoSetting.this,
                        "温馨提示",
                        "确定清除缓存吗？",
                        "确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // 变暗窗口并显示加载视图，1 秒后恢复
                                WindowManager.LayoutParams lp = getWindow().getAttributes();
                                // An alpha of 0.4 leaves the whole window at 40% opacity while the
                                // loading view is up.
                                lp.alpha = 0.4f; //0.0-1.0
                                getWindow().setAttributes(lp);
                                loadView.setLoadingText("处理中...");
                                loadView.setVisibility(View.VISIBLE);
                                // The Handler is created on the UI thread, so its Runnable runs on
                                // the main looper after 1000 ms and may touch views directly;
                                // alpha 1.0 undoes the dimming.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                                        lp.alpha = 1.0f; //0.0-1.0
                                        getWindow().setAttributes(lp);
                                        loadView.setVisibility(View.GONE);
                                        // Setting 0KB is what makes a later click take the early
                                        // return above.
                                        cacheNum.setText("0KB");
                                        ToastUtil.shortShow("清除成功");
                                    }
                                }, 1000);
                            }
                        },
                        "取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }
                ).show();
                break;
            case R.id.updateVersion:
                // Only shows a centered toast saying the app is already up to date; no check is
                // made.
                ToastUtil.showCenterToast(this, "已经是最新版本了");
                break;
            case R.id.exitLogin:
                new GlobalTwoDialog(
                        GoSetting.this,
                        "温馨提示",
                        "确定退出当前账号？",
                        "确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 执行退出操作
                                clickLogout();
                                // clickLogout only starts an asynchronous request, so the dialog
                                // closes before any reply arrives.
                                dialog.dismiss();
                            }
                        },
                        "取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }
                ).show();
                break;
            default:
                break;
        }
    }

    /**
     * 点击注销时执行方法
     */
    private void clickLogout() {
        // When the API object or the user is null, nothing is sent and no feedback is shown.
        final AppApi appApi = Api.create(AppApi.class, this);
        if (appApi != null && user != null) {
            // The request runs on the io scheduler and its reply is delivered on the main thread,
            // which the UI work in onNext needs.
            appApi.logout(user.getPhone())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<EmptyResp2Data>() {
                        @Override
                        public void onNext(EmptyResp2Data data) {
                            // Only status S000 counts as success; any other status leaves the user
                            // logged in, with no message from this method.
                            if (data.status.equals("S000")) {
                                GlobalConfig.setLogin(false);
                                SpUtils1.putString(GoSetting.this, "login_pw", "");
                                //发送广播更换个人中心的UI
                                Intent intent = new Intent(MineFragment.BRODCAST_TYPE);
                                LocalBroadcastManager.getInstance(GoSetting.this).sendBroadcast(intent);
                                // 退出
                                Intent intent2 = new Intent(GoSetting.this, GoLogin.class);
                                intent2.putExtra("type", "1");
                                // GoLogin is started with extra type set to 1 before the loop
                                // below finishes each activity that ActivityUtils reports.
                                startActivity(intent2);

                                List<Activity> list = ActivityUtils.getActivityList();
                                if (list != null && list.size() > 0) {
                                    for (Activity activity : list) {
                                        activity.finish();
                                    }
                                }
                            }

                        }
                    });

        }
    }
}
