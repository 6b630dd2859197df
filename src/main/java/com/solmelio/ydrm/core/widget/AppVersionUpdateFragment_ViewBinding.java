/*
 * Finds the update dialog's views in the given root view and stores them in the fragment's fields.
 * Taps on the cancel and update-now views are routed to the fragment's onClick, and unbind undoes
 * all of it. The constructor must run once against the inflated layout before the fragment touches
 * those fields. unbind may run only once after that, since a second call finds the target cleared
 * and throws.
 */
package com.solmelio.ydrm.core.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.ydrm.core.R;

/**
 * Binds the update dialog's button row, the two content groups, the progress bar and texts, and
 * the cancel view. Update-now and cancel both go to onClick.
 */
public class AppVersionUpdateFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private AppVersionUpdateFragment target;

  /**
   * Kept only so unbind can detach the click listener; the fragment has no field for this view.
   */
  private View viewUpdateNow;

  private View viewCancel;

  @UiThread
  public AppVersionUpdateFragment_ViewBinding(final AppVersionUpdateFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is absent from the layout or the view has
    // another type.
    target.rl_button = Utils.findRequiredViewAsType(source, R.id.rl_button, "field 'rl_button'", RelativeLayout.class);
    target.idsGroupBefore = Utils.findRequiredViewAsType(source, R.id.ids_group_before, "field 'idsGroupBefore'", LinearLayout.class);
    target.idsGroupUpdate = Utils.findRequiredViewAsType(source, R.id.ids_group_update, "field 'idsGroupUpdate'", Group.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_self_update, "field 'mProgressBar'", ProgressBar.class);
    target.progressStr = Utils.findRequiredViewAsType(source, R.id.progress_str, "field 'progressStr'", TextView.class);
    // Cancel is both a field and a click target, so it is found once as a plain View and then
    // cast.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    viewCancel = view;
    // The debouncing listener ignores repeated taps until the first click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // Update-now is only a click target, so it is not stored on the fragment.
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
    AppVersionUpdateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running the cleanup twice.
    this.target = null;

    // Fields are nulled so the fragment holds no views after its layout is gone.
    target.rl_button = null;
    target.idsGroupBefore = null;
    target.idsGroupUpdate = null;
    target.mProgressBar = null;
    target.progressStr = null;
    target.cancel = null;
    target.tv_content = null;

    // The listeners are removed so the views stop holding a reference to the fragment.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewUpdateNow.setOnClickListener(null);
    viewUpdateNow = null;
  }
}
