/*
 * Connects a LoginAndRegisterActivity to the views in its inflated layout. The constructor looks
 * up each required view by id and stores the typed ones in the activity's fields. Clicks on seven
 * views all go to the activity's single onClick(View), which must tell them apart by id. Those
 * seven views are also kept in this binding's own fields so that unbind() can detach their
 * listeners later. unbind() can succeed only once after construction, because it clears target and
 * a second call throws.
 */
package com.like.pocketkeeper.views.activity.login;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.like.pocketkeeper.R;

/**
 * The class is generic over T so a subclass of the activity can reuse the same binding, and target
 * is protected so an extending binding can reach it.
 */
public class LoginAndRegisterActivity_ViewBinding<T extends LoginAndRegisterActivity> implements Unbinder {
    protected T target;
    /**
     * Each of these click-view fields holds the view whose listener was installed. They exist only
     * so unbind() can remove those listeners: each is set in the constructor and nulled in
     * unbind().
     */
    private View btnGetVCClickView;
    private View selectClickView;
    private View finishClickView;
    private View hasClickView;
    private View strollClickView;
    private View agreeClickView;
    private View agreementNameClickView;

    @UiThread
    public LoginAndRegisterActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The description string is what ButterKnife reports in its error when the id is absent or
        // has another type, so a layout without tv_phone fails loudly instead of binding silently.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'mPhone'", EditText.class);
        target.tvVC = Utils.findRequiredViewAsType(source, R.id.tv_vc, "field 'tvVC'", TextView.class);
        target.mVC = Utils.findRequiredViewAsType(source, R.id.et_vc, "field 'mVC'", EditText.class);
        // btn_get_vc is both a field and a click source, so the raw View is fetched once, cast for
        // the field, then reused for the listener and the saved click view.
        View view = Utils.findRequiredView(source, R.id.btn_get_vc, "field 'btnGetVC' and method 'onClick'");
        target.btnGetVC = Utils.castView(view, R.id.btn_get_vc, "field 'btnGetVC'", TextView.class);
        btnGetVCClickView = view;
        // The debouncing listener ignores a click that follows another one too closely, so a fast
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_select, "field 'mSelect' and method 'onClick'");
        target.mSelect = Utils.castView(view, R.id.iv_select, "field 'mSelect'", ImageView.class);
        selectClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // From btn_finish on, the views are click sources only, with no matching field, so their
        // View is never cast or stored on the activity.
        view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onClick'");
        finishClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_has, "method 'onClick'");
        hasClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_stroll, "method 'onClick'");
        strollClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onClick'");
        agreeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agreement_name, "method 'onClick'");
        agreementNameClickView = view;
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
        // target doubles as the still-bound flag: it is cleared at the end, so a second unbind()
        // reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvPhone = null;
        target.mPhone = null;
        target.tvVC = null;
        target.mVC = null;
        target.btnGetVC = null;
        target.mSelect = null;

        // Clearing each listener drops the anonymous listener's reference to target, so views that
        // outlive the activity do not keep it reachable.
        btnGetVCClickView.setOnClickListener(null);
        btnGetVCClickView = null;
        selectClickView.setOnClickListener(null);
        selectClickView = null;
        finishClickView.setOnClickListener(null);
        finishClickView = null;
        hasClickView.setOnClickListener(null);
        hasClickView = null;
        strollClickView.setOnClickListener(null);
        strollClickView = null;
        agreeClickView.setOnClickListener(null);
        agreeClickView = null;
        agreementNameClickView.setOnClickListener(null);
        agreementNameClickView = null;

        this.target = null;
    }
}
