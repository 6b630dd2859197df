/*
 * Binds ClueActivity's header views to its fields and sends clicks on the left, search and filter
 * buttons to onViewClicked through debouncing listeners. unbind later nulls those fields and
 * removes the listeners.
 */
package com.solmelio.ydrm.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.ydrm.core.widget.PullTitleTextView;
import com.solmelio.ydrm.work.R;

public class ClueActivity_ViewBinding implements Unbinder {
  private ClueActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners after the target's fields
   * are cleared.
   */
  private View ibtLeftView;

  private View ibtSearchView;

  private View ibtFilterView;

  @UiThread
  public ClueActivity_ViewBinding(ClueActivity target) {
    // With no root view given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if the id is missing from the layout or the view has the wrong
   * type, naming the field in the message.
   */
  @UiThread
  public ClueActivity_ViewBinding(final ClueActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", PullTitleTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ibt_left, "field 'ibtLeft' and method 'onViewClicked'");
    target.ibtLeft = Utils.castView(view, R.id.ibt_left, "field 'ibtLeft'", ImageButton.class);
    ibtLeftView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so onViewClicked is
    // not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibt_search, "field 'ibtSearch' and method 'onViewClicked'");
    target.ibtSearch = Utils.castView(view, R.id.ibt_search, "field 'ibtSearch'", ImageButton.class);
    ibtSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibt_filter, "field 'ibtFilter' and method 'onViewClicked'");
    target.ibtFilter = Utils.castView(view, R.id.ibt_filter, "field 'ibtFilter'", ImageButton.class);
    ibtFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llIvRight = Utils.findRequiredViewAsType(source, R.id.ll_iv_right, "field 'llIvRight'", LinearLayout.class);
    target.ibtAdd = Utils.findRequiredViewAsType(source, R.id.ibt_add, "field 'ibtAdd'", ImageButton.class);
    target.toolbar_clue = Utils.findRequiredViewAsType(source, R.id.toolbar_clue, "field 'toolbar_clue'", LinearLayout.class);
  }

  /**
   * Can run only once: target is nulled first, so a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ClueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ibtLeft = null;
    target.ibtSearch = null;
    target.ibtFilter = null;
    target.llIvRight = null;
    target.ibtAdd = null;
    target.toolbar_clue = null;

    ibtLeftView.setOnClickListener(null);
    ibtLeftView = null;
    ibtSearchView.setOnClickListener(null);
    ibtSearchView = null;
    ibtFilterView.setOnClickListener(null);
    ibtFilterView = null;
  }
}
