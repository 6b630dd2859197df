/*
 * Binds VideoFragment's view fields to the views with matching ids in the inflated layout and
 * sends clicks on the cancel, hang-up, camera-switch and both preview views to target.onClick. The
 * constructor looks up each view through ButterKnife's Utils, which throws when an id is absent or
 * the view has the wrong type. The five clickable views are also held here, so unbind can detach
 * their listeners after the fragment's own fields have been cleared. unbind nulls every field it
 * set and may run only once.
 */
package com.solmelio.ydrm.im.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.ydrm.common.widget.AvatarView;
import com.solmelio.ydrm.im.R;

public class VideoFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private VideoFragment target;

  /**
   * Own references to the clickable views, because unbind nulls the matching target fields before
   * it removes these views' listeners.
   */
  private View cancelTvView;
  private View hangupTvView;
  private View cameraBtnView;
  private View largeLayoutView;
  private View smallerLayoutView;


  @UiThread
  public VideoFragment_ViewBinding(final VideoFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped, then cast, so one instance receives
    // both the field and the listener.
    View view;
    target.callView = Utils.findRequiredViewAsType(source, R.id.call_view, "field 'callView'", RelativeLayout.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    // The description string only goes into the exception message when the view cannot be found or
    // cast.
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onClick'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    cancelTvView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same target.onClick, which has to tell the views apart by
        // the view passed in.
        target.onClick(p0);
      }
    });
    target.incallView = Utils.findRequiredViewAsType(source, R.id.incall_view, "field 'incallView'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.chatTime = Utils.findRequiredViewAsType(source, R.id.chat_time, "field 'chatTime'", TextView.class);
    target.muteTv = Utils.findRequiredViewAsType(source, R.id.mute_tv, "field 'muteTv'", CheckBox.class);
    target.freehandTv = Utils.findRequiredViewAsType(source, R.id.freehand_tv, "field 'freehandTv'", CheckBox.class);
    target.openCameraTv = Utils.findRequiredViewAsType(source, R.id.open_camera, "field 'openCameraTv'", CheckBox.class);
    // The field hangupBtn is bound to id hangup_tv and must be an ImageButton in the layout.
    view = Utils.findRequiredView(source, R.id.hangup_tv, "field 'hangupBtn' and method 'onClick'");
    target.hangupBtn = Utils.castView(view, R.id.hangup_tv, "field 'hangupBtn'", ImageButton.class);
    hangupTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_camera, "field 'cameraBtn' and method 'onClick'");
    target.cameraBtn = Utils.castView(view, R.id.switch_camera, "field 'cameraBtn'", ImageButton.class);
    cameraBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both preview containers are clickable, which lets onClick respond to taps on either video
    // area.
    view = Utils.findRequiredView(source, R.id.large_preview, "field 'largeLayout' and method 'onClick'");
    target.largeLayout = Utils.castView(view, R.id.large_preview, "field 'largeLayout'", LinearLayout.class);
    largeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.smaller_preview, "field 'smallerLayout' and method 'onClick'");
    target.smallerLayout = Utils.castView(view, R.id.smaller_preview, "field 'smallerLayout'", LinearLayout.class);
    smallerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are plain bindings with no listener.
    target.smallerPhoto = Utils.findRequiredViewAsType(source, R.id.smaller_photo, "field 'smallerPhoto'", AvatarView.class);
    target.p2pView = Utils.findRequiredViewAsType(source, R.id.p2p_view, "field 'p2pView'", RelativeLayout.class);
    target.iv_center = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'iv_center'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the fragment reachable for clearing its fields after this.target is set
    // to null.
    VideoFragment target = this.target;
    // A second unbind call fails here instead of clearing a fragment twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, so using any of them after unbind throws a
    // NullPointerException.
    target.callView = null;
    target.headIv = null;
    target.nameTv = null;
    target.cancelTv = null;
    target.incallView = null;
    target.recyclerView = null;
    target.chatTime = null;
    target.muteTv = null;
    target.freehandTv = null;
    target.openCameraTv = null;
    target.hangupBtn = null;
    target.cameraBtn = null;
    target.largeLayout = null;
    target.smallerLayout = null;
    target.smallerPhoto = null;
    target.p2pView = null;
    target.iv_center = null;

    // Each anonymous listener holds the fragment, so it is removed before the view reference is
    // dropped.
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    hangupTvView.setOnClickListener(null);
    hangupTvView = null;
    cameraBtnView.setOnClickListener(null);
    cameraBtnView = null;
    largeLayoutView.setOnClickListener(null);
    largeLayoutView = null;
    smallerLayoutView.setOnClickListener(null);
    smallerLayoutView = null;
  }
}
