/*
 * Connects LiveDetailActivity to its layout. The constructor looks up ten display views by id and
 * four clickable views, and every tap on those four goes to the one onViewClicked(View) handler;
 * unbind later undoes both steps. All lookups are required, so the layout must hold every id. The
 * clickable views are also kept in this object, so unbind can detach their listeners after the
 * activity's own fields have been nulled. Each binding can be unbound only once.
 */
package com.solmelio.ydrm.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.ydrm.work.R;

/**
 * Binds the activity's view fields by id from a root view, wires its click method, and clears both
 * again in unbind.
 */
public class LiveDetailActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind; its null value marks the binding as cleared and is how a second unbind
   * is detected.
   */
  private LiveDetailActivity target;
  /**
   * Kept apart from the activity's liveCreate field so unbind can still remove the listener after
   * that field is nulled; the three fields below serve the same purpose for their views.
   */
  private View viewliveCreate;
  private View viewLLStartTime;
  private View viewLLEndTime;
  private View viewllFinishLive;

  @UiThread
  public LiveDetailActivity_ViewBinding(LiveDetailActivity target) {
    // Uses the window's decor view as the lookup root, so this form works only after the activity
    // has set its content view; before that, the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveDetailActivity_ViewBinding(final LiveDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped, cast into the typed field, remembered
    // here, and then given a listener.
    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, so a layout change that drops one of these ids breaks the screen when binding runs.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleLength = Utils.findRequiredViewAsType(source, R.id.tv_title_length, "field 'tvTitleLength'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvCreator = Utils.findRequiredViewAsType(source, R.id.tv_creator, "field 'tvCreator'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tvStartTag = Utils.findRequiredViewAsType(source, R.id.tv_start_tag, "field 'tvStartTag'", TextView.class);
    target.tvEndTag = Utils.findRequiredViewAsType(source, R.id.tv_end_tag, "field 'tvEndTag'", TextView.class);
    // The description names both the field and the handler, so an error message points to the
    // binding that needed the view.
    view = Utils.findRequiredView(source, R.id.btn_live_create, "field 'liveCreate' and method 'onViewClicked'");
    target.liveCreate = Utils.castView(view, R.id.btn_live_create, "field 'liveCreate'", Button.class);
    viewliveCreate = view;
    // The debouncing listener ignores further clicks until the main thread has run the re-enable
    // it posts, so a fast double tap on create calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners pass the tapped view along, so onViewClicked must tell the create
        // button and the three rows apart by the view's id.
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
    // Uses the same find, cast, remember and listen pattern as the create button; the finish-live
    // row is the last clickable view bound.
    view = Utils.findRequiredView(source, R.id.ll_finish_live, "field 'llFinishLive' and method 'onViewClicked'");
    target.llFinishLive = Utils.castView(view, R.id.ll_finish_live, "field 'llFinishLive'", LinearLayout.class);
    viewllFinishLive = view;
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
    // Copies the field to a local before clearing it, so the rest of the method still reaches the
    // activity while this.target already reads null.
    LiveDetailActivity target = this.target;
    // A second call is rejected rather than ignored, so callers must track whether they have
    // already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it no longer holds the views; activity code that runs
    // after unbind must expect these fields to be null.
    target.etTitle = null;
    target.tvTitle = null;
    target.tvTitleLength = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvCreator = null;
    target.recyclerView = null;
    target.scrollView = null;
    target.tvStartTag = null;
    target.tvEndTag = null;
    target.liveCreate = null;
    target.LLStartTime = null;
    target.LLEndTime = null;
    target.llFinishLive = null;

    // Removes the listeners through the saved views, since the activity's matching fields were
    // just cleared; this also drops the anonymous listeners' reference to the activity.
    viewliveCreate.setOnClickListener(null);
    viewliveCreate = null;
    viewLLStartTime.setOnClickListener(null);
    viewLLStartTime = null;
    viewLLEndTime.setOnClickListener(null);
    viewLLEndTime = null;
    viewllFinishLive.setOnClickListener(null);
    viewllFinishLive = null;
  }
}
