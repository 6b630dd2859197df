/*
 * Binds ContactsFragment's header and pager views from the given root view. Clicks on back_rl and
 * search_rl are routed to the fragment's OnClick. These two views are stored both in the
 * fragment's fields and here, so unbind can detach their listeners. There is only the two-argument
 * constructor, so the caller supplies the inflated view.
 */
package com.solmelio.ydrm.im.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.ydrm.common.widget.NoScrollViewPager;
import com.solmelio.ydrm.im.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds ContactsFragment's views by id. Each required lookup throws if its view is missing from
 * the layout.
 */
public class ContactsFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws IllegalStateException.
   */
  private ContactsFragment target;

  private View back_rlView;
  private View search_rlView;

  @UiThread
  public ContactsFragment_ViewBinding(final ContactsFragment target, View source) {
    this.target = target;

    View view;
    // For a view that is both a field and a click source, the lookup and the cast are separate
    // steps so the same View can also receive the listener. The description names both uses in the
    // error message.
    view = Utils.findRequiredView(source, R.id.back_rl, "field 'back_rl' and method 'OnClick'");
    // castView throws if back_rl is not a RelativeLayout.
    target.back_rl = Utils.castView(view, R.id.back_rl, "field 'back_rl'", RelativeLayout.class);
    back_rlView = view;
    // Both click areas share one handler; OnClick receives the tapped view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.search_rl, "field 'search_rl' and method 'OnClick'");
    target.search_rl = Utils.castView(view, R.id.search_rl, "field 'search_rl'", RelativeLayout.class);
    search_rlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_contact_list, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_rl = null;
    target.backIv = null;
    target.search_rl = null;
    target.magicIndicator = null;
    target.viewPager = null;

    // Each listener is removed before its reference is dropped, so a later tap cannot reach the
    // released fragment.
    back_rlView.setOnClickListener(null);
    back_rlView = null;
    search_rlView.setOnClickListener(null);
    search_rlView = null;
  }
}
