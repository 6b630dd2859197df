/*
 * Binds NotifyListActivity's recyclerView field to the LRecyclerView with id recyclerView using
 * ButterKnife, and clears the field again on unbind. A view that is missing or has the wrong type
 * fails at bind time.
 */
package com.solmelio.ydrm.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.ydrm.main.R;

public class NotifyListActivity_ViewBinding implements Unbinder {
  private NotifyListActivity target;

  @UiThread
  public NotifyListActivity_ViewBinding(NotifyListActivity target) {
    // Uses the window's decor view as the root in which the view is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotifyListActivity_ViewBinding(NotifyListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyListActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
