/*
 * Robolectric tests of the sign-in paths: GoLogin with its phone check, the four-box
 * LoginCaptchaActivity, a code typed straight into GoLogin, a code pasted from the clipboard, and
 * registration with a password. Codes come from the test backend: a code is requested, then read
 * back with backend.lastCode(phone) and typed in. Replies arrive asynchronously, so tests poll
 * with await until a code exists or GlobalConfig reports a login before asserting. Each test uses
 * its own phone number, keeping issued codes apart.
 */
package com.like.pocketkeeper;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import com.like.pocketkeeper.api.common.GlobalConfig;
import com.like.pocketkeeper.api.services.BaseSubscriber;
import com.like.pocketkeeper.api.services.EmptyResp2Data;
import com.like.pocketkeeper.utils.SpUtils1;
import com.like.pocketkeeper.views.activity.login.LoginAndRegisterActivity;
import com.like.pocketkeeper.views.activity.login.LoginCaptchaActivity;
import com.like.pocketkeeper.views.activity.main1.GoLogin;
import com.like.pocketkeeper.views.activity.main1.Main1Activity;
import com.like.pocketkeeper.views.activity.register.RegisterActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {

    /**
     * Uses the generic findViewById, so an id whose view is not an EditText fails here with a
     * ClassCastException.
     */
    private static EditText et(Activity a, int id) {
        return a.findViewById(id);
    }

    /**
     * Opens the captcha screen with a live code already issued. The code is requested through
     * LoginAndRegisterActivity.sendCode with a subscriber that ignores the reply. The screen
     * starts only once the backend holds a code for the phone, using the activity's own
     * createIntent.
     */
    private static LoginCaptchaActivity captcha(final String phone) throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        LoginAndRegisterActivity.sendCode(ctx, phone, new BaseSubscriber<EmptyResp2Data>() {
            @Override
            public void onNext(EmptyResp2Data d) {
            }
        });
        await(() -> backend.lastCode(phone) != null);
        return start(LoginCaptchaActivity.class, LoginCaptchaActivity.createIntent(ctx, phone));
    }

    @Test
    public void smsLoginFromSplashLoginScreen() throws Exception {
        final String phone = "13900010001";
        Intent in = new Intent(RuntimeEnvironment.getApplication(), GoLogin.class).putExtra("type", "1");
        GoLogin login = start(GoLogin.class, in);
        // Seven digits is too short: the click must toast the format error and open nothing.
        et(login, R.id.et_phone_number).setText("1390001");
        login.findViewById(R.id.btn_get_vc).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(login));
        advance(100); // ButterKnife debounce

        et(login, R.id.et_phone_number).setText(phone);
        login.findViewById(R.id.btn_get_vc).performClick();
        // One-slot array because the lambda can only capture effectively final variables; await
        // keeps polling until the captcha screen is requested.
        final Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertTrue(backend.lastCode(phone) != null);
        assertEquals(LoginCaptchaActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(phone, next[0].getStringExtra("phone"));

        LoginCaptchaActivity c = start(LoginCaptchaActivity.class, next[0]);
        String code = backend.lastCode(phone);
        int[] ids = {R.id.et_code1, R.id.et_code2, R.id.et_code3, R.id.et_code4};
        // Puts one digit of the four-digit code in each box; no button is pressed, so login must
        // start from filling the last box.
        for (int i = 0; i < 4; i++) et(c, ids[i]).setText(code.substring(i, i + 1));
        await(GlobalConfig::isLogin);
        assertEquals(phone, GlobalConfig.getUser().getPhone());
        // Started with type 1, GoLogin closes together with the captcha screen and hands over to
        // Main1Activity; in typedCodeLogsInAndLinksOpen, without the type extra, nothing is
        // started.
        assertTrue(c.isFinishing());
        assertTrue(login.isFinishing());
        assertEquals(Main1Activity.class.getName(), nextStarted(login));
    }

    @Test
    public void typedCodeLogsInAndLinksOpen() throws Exception {
        final String phone = "13900010005";
        GoLogin login = start(GoLogin.class);
        login.findViewById(R.id.tv_agreement_name).performClick();
        assertTrue(shadowOf(login).getNextStartedActivity().getStringExtra("WEBVIEW_URL").endsWith("agreement.html"));
        advance(100);
        login.findViewById(R.id.btn_has).performClick();
        assertEquals(RegisterActivity.class.getName(), nextStarted(login));
        // The captcha screen only serves to get a code issued for this phone and is closed at
        // once; the code is then typed into GoLogin's single field.
        captcha(phone).finish();
        et(login, R.id.et_phone_number).setText(phone);
        et(login, R.id.et_vc).setText(backend.lastCode(phone));
        login.findViewById(R.id.btn_finish).performClick();
        await(GlobalConfig::isLogin);
        assertTrue(login.isFinishing());
        assertNull(nextStarted(login));
    }

    @Test
    public void wrongCodeFromClipboardIsRefused() throws Exception {
        String phone = "13900010002";
        LoginCaptchaActivity c = captcha(phone);
        StringBuilder wrong = new StringBuilder();
        // Adds one to each digit modulo 10, so every digit differs from the issued code: 4907
        // becomes 5018.
        for (char d : backend.lastCode(phone).toCharArray()) wrong.append((d - '0' + 1) % 10);
        ClipboardManager cm = (ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("sms", wrong));
        // Setting the clip alone fills the boxes; substring(3) of the four-digit guess is its last
        // digit.
        assertEquals(wrong.substring(0, 1), et(c, R.id.et_code1).getText().toString());
        assertEquals(wrong.substring(3), et(c, R.id.et_code4).getText().toString());
        await(() -> "验证码输入有误，请核实后重新输入！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(GlobalConfig.isLogin());
        assertFalse(c.isFinishing());
    }

    @Test
    public void deleteKeyMovesBackAndBackAsksFirst() throws Exception {
        LoginCaptchaActivity c = captcha("13900010003");
        et(c, R.id.et_code1).setText("1");
        et(c, R.id.et_code2).setText("2");
        et(c, R.id.et_code3).setText("3");
        // DEL on the empty fourth box clears the third box and moves back; the second box keeps
        // its digit.
        et(c, R.id.et_code4).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals("", et(c, R.id.et_code3).getText().toString());
        assertEquals("2", et(c, R.id.et_code2).getText().toString());

        // Back does not close the screen directly but asks in a dialog; only the positive button
        // finishes it.
        c.onBackPressed();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(c.isFinishing());
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(c.isFinishing());
    }

    @Test
    public void registerWithPasswordLogsIn() throws Exception {
        final String phone = "13900010004";
        RegisterActivity r = start(RegisterActivity.class);
        et(r, R.id.et_phone_number).setText(phone);
        r.findViewById(R.id.btn_get_vc).performClick();
        await(() -> backend.lastCode(phone) != null);
        et(r, R.id.et_vc).setText(backend.lastCode(phone));
        et(r, R.id.et_password).setText("secret99");
        assertTrue(r.findViewById(R.id.iv_select).isSelected());
        r.findViewById(R.id.btn_finish).performClick();
        await(GlobalConfig::isLogin);
        assertEquals(phone, GlobalConfig.getUser().getPhone());
        // The password is kept in SpUtils1 under login_pw.
        assertEquals("secret99", SpUtils1.getString(r, "login_pw"));
        assertTrue(r.isFinishing());
    }
}
