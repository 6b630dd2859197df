/*
 * Connects three AccountSettingActivity views to its onClick handler through ButterKnife, and also
 * stores the avatar in mTextHeadView. Each view is kept in its own field so unbind can detach its
 * listener later. Clicks pass through DebouncingOnClickListener, so rapid repeat taps are dropped.
 * Every view must exist, or the constructor throws.
 */
package com.solmelio.ydrm.user.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.ydrm.common.widget.AvatarView;
import com.solmelio.ydrm.user.R;

public class AccountSettingActivity_ViewBinding implements Unbinder {
  private AccountSettingActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity has no field for this view.
   */
  private View viewUserChangePass;

  private View viewUserExit;

  private View viewIvTextHead;

  @UiThread
  public AccountSettingActivity_ViewBinding(AccountSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSettingActivity_ViewBinding(final AccountSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_text_head, "field 'mTextHeadView' and method 'onClick'");
    // castView throws if the avatar view is not an AvatarView.
    target.mTextHeadView = Utils.castView(view, R.id.iv_text_head, "field 'mTextHeadView'", AvatarView.class);
    viewIvTextHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_change_pass, "method 'onClick'");
    viewUserChangePass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_exit, "method 'onClick'");
    viewUserExit = view;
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
    AccountSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second call throw instead of touching views that were already
    // released.
    this.target = null;

    target.mTextHeadView = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    viewUserChangePass.setOnClickListener(null);
    viewUserChangePass = null;
    viewUserExit.setOnClickListener(null);
    viewUserExit = null;
    viewIvTextHead.setOnClickListener(null);
    viewIvTextHead = null;
  }
}
