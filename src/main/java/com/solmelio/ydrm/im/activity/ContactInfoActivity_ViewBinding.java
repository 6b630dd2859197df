/*
 * Binds ContactInfoActivity's view fields to views found under a root view and routes clicks on
 * four of them to the activity's onViewClick through debouncing listeners. The single-argument
 * constructor uses the window's decor view as the root; unbind must be called once to clear every
 * field and listener.
 */
package com.solmelio.ydrm.im.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.ydrm.common.widget.AvatarView;
import com.solmelio.ydrm.im.R;

public class ContactInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which doubles as the guard against unbinding twice.
   */
  private ContactInfoActivity target;

  /**
   * These clickable views are kept so unbind can remove the listeners set on them.
   */
  private View addTopTvView;

  private View chatTvView;

  private View phoneTvView;

  private View leftCloseView;

  @UiThread
  public ContactInfoActivity_ViewBinding(ContactInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactInfoActivity_ViewBinding(final ContactInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the field, stored, and given its
    // listener.
    View view;
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", AvatarView.class);
    // The text names both the field and the method, so a missing view fails with a message showing
    // what needed it.
    view = Utils.findRequiredView(source, R.id.add_top_tv, "field 'addTopTv' and method 'onViewClick'");
    target.addTopTv = Utils.castView(view, R.id.add_top_tv, "field 'addTopTv'", TextView.class);
    addTopTvView = view;
    // The debouncing listener drops clicks that arrive in rapid succession, so a double tap calls
    // onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.topTv = Utils.findRequiredViewAsType(source, R.id.top_tv, "field 'topTv'", TextView.class);
    target.orgTv = Utils.findRequiredViewAsType(source, R.id.org_tv, "field 'orgTv'", TextView.class);
    target.companyTv = Utils.findRequiredViewAsType(source, R.id.company_tv, "field 'companyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chat_tv, "field 'chatTv' and method 'onViewClick'");
    target.chatTv = Utils.castView(view, R.id.chat_tv, "field 'chatTv'", TextView.class);
    chatTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_tv, "field 'phoneTv' and method 'onViewClick'");
    target.phoneTv = Utils.castView(view, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    phoneTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_close, "field 'left_close' and method 'onViewClick'");
    target.left_close = Utils.castView(view, R.id.left_close, "field 'left_close'", ImageButton.class);
    leftCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactInfoActivity target = this.target;
    // A second unbind throws instead of clearing already-null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.headView = null;
    target.addTopTv = null;
    target.topTv = null;
    target.orgTv = null;
    target.companyTv = null;
    target.chatTv = null;
    target.phoneTv = null;
    target.left_close = null;

    // Removing the listeners stops the views from keeping references to the activity after
    // unbinding.
    addTopTvView.setOnClickListener(null);
    addTopTvView = null;
    chatTvView.setOnClickListener(null);
    chatTvView = null;
    phoneTvView.setOnClickListener(null);
    phoneTvView = null;
    leftCloseView.setOnClickListener(null);
    leftCloseView = null;
  }
}
