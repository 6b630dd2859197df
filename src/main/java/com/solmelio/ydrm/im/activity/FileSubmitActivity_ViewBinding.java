/*
 * Finds the activity's list and back button in a root view, sends the button's clicks to the
 * activity's onClick, and undoes both in unbind. The one-argument constructor searches the
 * window's decor view, so the content view must already be set.
 */
package com.solmelio.ydrm.im.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.ydrm.im.R;

/**
 * Binds FileSubmitActivity's views by id. Each required lookup throws if its view is missing from
 * the layout.
 */
public class FileSubmitActivity_ViewBinding implements Unbinder {
  private FileSubmitActivity target;

  /**
   * Kept so that unbind can detach the click listener after target has been cleared.
   */
  private View leftBtnView;

  @UiThread
  public FileSubmitActivity_ViewBinding(FileSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileSubmitActivity_ViewBinding(final FileSubmitActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.left_btn, "method 'onClick'");
    leftBtnView = view;
    // The debouncing listener ignores a tap that follows a handled one too closely, so a quick
    // double tap runs onClick once.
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
    FileSubmitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind fails at the check above.
    this.target = null;

    target.recyclerView = null;

    // The anonymous listener holds target, so removing it drops the button's path back to the
    // activity.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
  }
}
