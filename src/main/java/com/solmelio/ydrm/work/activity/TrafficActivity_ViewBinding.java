/*
 * Holds the activity only between construction and unbind. The lookup throws if no view with that
 * id and type is found, and unbind may run only once.
 */
package com.solmelio.ydrm.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.ydrm.work.R;

/**
 * Binds the activity's view fields by id from a root view, and clears them again in unbind.
 */
public class TrafficActivity_ViewBinding implements Unbinder {
  private TrafficActivity target;

  @UiThread
  public TrafficActivity_ViewBinding(TrafficActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrafficActivity_ViewBinding(TrafficActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrafficActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
