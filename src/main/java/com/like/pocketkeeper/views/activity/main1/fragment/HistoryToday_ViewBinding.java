/*
 * Wires a HistoryToday to its layout: the constructor finds the title label and the list by id and
 * assigns them to the fragment. unbind nulls both fields again and throws if it is called a second
 * time.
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

public class HistoryToday_ViewBinding<T extends HistoryToday> implements Unbinder {
  protected T target;

  @UiThread
  public HistoryToday_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used in the error message if the view is missing or has another
    // type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.recylerView = null;

    this.target = null;
  }
}
