/*
 * Finds the back button, the tab indicator and the pager in a root view and assigns them to the
 * activity's fields; unbind sets them back to null. The one-argument constructor searches the
 * window's decor view, so the content view must already be set.
 */
package com.solmelio.ydrm.im.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.ydrm.common.widget.NoScrollViewPager;
import com.solmelio.ydrm.im.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds TeamResourceActivity's views by id. Each required lookup throws if its view is missing from
 * the layout.
 */
public class TeamResourceActivity_ViewBinding implements Unbinder {
  private TeamResourceActivity target;

  @UiThread
  public TeamResourceActivity_ViewBinding(TeamResourceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamResourceActivity_ViewBinding(TeamResourceActivity target, View source) {
    // No listeners are set here, so unbind only has fields to null.
    this.target = target;

    // The view with each id must also be of the given class, or the lookup throws, naming the
    // field in its message.
    target.btn_left = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btn_left'", ImageButton.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamResourceActivity target = this.target;
    // Once the first unbind has cleared target, any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views.
    target.btn_left = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
