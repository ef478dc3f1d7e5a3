/*
 * Registration screen with a phone number, an SMS code and a password, gated by an agreement
 * checkbox. ButterKnife binds the views, and one onClick handles every listed id. Asking for a
 * code validates the phone and the agreement, calls LoginAndRegisterActivity.sendCode, and on
 * "S000" disables the button for a 60-second countdown. Finishing validates four fields in order
 * and calls LoginAndRegisterActivity.login; its callback stores the password under "login_pw" and
 * closes the screen. The screen also toggles password visibility and reports resume and pause to
 * MobclickAgentUtil.
 */
package com.like.pocketkeeper.views.activity.register;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.like.pocketkeeper.R;
import com.like.pocketkeeper.api.services.BaseSubscriber;
import com.like.pocketkeeper.api.services.EmptyResp2Data;
import com.like.pocketkeeper.utils.MobclickAgentUtil;
import com.like.pocketkeeper.utils.SpUtils1;
import com.like.pocketkeeper.utils.StringUtil;
import com.like.pocketkeeper.utils.ToastUtil;
import com.like.pocketkeeper.views.activity.login.LoginAndRegisterActivity;
import com.like.pocketkeeper.widgit.TitleBar;

public class RegisterActivity extends AppCompatActivity {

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
    @BindView(R.id.tv_psw)
    TextView tvPSW;
    @BindView(R.id.et_password)
    EditText mPassword;
    @BindView(R.id.iv_switch_text)
    ImageView ivSwitchText;
    @BindView(R.id.iv_select)
    ImageView mSelect;
    /**
     * The agreement starts checked; both getting a code and finishing refuse to proceed while it
     * is false.
     */
    private boolean isSelect = true;
    /**
     * Starts false, so the password starts hidden; the same flag drives the eye icon through
     * showSelect.
     */
    private boolean showPsw;
    /**
     * Set only once a code has been sent, and null before that, which onDestroy checks.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_register);
        // Binding has to follow setContentView and come before any bound field is used.
        ButterKnife.bind(this);
        TitleBar.initBack(this, "注册");
        LoginAndRegisterActivity.showSelect(mSelect, isSelect);
        LoginAndRegisterActivity.showSelect(ivSwitchText, showPsw);
    }

    @OnClick({R.id.btn_get_vc, R.id.iv_switch_text, R.id.iv_select, R.id.btn_finish, R.id.btn_has, R.id.btn_stroll, R.id.tv_agree, R.id.tv_agreement_name})
    public void onClick(View view) {
        // Read once for every branch, although only the code and finish branches use it.
        String phone = StringUtil.getContent(mPhone);
        switch (view.getId()) {
            case R.id.btn_get_vc:
                // String.matches needs the whole string to be exactly 11 digits: "13800000000"
                // passes, while a 10-digit number or one with a "+86" prefix fails.
                if (!phone.matches("\\d{11}")) {
                    ToastUtil.shortShow("请输入正确的手机号");
                } else if (!isSelect) {
                    ToastUtil.shortShow("请先同意用户协议");
                } else {
                    LoginAndRegisterActivity.sendCode(this, phone, new BaseSubscriber<EmptyResp2Data>() {
                        @Override
                        public void onNext(EmptyResp2Data data) {
                            // The countdown starts only after the server reports "S000"; otherwise
                            // the server's msg is shown and the button stays enabled.
                            if (data.status.equals("S000")) {
                                countDown();
                            } else {
                                ToastUtil.shortShow(data.msg);
                            }
                        }
                    });
                }
                break;
            case R.id.iv_switch_text:
                showPsw = !showPsw;
                // Combines TYPE_CLASS_TEXT with either the visible or the hidden password
                // variation; changing the input type resets the cursor, so the next line moves it
                // back to the end.
                mPassword.setInputType(InputType.TYPE_CLASS_TEXT | (showPsw ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
                mPassword.setSelection(mPassword.length());
                LoginAndRegisterActivity.showSelect(ivSwitchText, showPsw);
                break;
            case R.id.iv_select:
            // The checkbox icon and its label text toggle the same flag.
            case R.id.tv_agree:
                isSelect = !isSelect;
                LoginAndRegisterActivity.showSelect(mSelect, isSelect);
                break;
            case R.id.tv_agreement_name:
                startActivity(LoginAndRegisterActivity.agreementIntent(this));
                break;
            case R.id.btn_finish:
                // final so the success Runnable below can store it.
                final String password = StringUtil.getContent(mPassword);
                // Checks run in a fixed order and the first failure shows its toast: phone, code,
                // a password of at least 6 characters, then agreement. For example, a valid phone,
                // a code and "12345" gives "请输入至少6位密码".
                if (!phone.matches("\\d{11}")) {
                    ToastUtil.shortShow("请输入正确的手机号");
                } else if (StringUtil.isEmpty(mVC)) {
                    ToastUtil.shortShow("请输入验证码");
                } else if (password.length() < 6) {
                    ToastUtil.shortShow("请输入至少6位密码");
                } else if (!isSelect) {
                    ToastUtil.shortShow("请先同意用户协议");
                } else {
                    // Registration goes through the shared login call with the code and password;
                    // the Runnable is passed as its completion callback.
                    LoginAndRegisterActivity.login(this, phone, StringUtil.getContent(mVC), password, new Runnable() {
                        @Override
                        public void run() {
                            SpUtils1.putString(RegisterActivity.this, "login_pw", password);
                            ToastUtil.shortShow("注册成功");
                            finish();
                        }
                    });
                }
                break;
            case R.id.btn_has:
            // Both ids simply close this screen.
            case R.id.btn_stroll:
                finish();
                break;
            default:
        }
    }

    private void countDown() {
        btnGetVC.setEnabled(false);
        // Runs 60000 ms and ticks every 1000 ms; integer division floors the remaining time, so
        // 59400 ms shows "59s".
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnGetVC.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the button is usable again and asks for a new code.
                btnGetVC.setEnabled(true);
                btnGetVC.setText("重新获取");
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps onTick and onFinish from touching views after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the pause call below, so analytics sees each visible period.
        MobclickAgentUtil.getInstance().MobclickAgentOnResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgentUtil.getInstance().MobclickAgentOnPause(this);
    }
}
