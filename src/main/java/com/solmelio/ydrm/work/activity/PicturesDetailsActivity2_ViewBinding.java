/*
 * Connects the views of the second picture-details layout to fields of PicturesDetailsActivity2
 * and releases them again. The one-argument constructor uses the activity window's decor view as
 * the search root and hands it to the two-argument constructor, which looks up each view by id and
 * assigns it with its expected type. unbind is meant to run once after construction; it drops the
 * activity reference first, then nulls every bound field. No click listeners are installed here,
 * so unbind only has fields to clear.
 */
package com.solmelio.ydrm.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.ydrm.work.R;

public class PicturesDetailsActivity2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null is how unbind recognises bindings that were
   * already cleared.
   */
  private PicturesDetailsActivity2 target;

  @UiThread
  public PicturesDetailsActivity2_ViewBinding(PicturesDetailsActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicturesDetailsActivity2_ViewBinding(PicturesDetailsActivity2 target, View source) {
    this.target = target;

    // Every lookup is required: findRequiredViewAsType throws if the id is missing under source or
    // the view has another type, and the quoted field name is used in that error message.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.tvShortTitle = Utils.findRequiredViewAsType(source, R.id.tv_short_title, "field 'tvShortTitle'", TextView.class);
    target.tvImageDesc = Utils.findRequiredViewAsType(source, R.id.tv_image_desc, "field 'tvImageDesc'", TextView.class);
    target.mInfoLayout = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'mInfoLayout'", LinearLayout.class);
    target.rightPhotoBtn = Utils.findRequiredViewAsType(source, R.id.right_photo_btn, "field 'rightPhotoBtn'", ImageButton.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvChannel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'tvChannel'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.rlPics = Utils.findRequiredViewAsType(source, R.id.rl_pics, "field 'rlPics'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicturesDetailsActivity2 target = this.target;
    // Reading the field into a local before nulling it lets the method still clear the activity's
    // fields while a second call fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.tvShortTitle = null;
    target.tvImageDesc = null;
    target.mInfoLayout = null;
    target.rightPhotoBtn = null;
    target.tvTime = null;
    target.tvChannel = null;
    target.tvAuthor = null;
    target.rlPics = null;
  }
}
