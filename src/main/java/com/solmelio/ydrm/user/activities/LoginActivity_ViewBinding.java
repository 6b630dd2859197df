/*
 * Attaches LoginActivity's views through ButterKnife. Fourteen activity fields are filled, and
 * eight views forward their taps to one onClick(View) handler, which receives the tapped view.
 * Every lookup is required, so a layout missing any of these ids, or holding a different widget
 * type, fails in the constructor. unbind undoes all of this by nulling the fields and detaching
 * each listener, and it can be called only once.
 */
package com.solmelio.ydrm.user.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.ydrm.user.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The eight view fields exist only so unbind can detach the listeners; several of them point at
   * the same objects as the activity's own fields.
   */
  private View viewUserLoginRetrievePass;

  private View viewUserLoginBtn;

  private View viewUserLoginFingerPrint;

  private View viewIcClearPhone;

  private View viewIcClearPass;

  private View viewTvUserTerms;

  private View viewTvPrivacyAgreement;

  private View viewTvSelected;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once and reused for both the field cast and the listener,
    // so the field and the listener always refer to the same view.
    view = Utils.findRequiredView(source, R.id.user_login_finger_print, "field 'mFingerPrintImageView' and method 'onClick'");
    target.mFingerPrintImageView = Utils.castView(view, R.id.user_login_finger_print, "field 'mFingerPrintImageView'", ImageView.class);
    viewUserLoginFingerPrint = view;
    // The debouncing listener ignores further taps until a re-enable posted to the main thread
    // runs, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The clear-phone and clear-password icons share the same handler as every other clickable
    // view here.
    view = Utils.findRequiredView(source, R.id.ic_clear_phone, "field 'ivClear' and method 'onClick'");
    target.ivClear = Utils.castView(view, R.id.ic_clear_phone, "field 'ivClear'", ImageView.class);
    viewIcClearPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_clear_pass, "field 'ivPassClear' and method 'onClick'");
    target.ivPassClear = Utils.castView(view, R.id.ic_clear_pass, "field 'ivPassClear'", ImageView.class);
    viewIcClearPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The phone and password inputs get fields only; no click listener is attached to them here.
    target.mUserNum = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'mUserNum'", EditText.class);
    target.mUserPass = Utils.findRequiredViewAsType(source, R.id.user_pass, "field 'mUserPass'", EditText.class);
    // mUserLoginBtn is cast to Button; a layout that uses another widget type for this id throws
    // here.
    view = Utils.findRequiredView(source, R.id.user_login_btn, "field 'mUserLoginBtn' and method 'onClick'");
    target.mUserLoginBtn = Utils.castView(view, R.id.user_login_btn, "field 'mUserLoginBtn'", Button.class);
    viewUserLoginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The seek bar, its status text and its done icon get fields but no listener from this
    // binding.
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.sb_default, "field 'mSeekBar'", SeekBar.class);
    target.mSeekShow = Utils.findRequiredViewAsType(source, R.id.tv_seekbar_status, "field 'mSeekShow'", TextView.class);
    target.mLoginPrompt = Utils.findRequiredViewAsType(source, R.id.login_prompt, "field 'mLoginPrompt'", TextView.class);
    target.headerImg = Utils.findRequiredViewAsType(source, R.id.iv_header_img, "field 'headerImg'", ImageView.class);
    target.mSeekBarDone = Utils.findRequiredViewAsType(source, R.id.iv_done_finger, "field 'mSeekBarDone'", ImageView.class);
    // The privacy, selection and terms texts each also forward their taps to onClick.
    view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "field 'mTvPrivacy' and method 'onClick'");
    target.mTvPrivacy = Utils.castView(view, R.id.tv_privacy_agreement, "field 'mTvPrivacy'", TextView.class);
    viewTvPrivacyAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selected, "field 'mTvSelected' and method 'onClick'");
    target.mTvSelected = Utils.castView(view, R.id.tv_selected, "field 'mTvSelected'", TextView.class);
    viewTvSelected = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_terms, "field 'mTvTerm' and method 'onClick'");
    target.mTvTerm = Utils.castView(view, R.id.tv_user_terms, "field 'mTvTerm'", TextView.class);
    viewTvUserTerms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Retrieve-password has no activity field; viewUserLoginRetrievePass is its only reference.
    view = Utils.findRequiredView(source, R.id.user_login_retrieve_pass, "method 'onClick'");
    viewUserLoginRetrievePass = view;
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
    // The local copy lets the fields be cleared after this.target is nulled.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws, because target is now null.
    this.target = null;

    target.mFingerPrintImageView = null;
    target.ivClear = null;
    target.ivPassClear = null;
    target.mUserNum = null;
    target.mUserPass = null;
    target.mUserLoginBtn = null;
    target.mSeekBar = null;
    target.mSeekShow = null;
    target.mLoginPrompt = null;
    target.headerImg = null;
    target.mSeekBarDone = null;
    target.mTvPrivacy = null;
    target.mTvSelected = null;
    target.mTvTerm = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity; each pair is
    // independent, so their order does not matter.
    viewUserLoginRetrievePass.setOnClickListener(null);
    viewUserLoginRetrievePass = null;
    viewUserLoginBtn.setOnClickListener(null);
    viewUserLoginBtn = null;
    viewUserLoginFingerPrint.setOnClickListener(null);
    viewUserLoginFingerPrint = null;
    viewIcClearPhone.setOnClickListener(null);
    viewIcClearPhone = null;
    viewIcClearPass.setOnClickListener(null);
    viewIcClearPass = null;
    viewTvUserTerms.setOnClickListener(null);
    viewTvUserTerms = null;
    viewTvPrivacyAgreement.setOnClickListener(null);
    viewTvPrivacyAgreement = null;
    viewTvSelected.setOnClickListener(null);
    viewTvSelected = null;
  }
}
