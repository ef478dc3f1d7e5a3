/*
 * Connects an EssayFragment to its inflated layout: the constructor looks up the list and the two
 * date labels by id and writes them into the fragment's fields. unbind clears those fields again
 * and drops the target.
 */
package com.like.pocketkeeper.views.activity.main1.fragment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.like.pocketkeeper.R;

public class EssayFragment_ViewBinding<T extends EssayFragment> implements Unbinder {
  protected T target;

  @UiThread
  public EssayFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids fails here instead of later in
    // the fragment.
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
    target.yearAndMonth = Utils.findRequiredViewAsType(source, R.id.yearAndMonth, "field 'yearAndMonth'", TextView.class);
    target.dayOfDate = Utils.findRequiredViewAsType(source, R.id.dayOfDate, "field 'dayOfDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once per binding; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recylerView = null;
    target.yearAndMonth = null;
    target.dayOfDate = null;

    this.target = null;
  }
}
