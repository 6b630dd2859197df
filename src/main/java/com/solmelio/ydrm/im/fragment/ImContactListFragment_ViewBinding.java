/*
 * Binds ImContactListFragment's empty-state layout and contact list from the given root view into
 * the fragment's fields, and nulls them in unbind. A second unbind throws.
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
 * Binds ImContactListFragment's views by id. Each required lookup throws if its view is missing from
 * the layout.
 */
public class ImContactListFragment_ViewBinding implements Unbinder {
  private ImContactListFragment target;

  @UiThread
  public ImContactListFragment_ViewBinding(ImContactListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks its id or the view has another type. The list is
    // found under contact_list_recyclerView.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.contact_list_recyclerView, "field 'recyclerView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImContactListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fragment's fields are cleared; no listeners were attached here.
    target.emptyView = null;
    target.recyclerView = null;
  }
}
