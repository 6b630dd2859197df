/*
 * Looks up the three views that ExpressActivity binds by id and assigns them to its fields,
 * failing if any view is missing or has another type. unbind clears those fields and drops the
 * reference to the activity.
 */
package com.solmelio.ydrm.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.ydrm.core.widget.PullTitleTextView;
import com.solmelio.ydrm.work.R;

public class ExpressActivity_ViewBinding implements Unbinder {
  private ExpressActivity target;

  @UiThread
  public ExpressActivity_ViewBinding(ExpressActivity target) {
    // With no explicit source view, the views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpressActivity_ViewBinding(ExpressActivity target, View source) {
    this.target = target;

    target.ibtLeft = Utils.findRequiredViewAsType(source, R.id.ibt_left, "field 'ibtLeft'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", PullTitleTextView.class);
    target.llIvRight = Utils.findRequiredViewAsType(source, R.id.ll_iv_right, "field 'llIvRight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressActivity target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtLeft = null;
    target.tvTitle = null;
    target.llIvRight = null;
  }
}
