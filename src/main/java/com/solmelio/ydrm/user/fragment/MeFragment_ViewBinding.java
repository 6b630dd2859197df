/*
 * Binds MeFragment's views from the fragment's root view: fifteen fields are filled and nine views
 * are wired to the fragment's onClick. Unlike the activity bindings, there is no one-argument
 * constructor, so the caller must pass the inflated view to search. Clickable views are held in
 * their own fields so unbind can remove each listener. unbind also nulls every field and throws if
 * it is called twice.
 */
package com.solmelio.ydrm.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.ydrm.common.widget.AvatarView;
import com.solmelio.ydrm.common.widget.MyToggleButton;
import com.solmelio.ydrm.user.R;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  /**
   * Nine holders, one per clickable view; six of them (card, open location, version, clear cache,
   * exit and the so-location container) have no matching fragment field.
   */
  private View viewCardView;

  private View viewMeOpenFinger;

  private View viewMeOpenLocation;

  private View viewMeVersion;

  private View viewMeClearCache;

  private View viewMeExit;

  private View viewMeLocationTime;

  private View viewMeSoLocationContainer;

  private View viewTvLocation;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // The fingerprint status icon and text are display-only; they get fields but no listener.
    target.mFingerImg = Utils.findRequiredViewAsType(source, R.id.mFingerImg, "field 'mFingerImg'", ImageView.class);
    target.fingerOpenStatusStr = Utils.findRequiredViewAsType(source, R.id.fingerOpenStatusStr, "field 'fingerOpenStatusStr'", TextView.class);
    // The open-fingerprint row is both a LinearLayout field and a tap source; a different
    // container type for this id fails the cast.
    view = Utils.findRequiredView(source, R.id.me_open_finger, "field 'meOpenFinger' and method 'onClick'");
    target.meOpenFinger = Utils.castView(view, R.id.me_open_finger, "field 'meOpenFinger'", LinearLayout.class);
    viewMeOpenFinger = view;
    // Debounced: a second tap that arrives before the main thread runs the re-enable post is
    // ignored, so onClick sees one call for a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The start and end location times, user header, name, department, title, cache size, version
    // and toggle are bound without listeners; the toggle's own interaction is not wired here.
    target.locationStartTime = Utils.findRequiredViewAsType(source, R.id.locationStartTime, "field 'locationStartTime'", TextView.class);
    target.locationEndTime = Utils.findRequiredViewAsType(source, R.id.locationEndTime, "field 'locationEndTime'", TextView.class);
    target.mTextHeadView = Utils.findRequiredViewAsType(source, R.id.user_head_img, "field 'mTextHeadView'", AvatarView.class);
    target.mUserNameView = Utils.findRequiredViewAsType(source, R.id.mUserName, "field 'mUserNameView'", TextView.class);
    target.mUserDepartment = Utils.findRequiredViewAsType(source, R.id.mUserDepartment, "field 'mUserDepartment'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mCacheSize = Utils.findRequiredViewAsType(source, R.id.mCacheSize, "field 'mCacheSize'", TextView.class);
    target.mVersionName = Utils.findRequiredViewAsType(source, R.id.mVersionName, "field 'mVersionName'", TextView.class);
    target.mMyToggleButton = Utils.findRequiredViewAsType(source, R.id.mMyToggleButton, "field 'mMyToggleButton'", MyToggleButton.class);
    // The location time row follows the same field-plus-listener pattern as the fingerprint row.
    view = Utils.findRequiredView(source, R.id.me_location_time, "field 'mLocationTimeContainer' and method 'onClick'");
    target.mLocationTimeContainer = Utils.castView(view, R.id.me_location_time, "field 'mLocationTimeContainer'", LinearLayout.class);
    viewMeLocationTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLocationTime = Utils.findRequiredViewAsType(source, R.id.mLocationTime, "field 'mLocationTime'", TextView.class);
    // tvLocation is the only TextView in this binding that also forwards taps.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    viewTvLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views are looked up only for their listener; a missing id still throws because
    // findRequiredView is used.
    view = Utils.findRequiredView(source, R.id.card_view, "method 'onClick'");
    viewCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_open_location, "method 'onClick'");
    viewMeOpenLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_version, "method 'onClick'");
    viewMeVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_clear_cache, "method 'onClick'");
    viewMeClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_exit, "method 'onClick'");
    viewMeExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_so_location_container, "method 'onClick'");
    viewMeSoLocationContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is nulled.
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, any further unbind call throws IllegalStateException.
    this.target = null;

    // Fields are nulled so the fragment does not keep views alive longer than its view.
    target.mFingerImg = null;
    target.fingerOpenStatusStr = null;
    target.meOpenFinger = null;
    target.locationStartTime = null;
    target.locationEndTime = null;
    target.mTextHeadView = null;
    target.mUserNameView = null;
    target.mUserDepartment = null;
    target.tvTitle = null;
    target.mCacheSize = null;
    target.mVersionName = null;
    target.mMyToggleButton = null;
    target.mLocationTimeContainer = null;
    target.mLocationTime = null;
    target.tvLocation = null;

    // Listener removal follows the field declaration order, not the bind order; any order works
    // because each view is independent.
    viewCardView.setOnClickListener(null);
    viewCardView = null;
    viewMeOpenFinger.setOnClickListener(null);
    viewMeOpenFinger = null;
    viewMeOpenLocation.setOnClickListener(null);
    viewMeOpenLocation = null;
    viewMeVersion.setOnClickListener(null);
    viewMeVersion = null;
    viewMeClearCache.setOnClickListener(null);
    viewMeClearCache = null;
    viewMeExit.setOnClickListener(null);
    viewMeExit = null;
    viewMeLocationTime.setOnClickListener(null);
    viewMeLocationTime = null;
    viewMeSoLocationContainer.setOnClickListener(null);
    viewMeSoLocationContainer = null;
    viewTvLocation.setOnClickListener(null);
    viewTvLocation = null;
  }
}
