/*
 * Connects a CheckRecordActivity to its list title view and its XRecyclerView, and sends taps on
 * the back image and the call text to the activity's onClick through debouncing listeners. Both
 * clickable views are kept in fields so unbind can remove their listeners. unbind clears the
 * fields, removes both listeners and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.like.pocketkeeper.views.activity.check;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.like.pocketkeeper.R;

public class CheckRecordActivity_ViewBinding<T extends CheckRecordActivity> implements Unbinder {
  protected T target;

  private View view2131755364;

  private View view2131755379;

  @UiThread
  public CheckRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The title is bound as a plain View, so no type check is made.
    target.mListTitle = Utils.findRequiredView(source, R.id.ll_list_title, "field 'mListTitle'");
    target.mList = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'mList'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131755364 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListTitle = null;
    target.mList = null;

    // Listeners are removed before the view references are released, so the views no longer hold
    // anything that refers to the activity.
    view2131755364.setOnClickListener(null);
    view2131755364 = null;
    view2131755379.setOnClickListener(null);
    view2131755379 = null;

    this.target = null;
  }
}
