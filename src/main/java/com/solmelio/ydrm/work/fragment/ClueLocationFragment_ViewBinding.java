/*
 * Binds the fragment's six view fields from the inflated layout and routes clicks on the
 * search-key label and the locate button to the fragment's onClick. The constructor fails fast
 * through findRequiredView when a required id is missing. unbind nulls the fields and detaches
 * both click listeners, and a second unbind throws IllegalStateException.
 */
package com.solmelio.ydrm.work.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.solmelio.ydrm.work.R;

public class ClueLocationFragment_ViewBinding implements Unbinder {
  private ClueLocationFragment target;

  /**
   * Each of these two fields holds one of the clickable views, so unbind can remove the listener
   * the constructor attached to it.
   */
  private View view2131427834;

  private View view2131427778;

  @UiThread
  public ClueLocationFragment_ViewBinding(final ClueLocationFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_search_key, "field 'leftSearchKey' and method 'onClick'");
    target.leftSearchKey = Utils.castView(view, R.id.left_search_key, "field 'leftSearchKey'", TextView.class);
    view2131427834 = view;
    // DebouncingOnClickListener drops clicks that follow a handled one in quick succession, so
    // rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.search_title, "field 'etSearch'", AutoCompleteTextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'mLocation' and method 'onClick'");
    target.mLocation = Utils.castView(view, R.id.iv_location, "field 'mLocation'", ImageView.class);
    view2131427778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlLocation = Utils.findRequiredViewAsType(source, R.id.rl_location, "field 'mRlLocation'", RecyclerView.class);
    target.mTvNoResult = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'mTvNoResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClueLocationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeat call hits the exception above
    // instead of clearing again.
    this.target = null;

    target.leftSearchKey = null;
    target.etSearch = null;
    target.mMapView = null;
    target.mLocation = null;
    target.mRlLocation = null;
    target.mTvNoResult = null;

    view2131427834.setOnClickListener(null);
    view2131427834 = null;
    view2131427778.setOnClickListener(null);
    view2131427778 = null;
  }
}
