/*
 * Binds the icon and name views of a credit row into an item_content holder, and clears both in
 * unbind. Both lookups are required, so a row layout without either id throws at bind time. A
 * second unbind throws because target is already null.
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

public class CredidRecycleAdapter$item_content_ViewBinding<T extends CredidRecycleAdapter.item_content> implements Unbinder {
    protected T target;


    @UiThread
    public CredidRecycleAdapter$item_content_ViewBinding(T target, View source) {
        this.target = target;

        target.imageViewcontent = Utils.findRequiredViewAsType(source, R.id.iv_contentImage, "field 'imageViewcontent'", ImageView.class);
        target.textViewcontent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'textViewcontent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.imageViewcontent = null;
        target.textViewcontent = null;

        this.target = null;
    }
}
