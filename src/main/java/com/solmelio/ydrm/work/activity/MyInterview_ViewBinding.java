/*
 * Connects MyInterview's two view fields to views found by id and clears them again on unbind. The
 * one-argument constructor searches the activity's window decor view. findRequiredViewAsType fails
 * if a view is absent or of another type.
 */
package com.solmelio.ydrm.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.ydrm.common.widget.NoScrollViewPager;
import com.solmelio.ydrm.work.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyInterview_ViewBinding implements Unbinder {
  private MyInterview target;

  @UiThread
  public MyInterview_ViewBinding(MyInterview target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInterview_ViewBinding(MyInterview target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_interview, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_fragment, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInterview target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
