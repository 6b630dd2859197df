/*
 * Looks up five header views of ManuscriptActivity by id: back, title, search, a right-hand layout
 * and filter. The three buttons get debounced listeners that call onViewClicked(View). The buttons
 * are also remembered here, so unbind can remove their listeners after nulling the activity's
 * fields. Binding and unbinding form a one-time pair.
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

/**
 * Binds ManuscriptActivity's header views and routes taps on back, search and filter to
 * onViewClicked.
 */
public class ManuscriptActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null means the bindings are cleared, and a further unbind throws.
   */
  private ManuscriptActivity target;

  /**
   * Copy of the back button kept so unbind can remove its listener; the two fields below serve the
   * same purpose for search and filter.
   */
  private View ibtLeftView;

  private View ibtSearchView;

  private View ibtFilterView;

  @UiThread
  public ManuscriptActivity_ViewBinding(ManuscriptActivity target) {
    // Requires the content view to be set already, since the decor view is the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManuscriptActivity_ViewBinding(final ManuscriptActivity target, View source) {
    this.target = target;

    View view;
    // Buttons and plain views are bound interleaved, in the order of their fields. Any missing id
    // stops construction with an error that names the field.
    view = Utils.findRequiredView(source, R.id.ibt_left, "field 'ibtLeft' and method 'onViewClicked'");
    target.ibtLeft = Utils.castView(view, R.id.ibt_left, "field 'ibtLeft'", ImageButton.class);
    ibtLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked receives the tapped view and must dispatch on its id, since back, search
        // and filter all share it.
        target.onViewClicked(p0);
      }
    });
    // The title is a PullTitleTextView, so the layout's tv_title must be of that type, or the cast
    // inside the lookup fails.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", PullTitleTextView.class);
    view = Utils.findRequiredView(source, R.id.ibt_search, "field 'ibtSearch' and method 'onViewClicked'");
    target.ibtSearch = Utils.castView(view, R.id.ibt_search, "field 'ibtSearch'", ImageButton.class);
    ibtSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llIvRight = Utils.findRequiredViewAsType(source, R.id.ll_iv_right, "field 'llIvRight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ibt_filter, "field 'ibtFilter' and method 'onViewClicked'");
    target.ibtFilter = Utils.castView(view, R.id.ibt_filter, "field 'ibtFilter'", ImageButton.class);
    ibtFilterView = view;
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
    ManuscriptActivity target = this.target;
    // Blocks a double unbind, which would otherwise call setOnClickListener on the saved views
    // that were nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtLeft = null;
    target.tvTitle = null;
    target.ibtSearch = null;
    target.llIvRight = null;
    target.ibtFilter = null;

    // Listeners are detached through the saved views, because the activity's fields were nulled
    // just above.
    ibtLeftView.setOnClickListener(null);
    ibtLeftView = null;
    ibtSearchView.setOnClickListener(null);
    ibtSearchView = null;
    ibtFilterView.setOnClickListener(null);
    ibtFilterView = null;
  }
}
