/*
 * Binds the picture-details views to PicturesDetailsActivity fields and sends clicks on the photo
 * button and the back icon to the activity's onViewClicked. The constructor finds each view under
 * source and keeps the two clickable views in fields of its own, so unbind can detach their
 * listeners even though the back icon has no field on the activity. unbind may run once; it clears
 * the target reference, nulls the view fields, then removes both click listeners.
 */
package com.solmelio.ydrm.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.ydrm.work.R;

public class PicturesDetailsActivity_ViewBinding implements Unbinder {
  private PicturesDetailsActivity target;

  /**
   * Kept only so unbind can reach the view whose listener this binding installed.
   */
  private View rightPhotoBtnView;

  private View ivBackView;

  @UiThread
  public PicturesDetailsActivity_ViewBinding(PicturesDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicturesDetailsActivity_ViewBinding(final PicturesDetailsActivity target, View source) {
    this.target = target;

    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.image_pager, "field 'mPager'", ViewPager.class);
    target.tvShortTitle = Utils.findRequiredViewAsType(source, R.id.tv_short_title, "field 'tvShortTitle'", TextView.class);
    target.tvImageDesc = Utils.findRequiredViewAsType(source, R.id.tv_image_desc, "field 'tvImageDesc'", TextView.class);
    target.mInfoLayout = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'mInfoLayout'", LinearLayout.class);
    View view;
    // The photo button is both a field and a click source, so it is found as a plain View first,
    // cast for the field, and the same view then gets the listener.
    view = Utils.findRequiredView(source, R.id.right_photo_btn, "field 'rightPhotoBtn' and method 'onViewClicked'");
    target.rightPhotoBtn = Utils.castView(view, R.id.right_photo_btn, "field 'rightPhotoBtn'", ImageButton.class);
    rightPhotoBtnView = view;
    // doClick passes the clicked view on, so the one onViewClicked method serves both the photo
    // button and the back icon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon is only a click source, so no activity field is set; the local reference is
    // all that keeps it reachable.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PicturesDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.mPager = null;
    target.tvShortTitle = null;
    target.tvImageDesc = null;
    target.mInfoLayout = null;
    target.rightPhotoBtn = null;

    // Removing the listeners releases the anonymous objects that hold the target activity.
    rightPhotoBtnView.setOnClickListener(null);
    rightPhotoBtnView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
