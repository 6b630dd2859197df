/*
 * Binds CreateManusActivity's views and clicks. The constructor looks up four required views,
 * stores them in the activity's fields, and routes taps on the back and temp-save views to
 * onViewClicked. unbind clears those fields and listeners, and it may run only once per binding.
 */
package com.solmelio.ydrm.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.ydrm.work.R;

public class CreateManusActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private CreateManusActivity target;

  /**
   * Kept so unbind can remove the click listener later.
   */
  private View viewIvBack;

  private View viewTvTempSave;

  @UiThread
  public CreateManusActivity_ViewBinding(CreateManusActivity target) {
    // Searches the whole window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateManusActivity_ViewBinding(final CreateManusActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.ed_new_title, "field 'editTitle'", EditText.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.tv_char_count, "field 'mCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_temp_save, "method 'onViewClicked'");
    viewTvTempSave = view;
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
    CreateManusActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSave = null;
    target.tvSubmit = null;
    target.editTitle = null;
    target.mCount = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvTempSave.setOnClickListener(null);
    viewTvTempSave = null;
  }
}
