/*
 * Binds the views of the add-task screen to AddTaskActivity. The constructor finds each required
 * view, stores it in the activity's field, and sends clicks on seven views to onViewClicked;
 * unbind undoes all of it. One binding serves one activity instance, and unbind may run only once.
 */
package com.solmelio.ydrm.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.ydrm.work.R;

/**
 * Implements ButterKnife's Unbinder so the activity can release all its bindings through one call.
 */
public class AddTaskActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is how a second unbind is detected.
   */
  private AddTaskActivity target;
  /**
   * The views that got click listeners, kept so unbind can remove them; ll_select_topic and
   * ll_task_person have no activity field and are reachable only here.
   */
  private View viewllSelectTopic;
  private View viewtvTaskTime;
  private View viewbtnOk;
  private View viewllTaskPerson;
  private View viewtvTopic;
  private View viewivDelete;
  private View viewllUseCar;

  @UiThread
  public AddTaskActivity_ViewBinding(AddTaskActivity target) {
    // Uses the window's decor view as the root, so every id is searched for in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTaskActivity_ViewBinding(final AddTaskActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tvTaskPerson = Utils.findRequiredViewAsType(source, R.id.tv_task_person, "field 'tvTaskPerson'", TextView.class);
    target.tvUserCar = Utils.findRequiredViewAsType(source, R.id.tv_user_car, "field 'tvUserCar'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
    // For a view that is both a field and a click target, it is found once, cast for the field,
    // and also given the listener.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    viewbtnOk = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it, across all such listeners, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method, which must tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_topic, "field 'tvTopic' and method 'onViewClicked'");
    target.tvTopic = Utils.castView(view, R.id.tv_topic, "field 'tvTopic'", TextView.class);
    viewtvTopic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_task_time, "field 'tvTaskTime' and method 'onViewClicked'");
    target.tvTaskTime = Utils.castView(view, R.id.tv_task_time, "field 'tvTaskTime'", TextView.class);
    viewtvTaskTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContentLength = Utils.findRequiredViewAsType(source, R.id.tv_content_length, "field 'tvContentLength'", TextView.class);
    target.tvTitleLength = Utils.findRequiredViewAsType(source, R.id.tv_title_length, "field 'tvTitleLength'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    viewivDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTaskTime = Utils.findRequiredViewAsType(source, R.id.ll_task_time, "field 'llTaskTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_use_car, "field 'llUseCar' and method 'onViewClicked'");
    target.llUseCar = Utils.castView(view, R.id.ll_use_car, "field 'llUseCar'", LinearLayout.class);
    viewllUseCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    // This view has no field, so it is only found and wired.
    view = Utils.findRequiredView(source, R.id.ll_select_topic, "method 'onViewClicked'");
    viewllSelectTopic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task_person, "method 'onViewClicked'");
    viewllTaskPerson = view;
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
    AddTaskActivity target = this.target;
    // A second unbind fails with a clear error instead of working on cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer refers to the activity.
    this.target = null;

    // After these lines, code that still uses the fields sees null, and the views are no longer
    // held through the activity.
    target.tvTaskPerson = null;
    target.tvUserCar = null;
    target.recyclerView = null;
    target.btnOk = null;
    target.etTitle = null;
    target.tvTopic = null;
    target.etDesc = null;
    target.tvTaskTime = null;
    target.tvContentLength = null;
    target.tvTitleLength = null;
    target.ivDelete = null;
    target.llTaskTime = null;
    target.llUseCar = null;
    target.llTitle = null;

    // Listeners are removed because each captures the activity as target and would keep it
    // reachable from the views.
    viewllSelectTopic.setOnClickListener(null);
    viewllSelectTopic = null;
    viewtvTaskTime.setOnClickListener(null);
    viewtvTaskTime = null;
    viewbtnOk.setOnClickListener(null);
    viewbtnOk = null;
    viewllTaskPerson.setOnClickListener(null);
    viewllTaskPerson = null;
    viewtvTopic.setOnClickListener(null);
    viewtvTopic = null;
    viewivDelete.setOnClickListener(null);
    viewivDelete = null;
    viewllUseCar.setOnClickListener(null);
    viewllUseCar = null;
  }
}
