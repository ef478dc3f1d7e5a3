/*
 * Binds Main1Activity's bottom bar, title bar and add button by id under the given root view, and
 * unbind clears those three fields and the target. A missing or mistyped view fails at
 * construction.
 */
package com.like.pocketkeeper.views.activity.main1;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.like.pocketkeeper.R;
import com.like.pocketkeeper.widgit.TitleBar;
import com.roughike.bottombar.BottomBar;

public class Main1Activity_ViewBinding<T extends Main1Activity> implements Unbinder {
  protected T target;

  @UiThread
  public Main1Activity_ViewBinding(T target, View source) {
    this.target = target;

    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'mBottomBar'", BottomBar.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.addEssay = Utils.findRequiredViewAsType(source, R.id.addEssay, "field 'addEssay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBottomBar = null;
    target.titleBar = null;
    target.addEssay = null;

    this.target = null;
  }
}
