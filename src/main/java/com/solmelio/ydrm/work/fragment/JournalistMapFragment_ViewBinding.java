/*
 * Binds the fragment's three view fields from the inflated layout and routes clicks on the mode
 * label to onClick. DebouncingOnClickListener drops rapid repeat clicks. unbind reverses the
 * binding once, and a second call throws IllegalStateException.
 */
package com.solmelio.ydrm.work.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.solmelio.ydrm.work.R;

public class JournalistMapFragment_ViewBinding implements Unbinder {
  private JournalistMapFragment target;

  private View view2131427834;

  @UiThread
  public JournalistMapFragment_ViewBinding(final JournalistMapFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, so the layout must contain all three ids.
    view = Utils.findRequiredView(source, R.id.left_search_key, "field 'leftSearchKey' and method 'onClick'");
    target.leftSearchKey = Utils.castView(view, R.id.left_search_key, "field 'leftSearchKey'", TextView.class);
    view2131427834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.search_title, "field 'etSearch'", AutoCompleteTextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JournalistMapFragment target = this.target;
    // target doubles as the bound flag; it is cleared first so a repeated unbind is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftSearchKey = null;
    target.etSearch = null;
    target.mMapView = null;

    // Removes the click listener so the view no longer reaches the fragment.
    view2131427834.setOnClickListener(null);
    view2131427834 = null;
  }
}
