/*
 * Butter Knife binding for AllPersonListFragment. The constructor finds each required view under
 * the given root, casts it, assigns it to the fragment's field, and wires the confirm text to the
 * fragment's onViewClicked. unbind clears those fields, detaches that click listener and may run
 * only once per binding.
 */
package com.solmelio.ydrm.work.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.ydrm.common.widget.EmptyLayout;
import com.solmelio.ydrm.work.R;

public class AllPersonListFragment_ViewBinding implements Unbinder {
  private AllPersonListFragment target;

  /**
   * Keeps the confirm view after binding so unbind can remove its click listener; the other views
   * need no such reference.
   */
  private View view7f0b00a6;

  /**
   * Takes the fragment's root view as the source. If a required view is missing from it, the
   * lookup throws instead of leaving a null field.
   */
  @UiThread
  public AllPersonListFragment_ViewBinding(final AllPersonListFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.selectedRecyclerview = Utils.findRequiredViewAsType(source, R.id.selected_recyclerview, "field 'selectedRecyclerview'", RecyclerView.class);
    // Found once as a plain View so it can be both cast into confirmTv and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onViewClicked'");
    target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    view7f0b00a6 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectedView = Utils.findRequiredViewAsType(source, R.id.selected_view, "field 'selectedView'", RelativeLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    target.iv_line = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'iv_line'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllPersonListFragment target = this.target;
    // Guards against a second unbind. The target reference is cleared right after, so any later
    // call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.selectedRecyclerview = null;
    target.confirmTv = null;
    target.selectedView = null;
    target.emptyView = null;
    target.iv_line = null;

    // Removing the listener drops the anonymous listener's hold on the fragment.
    view7f0b00a6.setOnClickListener(null);
    view7f0b00a6 = null;
  }
}
