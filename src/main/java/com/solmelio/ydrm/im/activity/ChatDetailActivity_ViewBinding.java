/*
 * Binds ChatDetailActivity's name label and two clickable views, chat_config and back_rl, and
 * routes both clicks through debounced listeners to target.OnClick. unbind reverses this once: it
 * nulls the activity's two fields, detaches both listeners and throws if called again.
 */
package com.solmelio.ydrm.im.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.ydrm.im.R;

/**
 * Binds ChatDetailActivity's views by id. Each required lookup throws if its view is missing from
 * the layout.
 */
public class ChatDetailActivity_ViewBinding implements Unbinder {
  private ChatDetailActivity target;

  /**
   * back_rl has no activity field, so this private reference is the only way unbind can reach it
   * to clear its listener.
   */
  private View backRlView;
  private View chat_configView;

  @UiThread
  public ChatDetailActivity_ViewBinding(ChatDetailActivity target) {
    // Binds against the window's decor view, so every bound ID must be somewhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatDetailActivity_ViewBinding(final ChatDetailActivity target, View source) {
    this.target = target;

    View view;
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chat_config, "field 'chat_config' and method 'OnClick'");
    target.chat_config = Utils.castView(view, R.id.chat_config, "field 'chat_config'", ImageView.class);
    chat_configView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler here is OnClick with a capital O, and both views share it, so it has to
        // branch on p0's id.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_rl, "method 'OnClick'");
    backRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatDetailActivity target = this.target;
    // target is null only after an earlier unbind, so this check makes a second call throw instead
    // of calling setOnClickListener on already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.chat_config = null;

    backRlView.setOnClickListener(null);
    backRlView = null;
    chat_configView.setOnClickListener(null);
    chat_configView = null;
  }
}
