/*
 * Looks up the `ClueDetailFragment`'s five views by id in the source view and assigns them to its
 * fields, then nulls them again on `unbind`. Each lookup fails at bind time if the id is absent or
 * the view has another type. A binding is single-use: after `unbind` clears it, a second `unbind`
 * throws.
 */
package com.solmelio.ydrm.work.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.ydrm.work.R;

/**
 * Binds the ClueDetailFragment's title, type, time, content and attachment list.
 */
public class ClueDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by `unbind`; a null value marks the binding as already
   * released.
   */
  private ClueDetailFragment target;

  @UiThread
  public ClueDetailFragment_ViewBinding(ClueDetailFragment target, View source) {
    this.target = target;

    // ButterKnife's `findRequiredViewAsType` throws if the view is missing or cannot be cast. The
    // quoted field name is only used in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClueDetailFragment target = this.target;
    // Calling `unbind` twice is treated as a usage error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer holds the
    // fragment.
    this.target = null;

    target.tvTitle = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvContent = null;
    target.recyclerView = null;
  }
}
