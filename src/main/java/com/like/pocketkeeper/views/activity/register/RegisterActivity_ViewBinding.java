/*
 * Binds the register screen's views into RegisterActivity's fields and sends clicks on eight views
 * to the activity's single onClick method. The constructor finds each view by id in source. Where
 * the activity has a field for a view, the constructor casts the view and stores it there. It
 * keeps every clickable view in a private field so that unbind can detach its listener later.
 * unbind clears the activity fields and the listeners, then nulls target, so the binding can be
 * released only once.
 */
package com.like.pocketkeeper.views.activity.register;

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
 * The type bound lets the constructor write RegisterActivity's view fields and call its onClick
 * without casting.
 */
public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
    /**
     * Stays set until unbind, which nulls it; that null is what the second-unbind check detects.
     */
    protected T target;

    /**
     * These eight fields hold the exact views that received click listeners, including the five
     * the activity keeps no field for, so unbind can remove each listener.
     */
    private View btnGetVcView;
    private View ivSwitchTextView;
    private View mSelectView;
    private View btnFinishView;
    private View btnHasView;
    private View btnStrollView;
    private View tvAgreeView;
    private View tvAgreementNameView;


    @UiThread
    public RegisterActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // A required lookup throws, naming the field, if the layout lacks the id or the view is
        // not of the given type, so a layout change breaks binding at once.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'mPhone'", EditText.class);
        target.tvVC = Utils.findRequiredViewAsType(source, R.id.tv_vc, "field 'tvVC'", TextView.class);
        target.mVC = Utils.findRequiredViewAsType(source, R.id.et_vc, "field 'mVC'", EditText.class);
        // One local is reused for each clickable view: find it, cast it into the activity field
        // where one exists, remember it, then attach the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.btn_get_vc, "field 'btnGetVC' and method 'onClick'");
        target.btnGetVC = Utils.castView(view, R.id.btn_get_vc, "field 'btnGetVC'", TextView.class);
        btnGetVcView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has moved past
        // the current one, so a fast double tap on the get-code button reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every listener calls the same target.onClick, so the activity must tell the
                // views apart from the clicked view it receives.
                target.onClick(clicked);
            }
        });
        target.tvPSW = Utils.findRequiredViewAsType(source, R.id.tv_psw, "field 'tvPSW'", TextView.class);
        target.mPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_switch_text, "field 'ivSwitchText' and method 'onClick'");
        target.ivSwitchText = Utils.castView(view, R.id.iv_switch_text, "field 'ivSwitchText'", ImageView.class);
        ivSwitchTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_select, "field 'mSelect' and method 'onClick'");
        target.mSelect = Utils.castView(view, R.id.iv_select, "field 'mSelect'", ImageView.class);
        mSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // btn_finish, btn_has, btn_stroll, tv_agree and tv_agreement_name are click targets only;
        // the activity holds no field for them.
        view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onClick'");
        btnFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_has, "method 'onClick'");
        btnHasView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_stroll, "method 'onClick'");
        btnStrollView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onClick'");
        tvAgreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agreement_name, "method 'onClick'");
        tvAgreementNameView = view;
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
        // Calling unbind a second time throws instead of passing silently, because target was
        // cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.tvPhone = null;
        target.mPhone = null;
        target.tvVC = null;
        target.mVC = null;
        target.btnGetVC = null;
        target.tvPSW = null;
        target.mPassword = null;
        target.ivSwitchText = null;
        target.mSelect = null;

        // Each anonymous listener captures target, so listeners are removed while the view
        // references still exist; otherwise the views would keep the activity reachable.
        btnGetVcView.setOnClickListener(null);
        btnGetVcView = null;
        ivSwitchTextView.setOnClickListener(null);
        ivSwitchTextView = null;
        mSelectView.setOnClickListener(null);
        mSelectView = null;
        btnFinishView.setOnClickListener(null);
        btnFinishView = null;
        btnHasView.setOnClickListener(null);
        btnHasView = null;
        btnStrollView.setOnClickListener(null);
        btnStrollView = null;
        tvAgreeView.setOnClickListener(null);
        tvAgreeView = null;
        tvAgreementNameView.setOnClickListener(null);
        tvAgreementNameView = null;

        // Clearing target last marks the binding as spent for the check above.
        this.target = null;
    }
}
