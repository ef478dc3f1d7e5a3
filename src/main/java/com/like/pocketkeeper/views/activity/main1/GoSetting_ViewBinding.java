/*
 * Binds GoSetting's seven view fields. The constructor finds each field's view by id under the
 * given root view and casts it to the field's type, and unbind sets every field back to null.
 * Binding must happen after the layout is inflated, because a required view that is absent makes
 * the lookup fail.
 */
package com.like.pocketkeeper.views.activity.main1;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.like.pocketkeeper.R;
import com.like.pocketkeeper.widgit.TitleBar;
import com.mingle.widget.LoadingView;

public class GoSetting_ViewBinding<T extends GoSetting> implements Unbinder {
  protected T target;

  @UiThread
  public GoSetting_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is only used in the error raised when the view is missing or has
    // another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.clearCache = Utils.findRequiredViewAsType(source, R.id.clearCache, "field 'clearCache'", RelativeLayout.class);
    target.cacheNum = Utils.findRequiredViewAsType(source, R.id.cacheNum, "field 'cacheNum'", TextView.class);
    target.loadView = Utils.findRequiredViewAsType(source, R.id.loadView, "field 'loadView'", LoadingView.class);
    target.updateVersion = Utils.findRequiredViewAsType(source, R.id.updateVersion, "field 'updateVersion'", RelativeLayout.class);
    target.exitLogin = Utils.findRequiredViewAsType(source, R.id.exitLogin, "field 'exitLogin'", TextView.class);
    target.versionName = Utils.findRequiredViewAsType(source, R.id.versionName, "field 'versionName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here, because the first call cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.clearCache = null;
    target.cacheNum = null;
    target.loadView = null;
    target.updateVersion = null;
    target.exitLogin = null;
    target.versionName = null;

    this.target = null;
  }
}
