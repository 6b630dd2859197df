/*
 * Looks up the SwipeRecyclerView with id recyclerView for NotifyMessageSortActivity's
 * mRecyclerView field and releases the reference in unbind. Binding throws if the layout lacks
 * that id or if the view has another type.
 */
package com.solmelio.ydrm.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.ydrm.common.widget.SwipeRecyclerView;
import com.solmelio.ydrm.main.R;

public class NotifyMessageSortActivity_ViewBinding implements Unbinder {
  private NotifyMessageSortActivity target;

  @UiThread
  public NotifyMessageSortActivity_ViewBinding(NotifyMessageSortActivity target) {
    // This convenience form searches the whole activity window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotifyMessageSortActivity_ViewBinding(NotifyMessageSortActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyMessageSortActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind reach the exception above.
    this.target = null;

    target.mRecyclerView = null;
  }
}
