/*
 * Collects a phone number and an SMS code, validates them and logs in through the backend; success
 * stores the user in GlobalConfig and posts a FinishEvent, which this screen handles by
 * broadcasting MineFragment.BRODCAST_TYPE and leaving. An agreement toggle, on by default, gates
 * both sending the code and logging in. sendCode, login, showSelect and agreementIntent are static
 * and take their Context or view as a parameter. EventBus registration spans onCreate to
 * onDestroy.
 */
package com.like.pocketkeeper.views.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.EncryptUtils;
import com.like.pocketkeeper.R;
import com.like.pocketkeeper.api.common.GlobalConfig;
import com.like.pocketkeeper.api.http.AppApi;
import com.like.pocketkeeper.api.services.Api;
import com.like.pocketkeeper.api.services.BaseResp2Data;
import com.like.pocketkeeper.api.services.BaseSubscriber;
import com.like.pocketkeeper.api.services.EmptyResp2Data;
import com.like.pocketkeeper.event.FinishEvent;
import com.like.pocketkeeper.model.User;
import com.like.pocketkeeper.utils.AppInfo;
import com.like.pocketkeeper.utils.Channel;
import com.like.pocketkeeper.utils.MobclickAgentUtil;
import com.like.pocketkeeper.utils.PhoneUtil;
import com.like.pocketkeeper.utils.StringUtil;
import com.like.pocketkeeper.utils.ToastUtil;
import com.like.pocketkeeper.views.activity.main1.Main1Activity;
import com.like.pocketkeeper.views.activity.main1.MyWebView;
import com.like.pocketkeeper.views.activity.main1.fragment.MineFragment;
import com.like.pocketkeeper.views.activity.register.RegisterActivity;
import com.like.pocketkeeper.widgit.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * SMS login. Opened with extra type "1" nothing lies under it, so leaving opens Main1Activity first.
 */
