/*
 * Binds RefoundPassVCodeFragment's countdown label, phone and code inputs, and next-step button
 * from the given view. Clicks on the label and the button go to the fragment's single onClick. The
 * two clickable views are kept in fields so that unbind can strip their listeners. unbind then
 * clears all four fragment fields and rejects a second call.
 */
package com.solmelio.ydrm.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.ydrm.user.R;
import com.solmelio.ydrm.user.widget.ClearableEditText;

public class RefoundPassVCodeFragment_ViewBinding implements Unbinder {
  private RefoundPassVCodeFragment target;

  private View view7f0b0495;

  private View view7f0b0489;

  @UiThread
  public RefoundPassVCodeFragment_ViewBinding(final RefoundPassVCodeFragment target, View source) {
    this.target = target;

    View view;
    // Throws, naming both the field and the method, if the layout lacks this id; castView then
    // checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.verify_code_cut, "field 'verifyCodeCut' and method 'onClick'");
    target.verifyCodeCut = Utils.castView(view, R.id.verify_code_cut, "field 'verifyCodeCut'", TextView.class);
    view7f0b0495 = view;
    // Forwards the clicked view itself, so onClick can tell the label from the next-step button by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cePhoneNum = Utils.findRequiredViewAsType(source, R.id.user_ref_phone, "field 'cePhoneNum'", ClearableEditText.class);
    target.ceVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'ceVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.user_retrieve_confirm, "field 'mButton' and method 'onClick'");
    target.mButton = Utils.castView(view, R.id.user_retrieve_confirm, "field 'mButton'", Button.class);
    view7f0b0489 = view;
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
    RefoundPassVCodeFragment target = this.target;
    // Throws on a second call, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verifyCodeCut = null;
    target.cePhoneNum = null;
    target.ceVerifyCode = null;
    target.mButton = null;

    // Removing each listener drops its captured reference to the fragment before the field is
    // nulled.
    view7f0b0495.setOnClickListener(null);
    view7f0b0495 = null;
    view7f0b0489.setOnClickListener(null);
    view7f0b0489 = null;
  }
}
