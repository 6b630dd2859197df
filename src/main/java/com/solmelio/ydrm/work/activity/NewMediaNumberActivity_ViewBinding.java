/*
 * Connects NewMediaNumberActivity's back button, pull-down title and right-side container fields
 * to views found by id, and clears them on unbind. The one-argument constructor uses the
 * activity's decor view as the search root. findRequiredViewAsType fails when a view is absent or
 * of another type.
 */
package com.solmelio.ydrm.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.ydrm.core.widget.PullTitleTextView;
import com.solmelio.ydrm.work.R;

public class NewMediaNumberActivity_ViewBinding implements Unbinder {
  private NewMediaNumberActivity target;

  @UiThread
  public NewMediaNumberActivity_ViewBinding(NewMediaNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMediaNumberActivity_ViewBinding(NewMediaNumberActivity target, View source) {
    this.target = target;

    target.ibtLeft = Utils.findRequiredViewAsType(source, R.id.ibt_left, "field 'ibtLeft'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", PullTitleTextView.class);
    target.llIvRight = Utils.findRequiredViewAsType(source, R.id.ll_iv_right, "field 'llIvRight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMediaNumberActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtLeft = null;
    target.tvTitle = null;
    target.llIvRight = null;
  }
}
