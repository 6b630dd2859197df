/*
 * Looks up the top contacts fragment's empty layout and list by id and stores them in its fields,
 * and clears those fields again in unbind. unbind may run only once, because it nulls target
 * first.
 */
package com.solmelio.ydrm.im.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.ydrm.common.widget.EmptyLayout;
import com.solmelio.ydrm.im.R;

/**
 * Binds TopContactsFragment's views by id. Each required lookup throws if its view is missing from
 * the layout.
 */
public class TopContactsFragment_ViewBinding implements Unbinder {
  private TopContactsFragment target;

  @UiThread
  public TopContactsFragment_ViewBinding(TopContactsFragment target, View source) {
    this.target = target;

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopContactsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target already null, any later unbind stops at the check above with an exception.
    this.target = null;

    target.emptyView = null;
    target.recyclerView = null;
  }
}
