/*
 * Connects AudioFragment's @BindView fields to the views in its layout and sends clicks on
 * cancel_tv and hangup_tv to onClick. The constructor looks up each view by id and fails if one is
 * missing or of the wrong type. unbind reverses this by nulling every field and detaching the two
 * click listeners.
 */
package com.solmelio.ydrm.im.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.ydrm.im.R;

public class AudioFragment_ViewBinding implements Unbinder {
  private AudioFragment target;

  /**
   * Kept so unbind can detach the cancel button's listener.
   */
  private View view2131427470;

  /**
   * Kept so unbind can detach the hangup button's listener.
   */
  private View view2131427673;

  @UiThread
  public AudioFragment_ViewBinding(final AudioFragment target, View source) {
    this.target = target;

    View view;
    target.callView = Utils.findRequiredViewAsType(source, R.id.call_view, "field 'callView'", RelativeLayout.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.waitingTv = Utils.findRequiredViewAsType(source, R.id.waiting_tv, "field 'waitingTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onClick'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    view2131427470 = view;
    // DebouncingOnClickListener drops a click that comes right after another, so one double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.incallView = Utils.findRequiredViewAsType(source, R.id.incall_view, "field 'incallView'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.chatTime = Utils.findRequiredViewAsType(source, R.id.chat_time, "field 'chatTime'", TextView.class);
    target.muteTv = Utils.findRequiredViewAsType(source, R.id.mute_tv, "field 'muteTv'", CheckBox.class);
    target.freehandTv = Utils.findRequiredViewAsType(source, R.id.freehand_tv, "field 'freehandTv'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.hangup_tv, "field 'hangupBtn' and method 'onClick'");
    target.hangupBtn = Utils.castView(view, R.id.hangup_tv, "field 'hangupBtn'", TextView.class);
    view2131427673 = view;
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
    AudioFragment target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.callView = null;
    target.headIv = null;
    target.nameTv = null;
    target.waitingTv = null;
    target.cancelTv = null;
    target.incallView = null;
    target.recyclerView = null;
    target.chatTime = null;
    target.muteTv = null;
    target.freehandTv = null;
    target.hangupBtn = null;

    // Listeners are removed so the views no longer hold a reference back to the fragment.
    view2131427470.setOnClickListener(null);
    view2131427470 = null;
    view2131427673.setOnClickListener(null);
    view2131427673 = null;
  }
}
