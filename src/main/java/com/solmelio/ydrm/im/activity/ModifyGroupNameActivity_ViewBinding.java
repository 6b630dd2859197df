/*
 * Looks up five views of ModifyGroupNameActivity by id into its fields and clears them again in
 * unbind. The lookup throws if any id is missing or the view has another type. No click listeners
 * are attached here, so the activity wires its own handlers. unbind may run only once.
 */
package com.solmelio.ydrm.im.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.ydrm.im.R;

/**
 * Binds ModifyGroupNameActivity's views by id. Each required lookup throws if its view is missing from
 * the layout.
 */
public class ModifyGroupNameActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws IllegalStateException.
   */
  private ModifyGroupNameActivity target;

  @UiThread
  public ModifyGroupNameActivity_ViewBinding(ModifyGroupNameActivity target) {
    // Binds against the window's decor view, so every bound ID must be somewhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyGroupNameActivity_ViewBinding(ModifyGroupNameActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType also casts. A left_btn that is not an ImageButton therefore fails
    // here rather than at its first use.
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.clearIv = Utils.findRequiredViewAsType(source, R.id.clear_iv, "field 'clearIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyGroupNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's fields are cleared; this object holds no view references of its own.
    target.leftBtn = null;
    target.titleTv = null;
    target.rightTv = null;
    target.nameEt = null;
    target.clearIv = null;
  }
}
