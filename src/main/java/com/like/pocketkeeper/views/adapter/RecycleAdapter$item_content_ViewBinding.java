/*
 * Binds and later clears the two views of a RecycleAdapter.item_content holder; ButterKnife.bind
 * in that holder's constructor uses it.
 */
package com.like.pocketkeeper.views.adapter;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.like.pocketkeeper.R;

public class RecycleAdapter$item_content_ViewBinding<T extends RecycleAdapter.item_content> implements Unbinder {
  protected T target;

  @UiThread
  public RecycleAdapter$item_content_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no view with that id, so a missing view
    // fails at bind time.
    target.imageViewcontent = Utils.findRequiredViewAsType(source, R.id.iv_contentImage, "field 'imageViewcontent'", ImageView.class);
    target.textViewcontent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'textViewcontent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageViewcontent = null;
    target.textViewcontent = null;

    this.target = null;
  }
}
