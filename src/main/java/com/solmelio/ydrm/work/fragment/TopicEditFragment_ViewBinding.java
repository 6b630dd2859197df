/*
 * Binds the topic editor's fields from its root view. It routes taps on the department, person,
 * begin-time and end-time rows to the fragment's single onViewClicked, which has to tell them
 * apart by view id. The four clickable row views are also kept here, so unbind can detach their
 * listeners after clearing the fragment's fields. All lookups use the required variants, so a
 * missing id or a view of the wrong type makes construction throw.
 */
package com.solmelio.ydrm.work.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.ydrm.common.widget.CustomRadioGroup;
import com.solmelio.ydrm.work.R;

/**
 * Binds the TopicEditFragment's views and click handlers; unbind clears them again.
 */
public class TopicEditFragment_ViewBinding implements Unbinder {
  private TopicEditFragment target;

  /**
   * Each clickable row is held here as well as in the fragment, because unbind nulls the
   * fragment's fields before it removes the listeners.
   */
  private View viewll_dept;

  private View viewll_person;

  private View viewll_begin_time;

  private View viewll_end_time;

  @UiThread
  public TopicEditFragment_ViewBinding(final TopicEditFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable row: the row is looked up once, cast into the
    // fragment field, remembered, and given the click listener.
    View view;
    target.tvTitleLength = Utils.findRequiredViewAsType(source, R.id.tv_title_length, "field 'tvTitleLength'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.topicLevel = Utils.findRequiredViewAsType(source, R.id.topic_level, "field 'topicLevel'", CustomRadioGroup.class);
    // The description names both the field and the method, so the error message for a failed
    // lookup points at both.
    view = Utils.findRequiredView(source, R.id.ll_dept, "field 'llDept' and method 'onViewClicked'");
    target.llDept = Utils.castView(view, R.id.ll_dept, "field 'llDept'", LinearLayout.class);
    viewll_dept = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.topicTeam = Utils.findRequiredViewAsType(source, R.id.topic_team, "field 'topicTeam'", CustomRadioGroup.class);
    view = Utils.findRequiredView(source, R.id.ll_person, "field 'llPerson' and method 'onViewClicked'");
    target.llPerson = Utils.castView(view, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
    viewll_person = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tvBeginTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_begin_time, "field 'llBeginTime' and method 'onViewClicked'");
    target.llBeginTime = Utils.castView(view, R.id.ll_begin_time, "field 'llBeginTime'", LinearLayout.class);
    viewll_begin_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onViewClicked'");
    target.llEndTime = Utils.castView(view, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
    viewll_end_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topicVisible = Utils.findRequiredViewAsType(source, R.id.topic_visible, "field 'topicVisible'", CustomRadioGroup.class);
    target.llTopicVisible = Utils.findRequiredViewAsType(source, R.id.ll_topic_visible, "field 'llTopicVisible'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvContentLength = Utils.findRequiredViewAsType(source, R.id.tv_content_length, "field 'tvContentLength'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicEditFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleLength = null;
    target.etTitle = null;
    target.topicLevel = null;
    target.llDept = null;
    target.tvDept = null;
    target.topicTeam = null;
    target.llPerson = null;
    target.tvPerson = null;
    target.tvBeginTime = null;
    target.llBeginTime = null;
    target.tvEndTime = null;
    target.llEndTime = null;
    target.topicVisible = null;
    target.llTopicVisible = null;
    target.etContent = null;
    target.tvContentLength = null;
    target.recyclerView = null;

    // Listeners are removed first so the row views no longer call into the fragment, and then the
    // references are dropped.
    viewll_dept.setOnClickListener(null);
    viewll_dept = null;
    viewll_person.setOnClickListener(null);
    viewll_person = null;
    viewll_begin_time.setOnClickListener(null);
    viewll_begin_time = null;
    viewll_end_time.setOnClickListener(null);
    viewll_end_time = null;
  }
}
