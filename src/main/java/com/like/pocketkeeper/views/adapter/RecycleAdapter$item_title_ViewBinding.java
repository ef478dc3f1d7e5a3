/*
 * Binds and clears the single title TextView of a RecycleAdapter.item_title holder;
 * ButterKnife.bind in that holder creates it.
 */
package com.like.pocketkeeper.views.adapter;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.like.pocketkeeper.R;

public class RecycleAdapter$item_title_ViewBinding<T extends RecycleAdapter.item_title> implements Unbinder {
  protected T target;

  @UiThread
  public RecycleAdapter$item_title_ViewBinding(T target, View source) {
    this.target = target;

    target.textViewtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textViewtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewtitle = null;

    this.target = null;
  }
}
