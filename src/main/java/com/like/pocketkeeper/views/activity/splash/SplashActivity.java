/*
 * Shows a splash image, fetches a switch configuration from the server on each start, and starts a
 * three-second timer only after a successful reply. When the timer finishes, it routes to
 * MainActivity if the saved switch has mask flag 1. Otherwise it routes to Main1Activity if the
 * user is logged in, and to GoLogin with type "1" if not. A failed reply, or a missing API, shows
 * a no-network dialog and never starts the timer. onStop cancels both the timer and the pending
 * request.
 */
package com.like.pocketkeeper.views.activity.splash;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.like.pocketkeeper.R;
import com.like.pocketkeeper.api.common.GlobalConfig;
import com.like.pocketkeeper.api.http.AppApi;
import com.like.pocketkeeper.api.services.Api;
import com.like.pocketkeeper.api.services.BaseResp2Data;
import com.like.pocketkeeper.api.services.BaseSubscriber;
import com.like.pocketkeeper.model.SwitchOnOff;
import com.like.pocketkeeper.utils.AppInfo;
import com.like.pocketkeeper.utils.SPUtil;
import com.like.pocketkeeper.utils.StringUtil;
import com.like.pocketkeeper.views.activity.main.MainActivity;
import com.like.pocketkeeper.views.activity.main1.GoLogin;
import com.like.pocketkeeper.views.activity.main1.Main1Activity;
import com.like.pocketkeeper.views.dialog.GlobalOneDialog;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashActivity extends Activity {
    /**
     * Created in each onStart and nulled in onStop; the reply callback checks it before starting
     * it.
     */
    private MyCountDownTimer mc;
    private Subscription subscription;
    /**
     * onFinish routes onward only while this is 0.
     */
    private int state=0;
    private boolean canSkip;
    private TextView tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The splash image is the window background, so it shows before any layout draws; the
        // empty RelativeLayout only supplies a content view.
        getWindow().setBackgroundDrawableResource(R.drawable.ic_splash);
        RelativeLayout rl = new RelativeLayout(this);
        setContentView(rl);
        if (StringUtil.isNotEmpty(SPUtil.getCrashInfo(this))) {
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The timer runs 3000 ms with 1000 ms ticks, and onTick is empty, so only the finish at
        // three seconds matters. The timer is built before config() so the reply can find it.
        mc = new MyCountDownTimer(3000, 1000);
        config();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling stops the timer from routing out of a hidden activity, and nulling it keeps a
        // late reply from restarting it.
        if (mc != null) {
            mc.cancel();
            mc = null;
        }
        if (subscription != null) {
            // Dropping the request here keeps its callback from running after the activity stops.
            subscription.unsubscribe();
        }
    }

    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // The server mask flag is checked before login state, so a flag of 1 overrides a
            // logged-in user.
            if (state ==0) {
                SwitchOnOff sw = GlobalConfig.getSwitch();
                if (null != sw && sw.getMaskFlag() == 1) {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                } else if (GlobalConfig.isLogin()) {
                    Intent intent = new Intent(SplashActivity.this, Main1Activity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(SplashActivity.this, GoLogin.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }

                // Finishing removes the splash, so Back does not return to it.
                finish();
            }
        }
    }

    private void config() {
        AppApi appApi = Api.create(AppApi.class, this);
        if (null != appApi) {
            // The request carries the app version code, runs on an IO thread and delivers on the
            // main thread, where the timer and dialog can be touched.
            subscription = appApi.getOnoff(0, AppInfo.getVersionCode())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BaseResp2Data<SwitchOnOff>>() {
                        @Override
                        public void onNext(BaseResp2Data<SwitchOnOff> onoff) {
                            // A null reply does nothing: no timer starts and no dialog shows.
                            if (null != onoff) {
                                // Success needs status S000 and a data body. The switch is saved
                                // globally before the timer starts, so onFinish can read it.
                                if ("S000".equals(onoff.status)&&onoff.data!=null) {
                                    GlobalConfig.setSwitch(onoff.data);
                                    if (mc != null) {
                                        mc.start();
                                    }
                                }else{
                                    noNetwork();
                                }
                            }
                        }
                    });
        } else {
            // A null API from Api.create is handled the same as a failed request.
            noNetwork();
        }
    }
    private void noNetwork(){
        // The button opens wireless settings. Returning from them runs onStart again, which builds
        // a new timer and retries the request.
        GlobalOneDialog go = new GlobalOneDialog(SplashActivity.this, "无网络连接", getString(R.string.app_name) + "需要您开启网络权限\n为您提供更好的体验", "去设置",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                    }
                });
        go.show();
    }
}
