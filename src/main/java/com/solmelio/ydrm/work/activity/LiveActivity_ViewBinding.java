/*
 * Binds LiveActivity's add button by id from a root view and clears it in unbind; the one-argument
 * constructor uses the window's decor view as the root.
 */
package com.solmelio.ydrm.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.ydrm.work.R;

/**
 * Binds the activity's view fields by id from a root view, and clears them again in unbind.
 */
public class LiveActivity_ViewBinding implements Unbinder {
  private LiveActivity target;

  @UiThread
  public LiveActivity_ViewBinding(LiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveActivity_ViewBinding(LiveActivity target, View source) {
    this.target = target;

    // Throws if the layout has no ibt_add or that view is not an ImageButton.
    target.ibtAdd = Utils.findRequiredViewAsType(source, R.id.ibt_add, "field 'ibtAdd'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtAdd = null;
  }
}
