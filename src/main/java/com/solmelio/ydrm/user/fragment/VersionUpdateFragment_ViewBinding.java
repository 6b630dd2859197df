/*
 * Looks up four views in a fragment's inflated layout, stores them in the fragment's fields, and
 * sends clicks from two buttons to the fragment's onClick; unbind reverses all of it. The
 * constructor must run on the UI thread after the layout exists, and unbind may run only once per
 * instance.
 */
package com.solmelio.ydrm.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.ydrm.user.R;

public class VersionUpdateFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null value marks the binding as already cleared.
   */
  private VersionUpdateFragment target;

  private View viewCloseNow;

  private View viewUpdateNow;

  @UiThread
  public VersionUpdateFragment_ViewBinding(final VersionUpdateFragment target, View source) {
    this.target = target;

    View view;
    target.idsGroupBefore = Utils.findRequiredViewAsType(source, R.id.ids_group_before, "field 'idsGroupBefore'", Group.class);
    target.idsGroupUpdate = Utils.findRequiredViewAsType(source, R.id.ids_group_update, "field 'idsGroupUpdate'", Group.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
    target.progressStr = Utils.findRequiredViewAsType(source, R.id.progress_str, "field 'progressStr'", TextView.class);
    // Both buttons share one handler, so the fragment's onClick must tell them apart by the
    // clicked view's id.
    view = Utils.findRequiredView(source, R.id.close_now, "method 'onClick'");
    viewCloseNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_now, "method 'onClick'");
    viewUpdateNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionUpdateFragment target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idsGroupBefore = null;
    target.idsGroupUpdate = null;
    target.mProgressBar = null;
    target.progressStr = null;

    // Each listener captures the fragment, so clearing it drops the view's reference back to the
    // fragment.
    viewCloseNow.setOnClickListener(null);
    viewCloseNow = null;
    viewUpdateNow.setOnClickListener(null);
    viewUpdateNow = null;
  }
}
