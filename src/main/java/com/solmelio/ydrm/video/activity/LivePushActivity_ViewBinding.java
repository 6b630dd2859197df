/*
 * Butter Knife binding that fills LivePushActivity's two annotated view fields and later clears
 * them. The one-argument constructor binds against the window's decor view. Each lookup throws if
 * the view is missing or has the wrong type.
 */
package com.solmelio.ydrm.video.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.ydrm.video.R;

public class LivePushActivity_ViewBinding implements Unbinder {
  private LivePushActivity target;

  @UiThread
  public LivePushActivity_ViewBinding(LivePushActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivePushActivity_ViewBinding(LivePushActivity target, View source) {
    this.target = target;

    target.mPreviewView = Utils.findRequiredViewAsType(source, R.id.live_preview_view, "field 'mPreviewView'", SurfaceView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_controller, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivePushActivity target = this.target;
    // unbind may run only once, because a second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the views after unbinding.
    target.mPreviewView = null;
    target.frameLayout = null;
  }
}
