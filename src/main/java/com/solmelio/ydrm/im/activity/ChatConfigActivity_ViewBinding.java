/*
 * Binds ChatConfigActivity's widgets and click handling in the constructor and undoes the binding
 * in unbind. For each widget, the constructor finds the view in source and casts it into the
 * activity's field. For clickable views it also keeps the raw View in a private field and attaches
 * a DebouncingOnClickListener that forwards to target.onClick. unbind nulls those fields and
 * detaches the listeners. It works only once per binding, because a second call finds target
 * already null and throws.
 */
package com.solmelio.ydrm.im.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.ydrm.common.widget.AvatarView;
import com.solmelio.ydrm.im.R;

/**
 * Binds ChatConfigActivity's views by id. Each required lookup throws if its view is missing from
 * the layout.
 */
public class ChatConfigActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind, which nulls it; a later unbind sees the null and throws.
   */
  private ChatConfigActivity target;

  /**
   * Clickable views are also kept here, apart from the activity's fields, so unbind can detach
   * their listeners. ll_view and ll_clear_msg have no activity field, so these references are the
   * only way to reach them.
   */
  private View leftBtnView;
  private View addIvView;
  private View nameViewView;
  private View llViewView;
  private View findMsgTvView;
  private View llClearMsgView;
  private View exitGroupTvView;
  private View ll_moreView;

  @UiThread
  public ChatConfigActivity_ViewBinding(ChatConfigActivity target) {
    // Binds against the window's decor view, so every bound ID must be somewhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatConfigActivity_ViewBinding(final ChatConfigActivity target, View source) {
    this.target = target;

    // The same variable is reused for each clickable view: the lookup stores the view here, then
    // it is cast into the field, saved in its private reference and given its listener.
    View view;
    // Views without a click handler are found and cast in one call and need no private reference,
    // since unbind only nulls their fields.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    // The description names both the field and the method, so if add_iv is missing from the layout
    // the failure message points to both.
    view = Utils.findRequiredView(source, R.id.add_iv, "field 'addIv' and method 'onClick'");
    // castView checks that the found view really is an ImageView and fails with the id and
    // description if the layout holds a different widget type.
    target.addIv = Utils.castView(view, R.id.add_iv, "field 'addIv'", ImageView.class);
    addIvView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight clickable views call the same onClick, which has to tell them apart by p0's
        // id.
        target.onClick(p0);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.groupNameTv = Utils.findRequiredViewAsType(source, R.id.group_name_tv, "field 'groupNameTv'", TextView.class);
    target.topSwitch = Utils.findRequiredViewAsType(source, R.id.top_switch, "field 'topSwitch'", Switch.class);
    target.personalView = Utils.findRequiredViewAsType(source, R.id.personal_view, "field 'personalView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'll_more' and method 'onClick'");
    target.ll_more = Utils.castView(view, R.id.ll_more, "field 'll_more'", LinearLayout.class);
    ll_moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.exit_group, "field 'exitGroupTv' and method 'onClick'");
    target.exitGroupTv = Utils.castView(view, R.id.exit_group, "field 'exitGroupTv'", TextView.class);
    exitGroupTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.avatarViewText = Utils.findRequiredViewAsType(source, R.id.avatar_view_text, "field 'avatarViewText'", AvatarView.class);
    // The id is name_rl, but the cast is to LinearLayout; castView checks the widget's actual
    // class, not the id's name. The same applies to ll_find_msg below.
    view = Utils.findRequiredView(source, R.id.name_rl, "field 'nameView' and method 'onClick'");
    target.nameView = Utils.castView(view, R.id.name_rl, "field 'nameView'", LinearLayout.class);
    nameViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_find_msg, "field 'findMsgTv' and method 'onClick'");
    target.findMsgTv = Utils.castView(view, R.id.ll_find_msg, "field 'findMsgTv'", LinearLayout.class);
    findMsgTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onClick'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageView.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_view is looked up only to attach its click listener; the activity has no field for it, so
    // no cast is needed. ll_clear_msg below works the same way.
    view = Utils.findRequiredView(source, R.id.ll_view, "method 'onClick'");
    llViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_msg, "method 'onClick'");
    llClearMsgView = view;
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
    // target is copied to a local before the field is nulled, so the rest of unbind can still
    // reach the activity while any later call sees null.
    ChatConfigActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references so it no longer holds these views after unbind.
    target.titleTv = null;
    target.addIv = null;
    target.nameTv = null;
    target.groupNameTv = null;
    target.topSwitch = null;
    target.personalView = null;
    target.ll_more = null;
    target.headView = null;
    target.exitGroupTv = null;
    target.avatarViewText = null;
    target.nameView = null;
    target.recyclerView = null;
    target.findMsgTv = null;
    target.leftBtn = null;

    // Each listener is an anonymous class that holds target, so it is removed before the reference
    // is dropped; a listener left on a view would keep the activity reachable through that view.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    addIvView.setOnClickListener(null);
    addIvView = null;
    nameViewView.setOnClickListener(null);
    nameViewView = null;
    llViewView.setOnClickListener(null);
    llViewView = null;
    findMsgTvView.setOnClickListener(null);
    findMsgTvView = null;
    llClearMsgView.setOnClickListener(null);
    llClearMsgView = null;
    exitGroupTvView.setOnClickListener(null);
    exitGroupTvView = null;
    ll_moreView.setOnClickListener(null);
    ll_moreView = null;
  }
}
