/*
 * Binds ReporterListFragment's view fields to its layout and routes clicks on the confirm button
 * to onViewClicked. The constructor looks up each required id. The confirm view is also kept in a
 * field so that unbind can remove its click listener after nulling the fragment's fields. unbind
 * can run only once; a second call throws.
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

public class ReporterListFragment_ViewBinding implements Unbinder {
  private ReporterListFragment target;

  private View confirmTvView;

  @UiThread
  public ReporterListFragment_ViewBinding(final ReporterListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.selectedRecyclerview = Utils.findRequiredViewAsType(source, R.id.selected_recyclerview, "field 'selectedRecyclerview'", RecyclerView.class);
    // The confirm view is fetched without a type first because it serves as both the field and the
    // click source; castView then checks that it is a TextView.
    View view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onViewClicked'");
    target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    confirmTvView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a double tap does not run
    // onViewClicked twice.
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
    ReporterListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.selectedRecyclerview = null;
    target.confirmTv = null;
    target.selectedView = null;
    target.emptyView = null;
    target.iv_line = null;

    // Removing the listener drops its reference to target, so the view no longer holds the
    // fragment after unbinding.
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
  }
}
