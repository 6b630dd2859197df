/*
 * Gives OpenFingerSettingActivity click handling for two views, the next-step control and the
 * fingerprint picture, and routes both to its onClick. None of the activity's view fields are
 * filled. unbind removes both listeners and refuses a second call.
 */
package com.solmelio.ydrm.user.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.ydrm.user.R;

public class OpenFingerSettingActivity_ViewBinding implements Unbinder {
  private OpenFingerSettingActivity target;

  private View viewUserNextDo;

  private View viewFingerPic;

  @UiThread
  public OpenFingerSettingActivity_ViewBinding(OpenFingerSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenFingerSettingActivity_ViewBinding(final OpenFingerSettingActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if user_next_do is missing from the layout; the view is not cast, so any
    // View type works.
    view = Utils.findRequiredView(source, R.id.user_next_do, "method 'onClick'");
    viewUserNextDo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finger_pic, "method 'onClick'");
    viewFingerPic = view;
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
    // With no activity fields to clear, target is nulled here only to mark the binding as
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewUserNextDo.setOnClickListener(null);
    viewUserNextDo = null;
    viewFingerPic.setOnClickListener(null);
    viewFingerPic = null;
  }
}
