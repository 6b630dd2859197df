/*
 * Connects ModifyPassFromMeFragment's view fields to the views in its layout and routes clicks on
 * the confirm button and the countdown label to the fragment's onClick. The constructor looks up
 * each view by id, casts it and assigns it. It keeps the two clickable views in fields so that
 * unbind can detach their listeners. unbind clears every assigned field and listener, and it can
 * run only once.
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

public class ModifyPassFromMeFragment_ViewBinding implements Unbinder {
  private ModifyPassFromMeFragment target;

  private View view7f0b0489;

  private View view7f0b0495;

  @UiThread
  public ModifyPassFromMeFragment_ViewBinding(final ModifyPassFromMeFragment target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field if the id is missing from the layout or the view has
    // another type.
    target.mPhoneNum = Utils.findRequiredViewAsType(source, R.id.user_show_phone_num, "field 'mPhoneNum'", TextView.class);
    target.newPass = Utils.findRequiredViewAsType(source, R.id.user_ret_new_pass, "field 'newPass'", ClearableEditText.class);
    target.newPassAgain = Utils.findRequiredViewAsType(source, R.id.user_ret_new_pass_again, "field 'newPassAgain'", ClearableEditText.class);
    target.verifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'verifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.user_retrieve_confirm, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = Utils.castView(view, R.id.user_retrieve_confirm, "field 'confirmBtn'", Button.class);
    view7f0b0489 = view;
    // DebouncingOnClickListener collapses rapid repeated taps, then forwards the clicked view to
    // the shared onClick, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.verify_code_cut, "field 'verifyCodeCutDown' and method 'onClick'");
    target.verifyCodeCutDown = Utils.castView(view, R.id.verify_code_cut, "field 'verifyCodeCutDown'", TextView.class);
    view7f0b0495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPassPrompt = Utils.findRequiredViewAsType(source, R.id.tv_pass_prompt, "field 'tvPassPrompt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPassFromMeFragment target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneNum = null;
    target.newPass = null;
    target.newPassAgain = null;
    target.verifyCode = null;
    target.confirmBtn = null;
    target.verifyCodeCutDown = null;
    target.tvPassPrompt = null;

    // Each anonymous listener captures target, so removing it stops the views from holding the
    // fragment.
    view7f0b0489.setOnClickListener(null);
    view7f0b0489 = null;
    view7f0b0495.setOnClickListener(null);
    view7f0b0495 = null;
  }
}
