/*
 * Binds TopicEditNewActivity's view fields by id from a root view. Clicks on five containers
 * (department, person, begin time, end time, related clue) are routed to the activity's
 * onViewClicked. The constructor fills every field and keeps the five clickable views, so unbind
 * can later detach their listeners. unbind nulls the activity's fields and may run only once.
 */
package com.solmelio.ydrm.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.ydrm.common.widget.CustomRadioGroup;
import com.solmelio.ydrm.work.R;

/**
 * Binds the TopicEditNewActivity's views and click handlers; unbind clears them again.
 */
public class TopicEditNewActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings were already
   * released.
   */
  private TopicEditNewActivity target;

  /**
   * The clickable views are held here separately so unbind can still remove their listeners after
   * the target's fields have been nulled.
   */
  private View viewll_dept;

  private View viewll_person;

  private View viewll_begin_time;

  private View viewll_end_time;

  private View viewll_rel_clue;

  @UiThread
  public TopicEditNewActivity_ViewBinding(TopicEditNewActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired lookup throws if the id is missing or the view has another type. The quoted
   * text names the field or method in that error.
   */
  @UiThread
  public TopicEditNewActivity_ViewBinding(final TopicEditNewActivity target, View source) {
    this.target = target;

    View view;
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.topicLevel = Utils.findRequiredViewAsType(source, R.id.topic_level, "field 'topicLevel'", CustomRadioGroup.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.llTopicVisible = Utils.findRequiredViewAsType(source, R.id.ll_topic_visible, "field 'llTopicVisible'", LinearLayout.class);
    // The view is looked up once as a plain View, then cast for the field, so the same object is
    // both the bound field and the click source.
    view = Utils.findRequiredView(source, R.id.ll_dept, "field 'llDept' and method 'onViewClicked'");
    target.llDept = Utils.castView(view, R.id.ll_dept, "field 'llDept'", LinearLayout.class);
    viewll_dept = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread, so
    // a quick double tap calls onViewClicked once. The tapped view is passed on, so the shared
    // handler receives the container that was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLeftBtn = Utils.findRequiredViewAsType(source, R.id.mLeftBtn, "field 'mLeftBtn'", ImageButton.class);
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", TextView.class);
    target.mTvConfig = Utils.findRequiredViewAsType(source, R.id.tv_config, "field 'mTvConfig'", TextView.class);
    target.topicTeam = Utils.findRequiredViewAsType(source, R.id.topic_team, "field 'topicTeam'", CustomRadioGroup.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_person, "field 'llPerson' and method 'onViewClicked'");
    target.llPerson = Utils.castView(view, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
    viewll_person = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tvBeginTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.topicVisible = Utils.findRequiredViewAsType(source, R.id.topic_visible, "field 'topicVisible'", CustomRadioGroup.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.ibtAdd = Utils.findRequiredViewAsType(source, R.id.ibt_add, "field 'ibtAdd'", ImageButton.class);
    target.tvTitleLength = Utils.findRequiredViewAsType(source, R.id.tv_title_length, "field 'tvTitleLength'", TextView.class);
    target.tvContentLength = Utils.findRequiredViewAsType(source, R.id.tv_content_length, "field 'tvContentLength'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
    // Begin and end time containers use the same pattern and the same shared click handler as the
    // department and person rows.
    view = Utils.findRequiredView(source, R.id.ll_begin_time, "field 'llBeginTime' and method 'onViewClicked'");
    target.llBeginTime = Utils.castView(view, R.id.ll_begin_time, "field 'llBeginTime'", LinearLayout.class);
    viewll_begin_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onViewClicked'");
    target.llEndTime = Utils.castView(view, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
    viewll_end_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlClue is a plain RecyclerView, while recyclerView above is an LRecyclerView. The type given
    // here must match the layout.
    target.rlClue = Utils.findRequiredViewAsType(source, R.id.rl_clue, "field 'rlClue'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_rel_clue, "field 'llRelClue' and method 'onViewClicked'");
    // This container is a RelativeLayout, unlike the other four clickable containers, which are
    // LinearLayouts.
    target.llRelClue = Utils.castView(view, R.id.ll_rel_clue, "field 'llRelClue'", RelativeLayout.class);
    viewll_rel_clue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClueName = Utils.findRequiredViewAsType(source, R.id.tv_clue_name, "field 'tvClueName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicEditNewActivity target = this.target;
    // A second unbind throws instead of repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding no longer holds the activity.
    this.target = null;

    // Nulling every field releases the views from the activity. Any use of a field after unbind
    // then fails with a NullPointerException.
    target.etTitle = null;
    target.topicLevel = null;
    target.tvDept = null;
    target.llTopicVisible = null;
    target.llDept = null;
    target.mLeftBtn = null;
    target.mTvSave = null;
    target.mTvConfig = null;
    target.topicTeam = null;
    target.tvPerson = null;
    target.llPerson = null;
    target.tvBeginTime = null;
    target.tvEndTime = null;
    target.topicVisible = null;
    target.etContent = null;
    target.ibtAdd = null;
    target.tvTitleLength = null;
    target.tvContentLength = null;
    target.recyclerView = null;
    target.llBeginTime = null;
    target.llEndTime = null;
    target.rlClue = null;
    target.llRelClue = null;
    target.tvClueName = null;

    // The listeners must be removed, because each anonymous listener captured the target activity.
    viewll_dept.setOnClickListener(null);
    viewll_dept = null;
    viewll_person.setOnClickListener(null);
    viewll_person = null;
    viewll_begin_time.setOnClickListener(null);
    viewll_begin_time = null;
    viewll_end_time.setOnClickListener(null);
    viewll_end_time = null;
    viewll_rel_clue.setOnClickListener(null);
    viewll_rel_clue = null;
  }
}
