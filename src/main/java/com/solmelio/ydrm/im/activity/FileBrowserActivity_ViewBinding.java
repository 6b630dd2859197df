/*
 * Connects FileBrowserActivity to its layout. The two-argument constructor looks up four views
 * into the activity's fields. It also attaches debounced click listeners to three more views, and
 * all three listeners forward to the activity's single onClick method. Those three views are kept
 * in this object so that unbind can detach their listeners. unbind may run only once: it nulls the
 * activity's fields and removes the listeners, so the views stop calling back into the activity.
 */
package com.solmelio.ydrm.im.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.ydrm.im.R;

/**
 * Binds FileBrowserActivity's views by id. Each required lookup throws if its view is missing from
 * the layout.
 */
public class FileBrowserActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind. A null value means the bindings are already
   * released, so a second unbind throws.
   */
  private FileBrowserActivity target;

  /**
   * These three click views are kept only so unbind can remove their listeners. They are not
   * exposed as fields on the activity.
   */
  private View leftBtnView;
  private View rightTvView;
  private View switchViewView;

  @UiThread
  public FileBrowserActivity_ViewBinding(FileBrowserActivity target) {
    // Binds against the window's decor view, so every bound ID must be somewhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileBrowserActivity_ViewBinding(final FileBrowserActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LRecyclerView.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", RelativeLayout.class);
    target.switchTv = Utils.findRequiredViewAsType(source, R.id.switch_tv, "field 'switchTv'", TextView.class);
    target.selectSizeTv = Utils.findRequiredViewAsType(source, R.id.selected_size_tv, "field 'selectSizeTv'", TextView.class);
    // The description string goes into the exception thrown when left_btn is absent, naming the
    // onClick method that needed the view.
    view = Utils.findRequiredView(source, R.id.left_btn, "method 'onClick'");
    leftBtnView = view;
    // The debounced listener ignores a click that follows another debounced click before the first
    // has been handled, so a double tap does not run onClick twice. onClick receives the tapped
    // view, so the activity tells the three buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_tv, "method 'onClick'");
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_view, "method 'onClick'");
    switchViewView = view;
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
    FileBrowserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.bottomView = null;
    target.switchTv = null;
    target.selectSizeTv = null;

    // Each listener is removed before its reference is dropped, so a click after unbind cannot
    // reach the released activity.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    switchViewView.setOnClickListener(null);
    switchViewView = null;
  }
}
