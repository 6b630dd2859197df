/*
 * Looks up the activity's views by id with ButterKnife and sends clicks on the left, search and
 * filter buttons to onViewClicked. unbind reverses this work. Every lookup is required, so a
 * missing id or a view of the wrong type throws while the binding is being constructed. The click
 * listeners are DebouncingOnClickListener instances, which suppress rapid repeated clicks.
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

public class TopicRelativeClueActivity_ViewBinding implements Unbinder {
  private TopicRelativeClueActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View viewLeft;

  private View viewSearch;

  private View viewFilter;

  @UiThread
  public TopicRelativeClueActivity_ViewBinding(TopicRelativeClueActivity target) {
    // The decor view is used as the root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicRelativeClueActivity_ViewBinding(TopicRelativeClueActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", PullTitleTextView.class);
    View view;
    // A single lookup fills the field and also receives the click listener.
    view = Utils.findRequiredView(source, R.id.ibt_left, "field 'ibtLeft' and method 'onViewClicked'");
    target.ibtLeft = Utils.castView(view, R.id.ibt_left, "field 'ibtLeft'", ImageButton.class);
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibt_search, "field 'ibtSearch' and method 'onViewClicked'");
    target.ibtSearch = Utils.castView(view, R.id.ibt_search, "field 'ibtSearch'", ImageButton.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibt_filter, "field 'ibtFilter' and method 'onViewClicked'");
    target.ibtFilter = Utils.castView(view, R.id.ibt_filter, "field 'ibtFilter'", ImageButton.class);
    viewFilter = view;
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

  @Override
  @CallSuper
  public void unbind() {
    TopicRelativeClueActivity target = this.target;
    // A second call to unbind throws. Clearing target first marks the binding as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ibtLeft = null;
    target.ibtSearch = null;
    target.ibtFilter = null;
    target.llIvRight = null;
    target.ibtAdd = null;
    target.toolbar_clue = null;

    // Detaching the listeners drops their references to the activity.
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewFilter.setOnClickListener(null);
    viewFilter = null;
  }
}
