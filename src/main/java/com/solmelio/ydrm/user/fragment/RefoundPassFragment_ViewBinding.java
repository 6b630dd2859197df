/*
 * Binds RefoundPassFragment's title, both password inputs and confirm button from the given view.
 * Confirm clicks reach the fragment's onClick through a debouncing listener. The button view is
 * kept in view7f0b0489 so that unbind can remove its listener. unbind nulls all four fields and
 * throws if called again.
 */
package com.solmelio.ydrm.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.ydrm.user.R;
import com.solmelio.ydrm.user.widget.ClearableEditText;

public class RefoundPassFragment_ViewBinding implements Unbinder {
  private RefoundPassFragment target;

  private View view7f0b0489;

  @UiThread
  public RefoundPassFragment_ViewBinding(final RefoundPassFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view has a different type, so the layout must
    // contain all four ids.
    target.title = Utils.findRequiredViewAsType(source, R.id.user_retrieve_title, "field 'title'", TextView.class);
    target.ceRefPass = Utils.findRequiredViewAsType(source, R.id.user_ref_pass, "field 'ceRefPass'", ClearableEditText.class);
    target.ceRefPassAgain = Utils.findRequiredViewAsType(source, R.id.user_ref_pass_again, "field 'ceRefPassAgain'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.user_retrieve_confirm, "field 'mButton' and method 'onClick'");
    target.mButton = Utils.castView(view, R.id.user_retrieve_confirm, "field 'mButton'", Button.class);
    view7f0b0489 = view;
    // The anonymous listener captures target, so unbind must remove it to release the fragment.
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
    RefoundPassFragment target = this.target;
    // target serves as the bound flag: it is cleared before the fields, so a repeat call fails at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ceRefPass = null;
    target.ceRefPassAgain = null;
    target.mButton = null;

    view7f0b0489.setOnClickListener(null);
    view7f0b0489 = null;
  }
}
