/*
 * Looks up the edit form's views in a given view hierarchy, stores them in fields of a
 * ClueEditFragment, and routes clicks on the time, source and location containers to the
 * fragment's onViewClicked. The constructor must run before the fragment uses those fields. unbind
 * undoes all of this and may be called only once.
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

public class ClueEditFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fragment's fields. It is set to null once unbind runs, which
   * marks the bindings as cleared.
   */
  private ClueEditFragment target;

  /**
   * Holds the clickable container so unbind can detach its listener after the fragment field has
   * been nulled.
   */
  private View view2131624186;

  private View view2131624190;

  private View view2131624195;

  @UiThread
  public ClueEditFragment_ViewBinding(final ClueEditFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source or the view is not of the requested type; the quoted
    // text names the field in that error.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvTitleLength = Utils.findRequiredViewAsType(source, R.id.tv_title_length, "field 'tvTitleLength'", TextView.class);
    target.tvClueTime = Utils.findRequiredViewAsType(source, R.id.tv_clue_time, "field 'tvClueTime'", TextView.class);
    // The container is both a field and a click source, so it is found once, cast for the field,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_clue_time, "field 'llClueTime' and method 'onViewClicked'");
    target.llClueTime = Utils.castView(view, R.id.ll_clue_time, "field 'llClueTime'", LinearLayout.class);
    view2131624186 = view;
    // ButterKnife's debouncing listener drops a further click that arrives before it re-enables
    // itself, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three containers call the same handler, so the fragment must tell them apart by the
        // view passed in.
        target.onViewClicked(p0);
      }
    });
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_source, "field 'llSource' and method 'onViewClicked'");
    target.llSource = Utils.castView(view, R.id.ll_source, "field 'llSource'", LinearLayout.class);
    view2131624190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    view2131624195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLoaction = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLoaction'", TextView.class);
    target.clueTypes = Utils.findRequiredViewAsType(source, R.id.clue_types, "field 'clueTypes'", CustomRadioGroup.class);
    target.cluePriorities = Utils.findRequiredViewAsType(source, R.id.clue_priorities, "field 'cluePriorities'", CustomRadioGroup.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvContentLength = Utils.findRequiredViewAsType(source, R.id.tv_content_length, "field 'tvContentLength'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_attach, "field 'recyclerView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClueEditFragment target = this.target;
    // Because target is nulled just below, a second unbind call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references to the views.
    target.etTitle = null;
    target.tvTitleLength = null;
    target.tvClueTime = null;
    target.llClueTime = null;
    target.tvSource = null;
    target.llSource = null;
    target.llLocation = null;
    target.tvLoaction = null;
    target.clueTypes = null;
    target.cluePriorities = null;
    target.etContent = null;
    target.tvContentLength = null;
    target.recyclerView = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them the fragment, reachable.
    view2131624186.setOnClickListener(null);
    view2131624186 = null;
    view2131624190.setOnClickListener(null);
    view2131624190 = null;
    view2131624195.setOnClickListener(null);
    view2131624195 = null;
  }
}
