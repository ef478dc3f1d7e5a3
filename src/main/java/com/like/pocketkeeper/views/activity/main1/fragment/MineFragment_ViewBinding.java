/*
 * Connects a MineFragment to its inflated layout: the constructor finds the avatar, the phone
 * label, three counter labels and seven menu rows by id and stores each in the matching fragment
 * field. unbind sets every one of those fields back to null. Each lookup is required, so a layout
 * missing any of these ids fails at bind time rather than later in the fragment. After unbind the
 * binding holds no target, and calling unbind again throws an IllegalStateException.
 */
package com.like.pocketkeeper.views.activity.main1.fragment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.like.pocketkeeper.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MineFragment_ViewBinding(T target, View source) {
    // target is kept so unbind can find the fragment whose fields it must clear.
    this.target = target;

    // The quoted field name is used in the error message if the view is missing or has another
    // type.
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.phoneNo = Utils.findRequiredViewAsType(source, R.id.phoneNo, "field 'phoneNo'", TextView.class);
    target.keepSignEveryDay = Utils.findRequiredViewAsType(source, R.id.keep_sign_everyday, "field 'keepSignEveryDay'", TextView.class);
    target.signTotalDay = Utils.findRequiredViewAsType(source, R.id.sign_total_day, "field 'signTotalDay'", TextView.class);
    target.signTotalNum = Utils.findRequiredViewAsType(source, R.id.sign_total_num, "field 'signTotalNum'", TextView.class);
    target.myInfoLayout = Utils.findRequiredViewAsType(source, R.id.myInfoLayout, "field 'myInfoLayout'", RelativeLayout.class);
    target.systemMessage = Utils.findRequiredViewAsType(source, R.id.systemMessage, "field 'systemMessage'", RelativeLayout.class);
    target.userCallBack = Utils.findRequiredViewAsType(source, R.id.userCallBack, "field 'userCallBack'", RelativeLayout.class);
    target.goSetting = Utils.findRequiredViewAsType(source, R.id.goSetting, "field 'goSetting'", RelativeLayout.class);
    target.aboutUs = Utils.findRequiredViewAsType(source, R.id.aboutUs, "field 'aboutUs'", RelativeLayout.class);
    target.myRecord = Utils.findRequiredViewAsType(source, R.id.myRecord, "field 'myRecord'", RelativeLayout.class);
    target.goPingFen = Utils.findRequiredViewAsType(source, R.id.goPingFen, "field 'goPingFen'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind on a binding already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.profileImage = null;
    target.phoneNo = null;
    target.keepSignEveryDay = null;
    target.signTotalDay = null;
    target.signTotalNum = null;
    target.myInfoLayout = null;
    target.systemMessage = null;
    target.userCallBack = null;
    target.goSetting = null;
    target.aboutUs = null;
    target.myRecord = null;
    target.goPingFen = null;

    // Clearing target is what makes a second unbind call hit the check above.
    this.target = null;
  }
}
