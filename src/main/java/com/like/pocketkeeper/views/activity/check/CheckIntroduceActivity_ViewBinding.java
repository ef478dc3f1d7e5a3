/*
 * Connects a CheckIntroduceActivity to the views inside a root view and routes taps on six of them
 * to the activity's onClick. The constructor looks up nine required views by id and writes them
 * into the activity's fields. It then puts a debouncing click listener on six clickable views and
 * keeps each of those views in a field of its own. unbind reverses all of this once: it nulls the
 * activity's fields, removes every listener and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.like.pocketkeeper.views.activity.check;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.like.pocketkeeper.R;

public class CheckIntroduceActivity_ViewBinding<T extends CheckIntroduceActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; a null value is how unbind detects
   * that it has already run.
   */
  protected T target;

  /**
   * This field and the five below each hold one clickable view, so unbind can remove its listener
   * and then release it.
   */
  private View view2131755367;

  private View view2131755370;

  private View view2131755373;

  private View view2131755375;

  private View view2131755376;

  private View view2131755379;

  @UiThread
  public CheckIntroduceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused as a temporary holder while each clickable view is looked up, stored and given its
    // listener.
    View view;
    // A required lookup fails at bind time when the id is absent or the view has another type,
    // rather than leaving a null field.
    target.mTab1Icon = Utils.findRequiredViewAsType(source, R.id.iv_tab1_icon, "field 'mTab1Icon'", ImageView.class);
    target.mTab1Title = Utils.findRequiredViewAsType(source, R.id.tv_tab1_title, "field 'mTab1Title'", TextView.class);
    target.mTab2Icon = Utils.findRequiredViewAsType(source, R.id.iv_tab2_icon, "field 'mTab2Icon'", ImageView.class);
    target.mTab2Title = Utils.findRequiredViewAsType(source, R.id.tv_tab2_title, "field 'mTab2Title'", TextView.class);
    target.mTab3Icon = Utils.findRequiredViewAsType(source, R.id.iv_tab3_icon, "field 'mTab3Icon'", ImageView.class);
    target.mTab3Title = Utils.findRequiredViewAsType(source, R.id.tv_tab3_title, "field 'mTab3Title'", TextView.class);
    target.mLine = Utils.findRequiredViewAsType(source, R.id.line_tab, "field 'mLine'", ImageView.class);
    target.mDes = Utils.findRequiredViewAsType(source, R.id.check_tab_des, "field 'mDes'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.check_tab_icon, "field 'mIcon'", ImageView.class);
    // The tab layouts, the next and sample buttons and the call text all call the same
    // target.onClick with the tapped view. The debouncing base class filters out rapid repeated
    // taps before they reach it.
    view = Utils.findRequiredView(source, R.id.ll_tab1, "method 'onClick'");
    view2131755367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab2, "method 'onClick'");
    view2131755370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab3, "method 'onClick'");
    view2131755373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    view2131755375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sample, "method 'onClick'");
    view2131755376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'onClick'");
    view2131755379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The check comes before any field is touched, so a repeated unbind fails fast instead of
    // dereferencing nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTab1Icon = null;
    target.mTab1Title = null;
    target.mTab2Icon = null;
    target.mTab2Title = null;
    target.mTab3Icon = null;
    target.mTab3Title = null;
    target.mLine = null;
    target.mDes = null;
    target.mIcon = null;

    // Each listener is cleared before its reference is dropped, so a view that outlives the
    // binding no longer holds the anonymous listener, which captures the target.
    view2131755367.setOnClickListener(null);
    view2131755367 = null;
    view2131755370.setOnClickListener(null);
    view2131755370 = null;
    view2131755373.setOnClickListener(null);
    view2131755373 = null;
    view2131755375.setOnClickListener(null);
    view2131755375 = null;
    view2131755376.setOnClickListener(null);
    view2131755376 = null;
    view2131755379.setOnClickListener(null);
    view2131755379 = null;

    // The target is cleared last; a later unbind then hits the guard above.
    this.target = null;
  }
}
