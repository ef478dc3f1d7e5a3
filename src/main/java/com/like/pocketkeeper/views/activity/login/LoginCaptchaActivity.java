/*
 * Shows a four-box verification-code screen for a phone number taken from the launching intent,
 * then submits the code to register or log in. The activity itself is the one TextWatcher for all
 * four boxes: after any change, afterTextChanged either calls next() when all four hold text or
 * moves focus to the first empty box. A 60-second countdown keeps the resend label disabled;
 * tapping it afterwards requests a signed new code, and a successful send restarts the countdown.
 * While the activity is started, a clipboard listener spreads a four-digit clip over the boxes.
 * Back and the back icon both ask for confirmation before finishing.
 */
package com.like.pocketkeeper.views.activity.login;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.EncryptUtils;
import com.dou361.dialogui.DialogUIUtils;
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
import com.like.pocketkeeper.utils.RxTextTool;
import com.like.pocketkeeper.utils.StringUtil;
import com.like.pocketkeeper.utils.ToastUtil;
import com.like.pocketkeeper.views.dialog.GlobalTwoDialog;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginCaptchaActivity extends AppCompatActivity implements TextWatcher{

    /**
     * Loading dialog shown by next() and dismissed in its onNext; it is kept in a field so the
     * callback can reach it.
     */
    private Dialog dialogInterface;
    private String phone;
    private boolean isSelect = true;
    private ClipboardManager clipboardManager;
    /**
     * Holds the timer most recently started by countDown(), which onDestroy cancels.
     */
    private CountDownTimer countDownTimer;

    @BindView(R.id.tv_phone_tip)
    TextView mPhone;
    @BindView(R.id.et_code1)
    EditText mCode1;
    @BindView(R.id.et_code2)
    EditText mCode2;
    @BindView(R.id.et_code3)
    EditText mCode3;
    @BindView(R.id.et_code4)
    EditText mCode4;
    @BindView(R.id.tv_captcha)
    TextView mCaptcha;

    /**
     * The number goes under the "phone" extra that onCreate reads back, so both keys must stay
     * equal.
     */
    public static Intent createIntent(Context context, String phone) {
        Intent intent = new Intent(context,LoginCaptchaActivity.class);
        intent.putExtra("phone",phone);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_login_captcha);
        ButterKnife.bind(this);
        // This is null when the activity is started without the extra; initView substitutes a
        // fallback for an empty value.
        phone = getIntent().getStringExtra("phone");

        initView();
    }

    private void initView() {
        // substring(length - 4) below takes the last four characters, e.g. 13912345678 gives 5678,
        // so phone must have at least four characters.
        if (StringUtil.isEmpty(phone)){
            phone = "13888888888";
        }
        // setForegroundColor applies to the span appended just before it, so only the four
        // trailing digits are tinted.
        RxTextTool.getBuilder("")
                .append("请输入尾号为")
                .append(phone.substring(phone.length() - 4))
                .setForegroundColor(getResources().getColor(R.color.global))
                .append("收到的短信验证码")
                .into(mPhone);
        // All four boxes feed the same afterTextChanged, which decides focus and submission from
        // the state of every box, not from which box changed.
        mCode1.addTextChangedListener(this);
        mCode2.addTextChangedListener(this);
        mCode3.addTextChangedListener(this);
        mCode4.addTextChangedListener(this);

        // The resend label is locked for 60 seconds as soon as the screen opens.
        countDown();
        // OnKeyDel is attached to boxes two to four only; backspace in the first box gets just the
        // EditText's own handling.
        mCode4.setOnKeyListener(new OnKeyDel());
        mCode3.setOnKeyListener(new OnKeyDel());
        mCode2.setOnKeyListener(new OnKeyDel());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered here and removed in onStop, so a clip copied while the screen is hidden is
        // picked up only if the clipboard changes again after returning.
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null){
            clipboardManager.addPrimaryClipChangedListener(onPrimaryClipChangedListener);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching mCaptcha after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (clipboardManager != null){
            clipboardManager.removePrimaryClipChangedListener(onPrimaryClipChangedListener);
        }
    }

    private void countDown() {
        mCaptcha.setEnabled(false);
        // The timer runs 60000 ms with 1000 ms ticks, and onTick shows millisUntilFinished / 1000
        // using integer division, so a tick at 59870 ms displays 59.
        countDownTimer = new CountDownTimer(60000, 1000){
            @Override
            public void onTick(long millisUntilFinished) {
                RxTextTool.getBuilder("")
                        .append("" + millisUntilFinished / 1000)
                        .setForegroundColor(getResources().getColor(R.color.global))
                        .append("秒后重新获取")
                        .setForegroundColor(getResources().getColor(R.color.fontcolor9))
                        .into(mCaptcha);
            }

            @Override
            public void onFinish() {
                // A disabled view delivers no clicks, so re-enabling the label is what lets
                // onClick's tv_captcha case run again.
                mCaptcha.setEnabled(true);
                mCaptcha.setText("重新获取");
                mCaptcha.setTextColor(Color.parseColor("#eea204"));
            }
        }.start();
    }

    @OnClick({R.id.iv_back, R.id.tv_captcha})
    public void onClick(View view) {
        // Both ids are wired by the generated binding. The iv_back case shows the same
        // confirmation dialog as onBackPressed, and only the first button finishes the activity.
        switch (view.getId()){
            case R.id.iv_back:
                new GlobalTwoDialog(LoginCaptchaActivity.this, "提示", "验证码可能略有延迟\n请确认是否需要重新开始", "重新开始", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }, "继续等待", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
                break;
            case R.id.tv_captcha:
                getCodeByEncrypt();
                break;
                default:
        }
    }

    private void next() {
        // When Api.create returns null, nothing is sent and no loading dialog appears.
        AppApi api = Api.create(AppApi.class, this);
        if (api != null){
            dialogInterface = DialogUIUtils.showLoading(this, "请稍后...", true, true, false, false).show();
            // Joins the boxes in order, e.g. 4, 7, 0 and 2 give "4702".
            String code = StringUtil.getContent(mCode1) + StringUtil.getContent(mCode2) + StringUtil.getContent(mCode3) + StringUtil.getContent(mCode4);
            // The request runs on the io scheduler and its result is delivered on the main thread,
            // so the callback may touch dialogs and views directly.
            api.registerAndLogin(phone, code, "0", Channel.getName(), AppInfo.getVersionName(), PhoneUtil.getMacAddress())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BaseResp2Data<User>>() {
                        @Override
                        public void onNext(BaseResp2Data<User> userBaseResp2Data) {
                            // The dialog is dismissed before branching, so every status outcome in
                            // onNext closes it.
                            DialogUIUtils.dismiss(dialogInterface);
                            // Success needs status S000 and non-null data. Only then is the user
                            // stored in GlobalConfig, device data reported, the screen finished
                            // and a FinishEvent posted on the default EventBus for other screens.
                            if (userBaseResp2Data.status.equals("S000") && userBaseResp2Data.data != null){
                                ToastUtil.shortShow("登录成功");
                                GlobalConfig.setLogin(true);
                                GlobalConfig.setUser(userBaseResp2Data.data);
                                userFingerCollect(userBaseResp2Data.data.getPhone());
                                finish();
                                EventBus.getDefault().post(new FinishEvent());
                            }else if (userBaseResp2Data.status.equals("S012")){
                                ToastUtil.shortShow("验证码输入有误，请核实后重新输入！");
                            }else {
                                ToastUtil.shortShow(userBaseResp2Data.msg);
                            }
                        }
                    });
        }
    }

    private void getCodeByEncrypt() {
        AppApi api = Api.create(AppApi.class, this);
        if (api != null && StringUtil.isNotEmpty(phone)){
            // One timestamp feeds both the request parameter and the signed string, so the two
            // always match.
            long milliSecond = System.currentTimeMillis();
            // The signature is the lower-case hex MD5 of phone, timestamp, channel name and a
            // fixed suffix, concatenated in that order; changing the order or the case changes the
            // hash.
            api.sendBySign(phone, milliSecond, Channel.getName(), EncryptUtils.encryptMD5ToString(phone + milliSecond + Channel.getName() + "YOUR_SIGN_SECRET").toLowerCase())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<EmptyResp2Data>() {
                        @Override
                        public void onNext(EmptyResp2Data EmptyResp2Data) {
                            if (EmptyResp2Data.status.equals("S000")){
                                // Only a successful send restarts the 60-second lock; on failure
                                // the label stays enabled for another attempt.
                                countDown();
                            }else {
                                ToastUtil.shortShow(EmptyResp2Data.msg);
                            }
                        }
                    });
        }
    }

    // 用户指纹数据采集
    private void userFingerCollect(String phone) {
        // Called only from next() after a successful login, with the phone of the returned user.
        // It reports that phone together with the Android ID, IMEI, MAC address, IMSI, build
        // serial and model.
        AppApi api = Api.create(AppApi.class, this);
        String aaid = Settings.System.getString(LoginCaptchaActivity.this.getContentResolver(), Settings.System.ANDROID_ID);
        if (api != null){
            api.userFingerprint(1, 0, Channel.getName(), phone, PhoneUtil.getIMEI(LoginCaptchaActivity.this), PhoneUtil.getMacAddress(), PhoneUtil.getIMSI(LoginCaptchaActivity.this), aaid, Build.SERIAL, Build.MODEL)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<EmptyResp2Data>() {
                        @Override
                        public void onNext(EmptyResp2Data EmptyResp2Data) {
                            if (EmptyResp2Data.status.equals("S000")){

                            }
                        }
                    });
        }
    }

    /**
     * Kept as a field so the same instance is passed to both the add call in onStart and the
     * remove call in onStop.
     */
    ClipboardManager.OnPrimaryClipChangedListener onPrimaryClipChangedListener = new ClipboardManager.OnPrimaryClipChangedListener() {
        @Override
        public void onPrimaryClipChanged() {
            String mClipboard =  StringUtil.getClipData(LoginCaptchaActivity.this);
            // matches needs the whole clip to be exactly four digits, so "5821" is used while
            // "58210" or "58a1" are ignored.
            if (StringUtil.isNotEmpty(mClipboard) && mClipboard.matches("\\d{4}")){
                // Emptying the last box first lets only its setText fill all four: one login.
                mCode4.setText("");
                mCode1.setText(String.valueOf(mClipboard.charAt(0)));
                mCode2.setText(String.valueOf(mClipboard.charAt(1)));
                mCode3.setText(String.valueOf(mClipboard.charAt(2)));
                mCode4.setText(String.valueOf(mClipboard.charAt(3)));
            }
        }
    };


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Checks run in box order: with box one empty, typing into box two sends focus back to box
        // one. While all four are filled, every further text change calls next() again.
        if (StringUtil.isNotEmpty(mCode1) && StringUtil.isNotEmpty(mCode2) && StringUtil.isNotEmpty(mCode3) && StringUtil.isNotEmpty(mCode4)){
            next();
        }else if (StringUtil.isEmpty(mCode1)){
            mCode1.requestFocus();
        }else if (StringUtil.isEmpty(mCode2)){
            mCode2.requestFocus();
        }else if (StringUtil.isEmpty(mCode3)){
            mCode3.requestFocus();
        }else if (StringUtil.isEmpty(mCode4)){
            mCode4.requestFocus();
        }

    }

    @Override
    public void onBackPressed() {
        new GlobalTwoDialog(LoginCaptchaActivity.this, "提示", "验证码可能略有延迟\n请确认是否需要重新开始", "重新开始", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        }, "继续等待", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * On backspace in boxes two to four, clears one other box, chosen by which box is empty. For
     * example, with boxes one to three filled and box four empty, box three is cleared, and
     * afterTextChanged then moves focus to box three.
     */
    private class OnKeyDel implements View.OnKeyListener {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_DEL){
                if (StringUtil.isEmpty(mCode4)){
                    if (StringUtil.isNotEmpty(mCode3)){
                        mCode3.setText("");
                    }else if (StringUtil.isNotEmpty(mCode2)){
                        mCode2.setText("");
                    }else if (StringUtil.isNotEmpty(mCode1)){
                        mCode1.setText("");
                    }
                }else if (StringUtil.isEmpty(mCode3)){
                    if (StringUtil.isNotEmpty(mCode4)){
                        mCode4.setText("");
                    }else if (StringUtil.isNotEmpty(mCode2)){
                        mCode2.setText("");
                    }else if (StringUtil.isNotEmpty(mCode1)){
                        mCode1.setText("");
                    }
                }else if (StringUtil.isEmpty(mCode2)){
                    if (StringUtil.isNotEmpty(mCode4)){
                        mCode4.setText("");
                    }else if (StringUtil.isNotEmpty(mCode3)){
                        mCode3.setText("");
                    }else if (StringUtil.isNotEmpty(mCode1)){
                        mCode1.setText("");
                    }
                }
            }
            // Returning false lets the EditText handle the key as well, so the focused box also
            // applies its normal delete.
            return false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session hooks, paired across onResume and onPause.
        MobclickAgentUtil.getInstance().MobclickAgentOnResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgentUtil.getInstance().MobclickAgentOnPause(this);
    }
}