public class LoginAndRegisterActivity extends AppCompatActivity {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_phone_number)
    EditText mPhone;
    @BindView(R.id.tv_vc)
    TextView tvVC;
    @BindView(R.id.et_vc)
    EditText mVC;
    @BindView(R.id.btn_get_vc)
    TextView btnGetVC;
    @BindView(R.id.iv_select)
    ImageView mSelect;
    /**
     * Whether the user agreed to the terms; starts true and flips on each tap of iv_select or
     * tv_agree.
     */
    private boolean isSelect = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_login_and_register);
        ButterKnife.bind(this);
        TitleBar.initBack(this, "登录");
        showSelect(mSelect, isSelect);
        // Registered here and unregistered in onDestroy, so FinishEvents reach this screen for its
        // whole life.
        EventBus.getDefault().register(this);
    }

    public static void showSelect(View view, boolean selected) {
        view.setSelected(selected);
        // Selected state and background color change together: global when checked, fontcolor9
        // when not.
        view.setBackgroundColor(view.getResources().getColor(selected ? R.color.global : R.color.fontcolor9));
    }

    /** Sends the SMS code as LoginCaptchaActivity does. */
    public static void sendCode(Context context, String phone, BaseSubscriber<EmptyResp2Data> subscriber) {
        AppApi api = Api.create(AppApi.class, context);
        if (api != null) {
            // One timestamp is read and used both as a request parameter and inside the signed
            // string, so the two always match.
            long milliSecond = System.currentTimeMillis();
            // The signature is the lowercase MD5 hex of phone, timestamp, channel name and a fixed
            // secret, concatenated in that order.
            api.sendBySign(phone, milliSecond, Channel.getName(), EncryptUtils.encryptMD5ToString(phone + milliSecond + Channel.getName() + "YOUR_SIGN_SECRET").toLowerCase())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);
        }
    }

    public static Intent agreementIntent(Context context) {
        Intent intent = new Intent(context, MyWebView.class);
        intent.putExtra("WEBVIEW_URL", context.getString(R.string.api_base_url) + "agreement.html");
        return intent;
    }

    @OnClick({R.id.btn_get_vc, R.id.iv_select, R.id.btn_finish, R.id.btn_has, R.id.btn_stroll, R.id.tv_agree, R.id.tv_agreement_name})
    public void onClick(View view) {
        // Read once up front and trimmed; cases that don't need the phone simply ignore it.
        final String phone = StringUtil.getContent(mPhone);
        switch (view.getId()) {
            case R.id.btn_get_vc:
                // matches needs the whole string to be exactly 11 digits, so 10 digits or a
                // leading + fail.
                if (!phone.matches("\\d{11}")) {
                    ToastUtil.shortShow("请输入正确的手机号");
                } else if (!isSelect) {
                    ToastUtil.shortShow("请先同意用户协议");
                } else {
                    sendCode(this, phone, new BaseSubscriber<EmptyResp2Data>() {
                        @Override
                        public void onNext(EmptyResp2Data data) {
                            // Only S000 moves on to the code entry screen, carrying the phone; any
                            // other status shows the server message.
                            if (data.status.equals("S000")) {
                                startActivity(LoginCaptchaActivity.createIntent(LoginAndRegisterActivity.this, phone));
                            } else {
                                ToastUtil.shortShow(data.msg);
                            }
                        }
                    });
                }
                break;
            case R.id.btn_finish:
                if (!phone.matches("\\d{11}")) {
                    ToastUtil.shortShow("请输入正确的手机号");
                } else if (StringUtil.isEmpty(mVC)) {
                    ToastUtil.shortShow("请输入验证码");
                } else if (!isSelect) {
                    ToastUtil.shortShow("请先同意用户协议");
                } else {
                    // This screen logs in with the code only, sending "0" as the password.
                    login(this, phone, StringUtil.getContent(mVC), "0", new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.shortShow("登录成功");
                        }
                    });
                }
                break;
            case R.id.iv_select:
            case R.id.tv_agree:
                // Both the checkbox and its label toggle the same flag.
                isSelect = !isSelect;
                showSelect(mSelect, isSelect);
                break;
            case R.id.tv_agreement_name:
                startActivity(agreementIntent(this));
                break;
            case R.id.btn_has:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.btn_stroll:
                leave();
                break;
            default:
        }
    }

    /** Logs in through registerAndLogin as LoginCaptchaActivity does; onLogin runs first when the code is right. */
    public static void login(Context context, String phone, String code, String password, final Runnable onLogin) {
        AppApi api = Api.create(AppApi.class, context);
        if (api != null) {
            // The request also carries the channel, the app version name and the wlan0 MAC
            // address, which is "" when unavailable.
            api.registerAndLogin(phone, code, password, Channel.getName(), AppInfo.getVersionName(), PhoneUtil.getMacAddress())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BaseResp2Data<User>>() {
                        @Override
                        public void onNext(BaseResp2Data<User> resp) {
                            // S012 marks a wrong code and gets a fixed message; any other failure,
                            // including S000 without data, shows the server message.
                            if (resp.status.equals("S000") && resp.data != null) {
                                onLogin.run();
                                // Login flag and user are stored before FinishEvent is posted, so
                                // main-thread subscribers reacting to it see the logged-in state.
                                GlobalConfig.setLogin(true);
                                GlobalConfig.setUser(resp.data);
                                EventBus.getDefault().post(new FinishEvent());
                            } else if (resp.status.equals("S012")) {
                                ToastUtil.shortShow("验证码输入有误，请核实后重新输入！");
                            } else {
                                ToastUtil.shortShow(resp.msg);
                            }
                        }
                    });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(FinishEvent event) {
        // Broadcasts MineFragment.BRODCAST_TYPE locally before closing, so listeners for that
        // action hear about the login.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(MineFragment.BRODCAST_TYPE));
        leave();
    }

    private void leave() {
        // Comparing from the literal means a missing extra simply skips Main1Activity.
        if ("1".equals(getIntent().getStringExtra("type"))) {
            startActivity(new Intent(this, Main1Activity.class));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from holding and calling a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics resume and pause are paired with the activity's visibility.
        MobclickAgentUtil.getInstance().MobclickAgentOnResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgentUtil.getInstance().MobclickAgentOnPause(this);
    }
}
