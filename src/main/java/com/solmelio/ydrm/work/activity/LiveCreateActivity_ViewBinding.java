/*
 * Binds LiveCreateActivity's title, length and time views plus its create button and start and end
 * time rows from a root view, and sends clicks on those three controls to the activity's single
 * onViewClicked. The three clicked views are also kept in fields of this binding, so unbind can
 * detach their listeners after clearing the activity's fields; unbind may run only once.
 */
package com.solmelio.ydrm.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.ydrm.work.R;

/**
 * Binds the activity's view fields by id from a root view, wires its click method, and clears both
 * again in unbind.
 */
public class LiveCreateActivity_ViewBinding implements Unbinder {
  private LiveCreateActivity target;
  /**
   * Kept apart from the activity's fields because unbind nulls those first and still needs these
   * views to remove listeners.
   */
  private View viewlvieCreate;
  private View viewLLStartTime;
  private View viewLLEndTime;

  @UiThread
  public LiveCreateActivity_ViewBinding(LiveCreateActivity target) {
    // Searches the whole window, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveCreateActivity_ViewBinding(final LiveCreateActivity target, View source) {
    this.target = target;

    View view;
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvTitleLength = Utils.findRequiredViewAsType(source, R.id.tv_title_length, "field 'tvTitleLength'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    // findRequiredView throws if the id is missing; castView then checks the type, e.g.
    // btn_live_create must be a Button.
    view = Utils.findRequiredView(source, R.id.btn_live_create, "field 'lvieCreate' and method 'onViewClicked'");
    target.lvieCreate = Utils.castView(view, R.id.btn_live_create, "field 'lvieCreate'", Button.class);
    viewlvieCreate = view;
    // Debounced listener: rapid repeat taps are dropped before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.LL_start_time, "field 'LLStartTime' and method 'onViewClicked'");
    target.LLStartTime = Utils.castView(view, R.id.LL_start_time, "field 'LLStartTime'", LinearLayout.class);
    viewLLStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.LL_end_time, "field 'LLEndTime' and method 'onViewClicked'");
    target.LLEndTime = Utils.castView(view, R.id.LL_end_time, "field 'LLEndTime'", LinearLayout.class);
    viewLLEndTime = view;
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
    LiveCreateActivity target = this.target;
    // Calling unbind twice throws, because target is nulled here on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.tvTitleLength = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.lvieCreate = null;
    target.LLStartTime = null;
    target.LLEndTime = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    viewlvieCreate.setOnClickListener(null);
    viewlvieCreate = null;
    viewLLStartTime.setOnClickListener(null);
    viewLLStartTime = null;
    viewLLEndTime.setOnClickListener(null);
    viewLLEndTime = null;
  }
}
