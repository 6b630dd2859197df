/*
 * Looks up the six views of a ModifyPassFirstLoginFragment inside the given source view and stores
 * them in its fields. It fails if any view is missing or of the wrong type. The confirm button and
 * the send-code text also get debouncing listeners that forward to the fragment's onClick. unbind
 * nulls every field, detaches both listeners, and throws if called a second time.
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

public class ModifyPassFirstLoginFragment_ViewBinding implements Unbinder {
  private ModifyPassFirstLoginFragment target;

  /**
   * Holds the confirm button so unbind can remove its listener.
   */
  private View view7f0b0489;

  /**
   * Holds the send-code text view for the same reason.
   */
  private View view7f0b0495;

  @UiThread
  public ModifyPassFirstLoginFragment_ViewBinding(final ModifyPassFirstLoginFragment target,
      View source) {
    this.target = target;

    View view;
    target.newPass = Utils.findRequiredViewAsType(source, R.id.user_ret_new_pass, "field 'newPass'", ClearableEditText.class);
    target.newPassAgain = Utils.findRequiredViewAsType(source, R.id.user_ret_new_pass_again, "field 'newPassAgain'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.user_retrieve_confirm, "field 'mRetrieveConfirm' and method 'onClick'");
    // The same looked-up view serves both as the typed field and as the click target.
    target.mRetrieveConfirm = Utils.castView(view, R.id.user_retrieve_confirm, "field 'mRetrieveConfirm'", Button.class);
    view7f0b0489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.verify_code_cut, "field 'verifyCodeCut' and method 'onClick'");
    target.verifyCodeCut = Utils.castView(view, R.id.verify_code_cut, "field 'verifyCodeCut'", TextView.class);
    view7f0b0495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    target.mPhoneNum = Utils.findRequiredViewAsType(source, R.id.user_show_phone_num, "field 'mPhoneNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets this.target be cleared before the fragment's fields are nulled through it.
    ModifyPassFirstLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newPass = null;
    target.newPassAgain = null;
    target.mRetrieveConfirm = null;
    target.verifyCodeCut = null;
    target.etVerifyCode = null;
    target.mPhoneNum = null;

    // Listeners are removed last, after the fragment no longer references these views.
    view7f0b0489.setOnClickListener(null);
    view7f0b0489 = null;
    view7f0b0495.setOnClickListener(null);
    view7f0b0495 = null;
  }
}
