/*
 * Binds TaskChildFragment's views from a root view. It casts four required views into the
 * fragment's fields, finds ibt_add, which also fills a field, and tv_more, and gives those two
 * debouncing click listeners that forward to onViewClicked. unbind nulls the fields and removes
 * those listeners. Because target is cleared first, a second unbind throws.
 */
package com.solmelio.ydrm.work.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.ydrm.common.widget.EmptyLayout;
import com.solmelio.ydrm.work.R;

public class TaskChildFragment_ViewBinding implements Unbinder {
  private TaskChildFragment target;

  /**
   * Kept only so unbind can remove the click listeners. tv_more has no fragment field, so this is
   * its only reference.
   */
  private View ibtAddView;
  private View tvMoreView;

  @UiThread
  public TaskChildFragment_ViewBinding(final TaskChildFragment target, View source) {
    this.target = target;

    View view;
    target.reportRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'reportRecyclerView'", RecyclerView.class);
    target.bottomRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_bottom, "field 'bottomRecyclerView'", LRecyclerView.class);
    target.ll_person = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'll_person'", LinearLayout.class);
    target.emptyviewChild = Utils.findRequiredViewAsType(source, R.id.emptyview_child, "field 'emptyviewChild'", EmptyLayout.class);
    // ibt_add is looked up once and used both for the ibtAdd field and as a click source. The
    // description names both uses, for the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.ibt_add, "field 'ibtAdd' and method 'onViewClicked'");
    target.ibtAdd = Utils.castView(view, R.id.ibt_add, "field 'ibtAdd'", ImageView.class);
    ibtAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskChildFragment target = this.target;
    // A null target marks bindings already released, which makes this the double-unbind check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.reportRecyclerView = null;
    target.bottomRecyclerView = null;
    target.ll_person = null;
    target.emptyviewChild = null;
    target.ibtAdd = null;

    ibtAddView.setOnClickListener(null);
    ibtAddView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
