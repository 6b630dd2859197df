/*
 * Binds the seat list view from the layout to SelectSeatActivity.mRecycleView and clears it on
 * unbind. The one-argument constructor searches the activity window's decor view. If recycler_seat
 * is missing or of another type, the lookup throws.
 */
package com.solmelio.ydrm.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.ydrm.work.R;

public class SelectSeatActivity_ViewBinding implements Unbinder {
  private SelectSeatActivity target;

  @UiThread
  public SelectSeatActivity_ViewBinding(SelectSeatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSeatActivity_ViewBinding(SelectSeatActivity target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycler_seat, "field 'mRecycleView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSeatActivity target = this.target;
    // A second unbind call throws here, because the first one already set the target reference to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
  }
}
