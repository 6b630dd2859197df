/*
 * Binds CreatTeamTaskActivity's annotated fields to views found by id, and routes clicks on the
 * two picker rows to onViewClicked through ButterKnife's debouncing listener. The target and both
 * clickable views are kept so that unbind can clear every reference and detach the listeners.
 */
package com.solmelio.ydrm.im.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.ydrm.im.R;

public class CreatTeamTaskActivity_ViewBinding implements Unbinder {
  private CreatTeamTaskActivity target;

  /**
   * Held only so unbind can remove the click listener from this row.
   */
  private View llPersonView;

  private View llTeamView;

  @UiThread
  public CreatTeamTaskActivity_ViewBinding(CreatTeamTaskActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatTeamTaskActivity_ViewBinding(final CreatTeamTaskActivity target, View source) {
    this.target = target;

    View view;
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvTitleLength = Utils.findRequiredViewAsType(source, R.id.tv_title_length, "field 'tvTitleLength'", TextView.class);
    // The same view supplies both the llPerson field and the click handler, so it is found once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.ll_person, "field 'llPerson' and method 'onViewClicked'");
    target.llPerson = Utils.castView(view, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
    llPersonView = view;
    // A debouncing listener drops a second click that arrives too soon after the first, which
    // keeps the picker from opening twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCharger = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvCharger'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_person_team, "field 'llTeam' and method 'onViewClicked'");
    target.llTeam = Utils.castView(view, R.id.ll_person_team, "field 'llTeam'", LinearLayout.class);
    llTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tv_person_team, "field 'tvTeam'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatTeamTaskActivity target = this.target;
    // A second unbind fails loudly instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.tvTitleLength = null;
    target.llPerson = null;
    target.tvCharger = null;
    target.llTeam = null;
    target.tvTeam = null;

    // Listeners are detached as well as nulled because they capture the activity as target.
    llPersonView.setOnClickListener(null);
    llPersonView = null;
    llTeamView.setOnClickListener(null);
    llTeamView = null;
  }
}
