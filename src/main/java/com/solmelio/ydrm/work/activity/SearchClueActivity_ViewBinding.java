/*
 * Ties SearchClueActivity to its views. It looks up the search box, tv_delete and tv_cancel in the
 * given root, assigns them to the activity's fields, and sends tv_cancel taps to onViewClicked.
 * unbind clears the fields and the listener. Every view is looked up as required, so a missing id
 * stops binding in the constructor.
 */
package com.solmelio.ydrm.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.solmelio.ydrm.work.R;

/**
 * Binds the SearchClueActivity's views and click handlers; unbind clears them again.
 */
public class SearchClueActivity_ViewBinding implements Unbinder {
  private SearchClueActivity target;

  private View viewtv_cancel;

  @UiThread
  public SearchClueActivity_ViewBinding(SearchClueActivity target) {
    // Starts from the window's decor view, which means setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchClueActivity_ViewBinding(final SearchClueActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewtv_cancel = view;
    // Taps that arrive before the previous click has been handled are dropped by the debouncing
    // listener, so onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchClueActivity target = this.target;
    // unbind works exactly once. After that target is null, and a second call throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvDelete = null;
    target.tvCancel = null;

    // The anonymous listener captures the activity, so detaching it lets the activity be released
    // together with the view reference.
    viewtv_cancel.setOnClickListener(null);
    viewtv_cancel = null;
  }
}
