/*
 * Binds PersonDepartListActivity's back and search icons, its tab indicator and its ViewPager by
 * id, and clears them in unbind. No listeners are set here, so any clicks on the two icons must be
 * wired by the activity itself. unbind only nulls fields, and it throws if called twice.
 */
package com.solmelio.ydrm.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.ydrm.work.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PersonDepartListActivity_ViewBinding implements Unbinder {
  private PersonDepartListActivity target;

  @UiThread
  public PersonDepartListActivity_ViewBinding(PersonDepartListActivity target) {
    // Looks up views from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonDepartListActivity_ViewBinding(PersonDepartListActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type aborts binding with an error that
    // names the field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonDepartListActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.ivSearch = null;
  }
}
