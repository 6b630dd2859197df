/*
 * Binds DraftsActivity's list and empty-state views from the given root and sets them to null
 * again in unbind, which may run only once.
 */
package com.solmelio.ydrm.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.ydrm.common.widget.EmptyLayout;
import com.solmelio.ydrm.work.R;

public class DraftsActivity_ViewBinding implements Unbinder {
  private DraftsActivity target;

  @UiThread
  public DraftsActivity_ViewBinding(DraftsActivity target) {
    // Uses the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DraftsActivity_ViewBinding(DraftsActivity target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecycleView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyView'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DraftsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind fail the check above.
    this.target = null;

    target.mRecycleView = null;
    target.mEmptyView = null;
  }
}
