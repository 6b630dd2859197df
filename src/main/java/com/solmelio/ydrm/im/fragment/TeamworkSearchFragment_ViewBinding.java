/*
 * Wires the search fragment's views from its inflated layout. The constructor looks up the delete
 * button, search box, cancel button, empty layout and list by id, stores them in the fragment's
 * fields, and sends both buttons' clicks to the fragment's single onClick. unbind reverses this
 * once: it nulls the fields and detaches the two click listeners, and a second call throws.
 */
package com.solmelio.ydrm.im.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.ydrm.common.widget.EmptyLayout;
import com.solmelio.ydrm.im.R;

/**
 * Binds TeamworkSearchFragment's views by id. Each required lookup throws if its view is missing from
 * the layout.
 */
public class TeamworkSearchFragment_ViewBinding implements Unbinder {
  private TeamworkSearchFragment target;

  /**
   * Held here so unbind can still detach the click listeners after the fragment's own fields are
   * cleared.
   */
  private View tvCancelView;
  private View tvDeleteView;

  @UiThread
  public TeamworkSearchFragment_ViewBinding(final TeamworkSearchFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap on delete reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.team_empty_view, "field 'emptyView'", EmptyLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamworkSearchFragment target = this.target;
    // Because target is nulled right after this check, a second unbind finds null and throws
    // instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDelete = null;
    target.searchEt = null;
    target.tvCancel = null;
    target.emptyView = null;
    target.recyclerView = null;

    // The anonymous listeners hold the fragment, so they are removed before the view references
    // are dropped.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
