/*
 * Binds the captcha screen's six view fields to their layout views, and sends clicks on tv_captcha
 * and iv_back to the activity's onClick(View), which switches on the view id. Both click views are
 * kept so unbind() can remove their listeners. unbind() sets the activity's view fields to null,
 * so they must not be used afterwards, and a second call throws because target is already null.
 */
package com.like.pocketkeeper.views.activity.login;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.like.pocketkeeper.R;

public class LoginCaptchaActivity_ViewBinding<T extends LoginCaptchaActivity> implements Unbinder {
    protected T target;
    private View captchaClickView;
    private View backClickView;

    @UiThread
    public LoginCaptchaActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_tip, "field 'mPhone'", TextView.class);
        target.mCode1 = Utils.findRequiredViewAsType(source, R.id.et_code1, "field 'mCode1'", EditText.class);
        target.mCode2 = Utils.findRequiredViewAsType(source, R.id.et_code2, "field 'mCode2'", EditText.class);
        target.mCode3 = Utils.findRequiredViewAsType(source, R.id.et_code3, "field 'mCode3'", EditText.class);
        target.mCode4 = Utils.findRequiredViewAsType(source, R.id.et_code4, "field 'mCode4'", EditText.class);
        // tv_captcha is fetched once as a plain View, cast into mCaptcha and reused as a click
        // source. Its listener gets no clicks while countDown() keeps the view disabled.
        View view = Utils.findRequiredView(source, R.id.tv_captcha, "field 'mCaptcha' and method 'onClick'");
        target.mCaptcha = Utils.castView(view, R.id.tv_captcha, "field 'mCaptcha'", TextView.class);
        captchaClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPhone = null;
        target.mCode1 = null;
        target.mCode2 = null;
        target.mCode3 = null;
        target.mCode4 = null;
        target.mCaptcha = null;

        // Removing each listener drops the anonymous listener's reference to target, so the views
        // no longer keep the activity reachable.
        captchaClickView.setOnClickListener(null);
        captchaClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;

        this.target = null;
    }
}
