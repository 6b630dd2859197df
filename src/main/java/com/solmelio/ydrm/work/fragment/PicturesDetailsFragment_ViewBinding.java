/*
 * Connects a PicturesDetailsFragment's view fields to the views in its inflated layout and clears
 * them later. The constructor looks up each id under source and assigns the view to the matching
 * field. unbind nulls the same fields so the fragment stops holding the views.
 */
package com.solmelio.ydrm.work.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.ydrm.work.R;

public class PicturesDetailsFragment_ViewBinding implements Unbinder {
  private PicturesDetailsFragment target;

  @UiThread
  public PicturesDetailsFragment_ViewBinding(PicturesDetailsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has the wrong class, and the error
    // message names the field. The layout must therefore contain every one of these views.
    target.tvShortTitle = Utils.findRequiredViewAsType(source, R.id.tv_short_title, "field 'tvShortTitle'", TextView.class);
    target.tvImageDesc = Utils.findRequiredViewAsType(source, R.id.tv_image_desc, "field 'tvImageDesc'", TextView.class);
    target.mInfoLayout = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'mInfoLayout'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvChannel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'tvChannel'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvNode = Utils.findRequiredViewAsType(source, R.id.tv_node, "field 'tvNode'", TextView.class);
    target.rlPics = Utils.findRequiredViewAsType(source, R.id.rl_pics, "field 'rlPics'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicturesDetailsFragment target = this.target;
    // unbind may run only once; the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShortTitle = null;
    target.tvImageDesc = null;
    target.mInfoLayout = null;
    target.tvTime = null;
    target.tvChannel = null;
    target.tvAuthor = null;
    target.tvNode = null;
    target.rlPics = null;
  }
}
