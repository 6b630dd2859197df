/*
 * Attaches ContactList2Fragment's fields to views looked up by id under a root view: an
 * LRecyclerView list, the empty layout, a selected-items list, the confirm text, the selected
 * panel, a header layout and a title text. The confirm text also forwards clicks to the fragment's
 * onViewClicked. unbind reverses all of this and may be called once.
 */
package com.solmelio.ydrm.work.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.ydrm.common.widget.EmptyLayout;
import com.solmelio.ydrm.work.R;

public class ContactList2Fragment_ViewBinding implements Unbinder {
  private ContactList2Fragment target;

  /**
   * Held separately from target.confirmTv so the listener can still be removed in unbind.
   */
  private View confirmTvView;

  @UiThread
  public ContactList2Fragment_ViewBinding(final ContactList2Fragment target, View source) {
    this.target = target;

    // Lookups throw if an id is absent or its view is not of the requested class; the quoted field
    // name appears in that message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", LRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    target.selectedRecyclerview = Utils.findRequiredViewAsType(source, R.id.selected_recyclerview, "field 'selectedRecyclerview'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onViewClicked'");
    target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    confirmTvView = view;
    // Debounced so a burst of taps does not call onViewClicked repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectedView = Utils.findRequiredViewAsType(source, R.id.selected_view, "field 'selectedView'", RelativeLayout.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'headerLayout'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.fg_name, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactList2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail fast with IllegalStateException.
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.selectedRecyclerview = null;
    target.confirmTv = null;
    target.selectedView = null;
    target.headerLayout = null;
    target.tvTitle = null;

    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
  }
}
