/*
 * Binds seventeen views of the video recording screen into the activity's fields. Taps on fourteen
 * of them go to one onViewClicked, which must branch on the view id: the record button, the five
 * rate views, the back button and the other option views. The constructor must run on the UI
 * thread after the layout is set, and unbind undoes every field and listener once.
 */
package com.solmelio.ydrm.video.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.solmelio.ydrm.video.R;
import com.solmelio.ydrm.video.view.CircleProgressImageView;

/**
 * Finds the views of RecordVideoActivity by id and wires its click handler; unbind undoes both.
 */
public class RecordVideoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind sets it to null first, so a second call throws instead of
     * touching released views.
     */
    private RecordVideoActivity target;

    /**
     * One reference per clickable view, fourteen in all, kept solely so unbind can detach each
     * listener.
     */
    private View viewIvBack;
    private View viewTvNext;
    private View viewTvCamera;
    private View viewTvFilter;
    private View viewTvSelectCover;
    private View viewTvShear;
    private View viewRecord;
    private View viewIvUpload;
    private View viewTvSetup;
    private View viewRateQuarter;
    private View viewRateHalf;
    private View viewRateOrigin;
    private View viewRateDouble;
    private View viewRateDoublePower2;

    @UiThread
    public RecordVideoActivity_ViewBinding(RecordVideoActivity target) {
        // Uses the window's decor view as the search root, so every view set by setContentView is
        // reachable; calling this earlier makes the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecordVideoActivity_ViewBinding(final RecordVideoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description if tv_next is absent, and castView
        // throws if the view is not a TextView, so a layout change that renames or retypes a view
        // fails when the screen is created.
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
        target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
        viewTvNext = view;
        // Debounced: after one click, further clicks on any debounced view are dropped until the
        // main thread re-enables them, so rapid taps on the record button or two options at once
        // reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_camera, "field 'mTvCamera' and method 'onViewClicked'");
        target.mTvCamera = Utils.castView(view, R.id.tv_camera, "field 'mTvCamera'", TextView.class);
        viewTvCamera = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_filter, "field 'mTvFilter' and method 'onViewClicked'");
        target.mTvFilter = Utils.castView(view, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
        viewTvFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The view at iv_upload must be a TextView for this cast to pass.
        view = Utils.findRequiredView(source, R.id.iv_upload, "field 'mTvUpload' and method 'onViewClicked'");
        target.mTvUpload = Utils.castView(view, R.id.iv_upload, "field 'mTvUpload'", TextView.class);
        viewIvUpload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Found without a listener; the layout must declare a LinearLayout at bottom_layout.
        target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_select_cover, "field 'mTvCover' and method 'onViewClicked'");
        target.mTvCover = Utils.castView(view, R.id.tv_select_cover, "field 'mTvCover'", TextView.class);
        viewTvSelectCover = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shear, "field 'mTvShear' and method 'onViewClicked'");
        target.mTvShear = Utils.castView(view, R.id.tv_shear, "field 'mTvShear'", TextView.class);
        viewTvShear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The view with id tv_setup fills mTvSkip; the field and the id are matched only here.
        view = Utils.findRequiredView(source, R.id.tv_setup, "field 'mTvSkip' and method 'onViewClicked'");
        target.mTvSkip = Utils.castView(view, R.id.tv_setup, "field 'mTvSkip'", TextView.class);
        viewTvSetup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // record_bar fills mRateBar and must be a LinearLayout. The five rate views after it all
        // share the same handler, so onViewClicked tells them apart only by id.
        target.mRateBar = Utils.findRequiredViewAsType(source, R.id.record_bar, "field 'mRateBar'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rate_quarter, "field 'mRateQuarter' and method 'onViewClicked'");
        target.mRateQuarter = Utils.castView(view, R.id.rate_quarter, "field 'mRateQuarter'", TextView.class);
        viewRateQuarter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rate_half, "field 'mRateHalf' and method 'onViewClicked'");
        target.mRateHalf = Utils.castView(view, R.id.rate_half, "field 'mRateHalf'", TextView.class);
        viewRateHalf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rate_origin, "field 'mRateOrigin' and method 'onViewClicked'");
        target.mRateOrigin = Utils.castView(view, R.id.rate_origin, "field 'mRateOrigin'", TextView.class);
        viewRateOrigin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rate_double, "field 'mRateDouble' and method 'onViewClicked'");
        target.mRateDouble = Utils.castView(view, R.id.rate_double, "field 'mRateDouble'", TextView.class);
        viewRateDouble = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last of the five rate views; like the others, it must be a TextView.
        view = Utils.findRequiredView(source, R.id.rate_double_power2, "field 'mRateDoublePower2' and method 'onViewClicked'");
        target.mRateDoublePower2 = Utils.castView(view, R.id.rate_double_power2, "field 'mRateDoublePower2'", TextView.class);
        viewRateDoublePower2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.record, "field 'mRecordBtn' and method 'onViewClicked'");
        // The record button must be a CircleProgressImageView, or a subclass of it, for this cast
        // to pass.
        target.mRecordBtn = Utils.castView(view, R.id.record, "field 'mRecordBtn'", CircleProgressImageView.class);
        viewRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The view with id tip_view fills tvRecordTime and must be a TextView.
        target.tvRecordTime = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'tvRecordTime'", TextView.class);
        // Only the reference is stored; the layout must declare a SurfaceView at surface_view.
        target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'mSurfaceView'", SurfaceView.class);
        // The back button has no field; only its listener is bound and later removed.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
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
        RecordVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All seventeen fields are nulled so the views can be collected even if the activity
        // object is kept after its layout is gone.
        target.mTvNext = null;
        target.mTvCamera = null;
        target.mTvFilter = null;
        target.mTvUpload = null;
        target.mBottomLayout = null;
        target.mTvCover = null;
        target.mTvShear = null;
        target.mTvSkip = null;
        target.mRateBar = null;
        target.mRateQuarter = null;
        target.mRateHalf = null;
        target.mRateOrigin = null;
        target.mRateDouble = null;
        target.mRateDoublePower2 = null;
        target.mRecordBtn = null;
        target.tvRecordTime = null;
        target.mSurfaceView = null;

        // Each anonymous listener captures the activity, so a listener left on a view that
        // outlives the activity would keep the activity reachable; every one of the fourteen is
        // detached before its reference is dropped.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvNext.setOnClickListener(null);
        viewTvNext = null;
        viewTvCamera.setOnClickListener(null);
        viewTvCamera = null;
        viewTvFilter.setOnClickListener(null);
        viewTvFilter = null;
        viewTvSelectCover.setOnClickListener(null);
        viewTvSelectCover = null;
        viewTvShear.setOnClickListener(null);
        viewTvShear = null;
        viewRecord.setOnClickListener(null);
        viewRecord = null;
        viewIvUpload.setOnClickListener(null);
        viewIvUpload = null;
        viewTvSetup.setOnClickListener(null);
        viewTvSetup = null;
        viewRateQuarter.setOnClickListener(null);
        viewRateQuarter = null;
        viewRateHalf.setOnClickListener(null);
        viewRateHalf = null;
        viewRateOrigin.setOnClickListener(null);
        viewRateOrigin = null;
        viewRateDouble.setOnClickListener(null);
        viewRateDouble = null;
        viewRateDoublePower2.setOnClickListener(null);
        viewRateDoublePower2 = null;
    }
}
