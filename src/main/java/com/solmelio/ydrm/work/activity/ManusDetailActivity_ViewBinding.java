/*
 * Binds ManusDetailActivity's mContentView to the fl_content FrameLayout and clears that field
 * again on unbind.
 */
package com.solmelio.ydrm.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.ydrm.work.R;

/**
 * 稿件详情
 */
public class ManusDetailActivity_ViewBinding implements Unbinder {
  private ManusDetailActivity target;

  @UiThread
  public ManusDetailActivity_ViewBinding(ManusDetailActivity target) {
    // Uses the window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManusDetailActivity_ViewBinding(ManusDetailActivity target, View source) {
    this.target = target;

    target.mContentView = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mContentView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManusDetailActivity target = this.target;
    // Because target is nulled below, a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
  }
}
