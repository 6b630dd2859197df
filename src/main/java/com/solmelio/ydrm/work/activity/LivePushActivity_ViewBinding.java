/*
 * Connects LivePushActivity to its layout. Five buttons get debounced listeners that forward to
 * onViewClicked(View): close, plus camera switch and flash, each of these two with a _vertical
 * twin. Four more views are bound for display only: two orientation containers, a countdown label
 * and a SurfaceView preview. unbind clears the activity's fields first, then removes the listeners
 * through the views saved here, and refuses a second call.
 */
package com.solmelio.ydrm.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.ydrm.work.R;

/**
 * Binds the activity's view fields by id from a root view, wires its click method, and clears both
 * again in unbind.
 */
public class LivePushActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is the guard against unbinding twice.
   */
  private LivePushActivity target;
  /**
   * Each saved view lets unbind detach its listener after the matching activity field has been
   * nulled.
   */
  private View viewivClose;
  private View viewswitchCam;
  private View viewanchorBtnFlash;
  private View viewswitchCam_vertical;
  private View viewanchorBtnFlash_vertical;

  @UiThread
  public LivePushActivity_ViewBinding(LivePushActivity target) {
    // Searches from the decor view, so the activity's content view must be set first, or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivePushActivity_ViewBinding(final LivePushActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are bound before the display-only ones. Every lookup is required, so a
    // missing id anywhere aborts construction with an error that names the field.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewivClose = view;
    // The debouncing listener drops taps that arrive before the main thread's next pass, so a
    // rapid double tap on close reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here forwards the view itself, so onViewClicked dispatches on its id; the
        // _vertical buttons arrive with ids of their own, distinct from the plain ones.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_cam, "field 'switchCam' and method 'onViewClicked'");
    target.switchCam = Utils.castView(view, R.id.switch_cam, "field 'switchCam'", Button.class);
    viewswitchCam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.anchor_btn_flash, "field 'anchorBtnFlash' and method 'onViewClicked'");
    target.anchorBtnFlash = Utils.castView(view, R.id.anchor_btn_flash, "field 'anchorBtnFlash'", Button.class);
    viewanchorBtnFlash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The vertical switch and flash buttons are separate views with their own listeners; both sets
    // are bound whichever orientation container is showing.
    view = Utils.findRequiredView(source, R.id.switch_cam_vertical, "field 'switchCam_vertical' and method 'onViewClicked'");
    target.switchCam_vertical = Utils.castView(view, R.id.switch_cam_vertical, "field 'switchCam_vertical'", Button.class);
    viewswitchCam_vertical = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.anchor_btn_flash_vertical, "field 'anchorBtnFlash_vertical' and method 'onViewClicked'");
    target.anchorBtnFlash_vertical = Utils.castView(view, R.id.anchor_btn_flash_vertical, "field 'anchorBtnFlash_vertical'", Button.class);
    viewanchorBtnFlash_vertical = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views get no listener, so no saved reference is needed for them.
    target.rl_vertical = Utils.findRequiredViewAsType(source, R.id.rl_vertical, "field 'rl_vertical'", RelativeLayout.class);
    target.rl_horizontal = Utils.findRequiredViewAsType(source, R.id.rl_horizontal, "field 'rl_horizontal'", RelativeLayout.class);
    target.tv_time_count_down = Utils.findRequiredViewAsType(source, R.id.tv_time_count_down, "field 'tv_time_count_down'", TextView.class);
    // The preview field is named mPreviewView but is looked up by surface_view; a rename on either
    // side must keep the id in step.
    target.mPreviewView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'mPreviewView'", SurfaceView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before nulling the field, so the remaining lines can still clear
    // the activity.
    LivePushActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity's view fields are null, and anything in the activity that runs
    // later must check for that.
    target.ivClose = null;
    target.switchCam = null;
    target.anchorBtnFlash = null;
    target.switchCam_vertical = null;
    target.anchorBtnFlash_vertical = null;
    target.rl_vertical = null;
    target.rl_horizontal = null;
    target.tv_time_count_down = null;
    target.mPreviewView = null;

    // Listener removal goes through the saved views, because the activity's fields no longer point
    // at them.
    viewivClose.setOnClickListener(null);
    viewivClose = null;
    viewswitchCam.setOnClickListener(null);
    viewswitchCam = null;
    viewanchorBtnFlash.setOnClickListener(null);
    viewanchorBtnFlash = null;
    viewswitchCam_vertical.setOnClickListener(null);
    viewswitchCam_vertical = null;
    viewanchorBtnFlash_vertical.setOnClickListener(null);
    viewanchorBtnFlash_vertical = null;
  }
}
