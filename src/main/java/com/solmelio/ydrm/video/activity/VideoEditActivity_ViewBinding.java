/*
 * Binds the video edit screen: under a root view it finds each required view by id and stores most
 * of them in the activity's fields. It attaches a debounced click listener to eleven of them, each
 * forwarding the tapped view to the activity's single onViewClicked. The activity therefore tells
 * buttons apart by the view it receives. Each view that got a listener is also kept in a private
 * field here. That lets unbind clear the listener and drop the reference after nulling the
 * activity's fields; calling unbind a second time throws.
 */
package com.solmelio.ydrm.video.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.solmelio.ydrm.video.R;

/**
 * Finds the views of VideoEditActivity by id and wires its click handler; unbind undoes both.
 */
public class VideoEditActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; holding null marks the binding as already released.
     */
    private VideoEditActivity target;

    /**
     * Views that received a click listener, kept only so unbind can remove it; their order here
     * matches the order in which unbind clears them.
     */
    private View viewIvBack;
    private View viewTvNext;
    private View viewTvRateSwitch;
    private View viewTvFilter;
    private View viewTvSelectCover;
    private View viewTvShear;
    private View viewRateQuarter;
    private View viewRateHalf;
    private View viewRateOrigin;
    private View viewRateDouble;
    private View viewRateDoublePower2;

    @UiThread
    public VideoEditActivity_ViewBinding(VideoEditActivity target) {
        // Uses the window's decor view as the root, so setContentView must have run before this
        // constructor.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoEditActivity_ViewBinding(final VideoEditActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent, so every id bound here must exist in the
        // layout; the description string names the field and method for that error message.
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        viewTvNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Receives the clicked view, which the debouncing base class passes on after
                // filtering rapid repeat taps.
                target.onViewClicked(p0);
            }
        });
        // The rate switch is both stored and clickable; the five rate buttons below follow the
        // same pattern.
        view = Utils.findRequiredView(source, R.id.tv_rate_switch, "field 'tv_rate_switch' and method 'onViewClicked'");
        target.tv_rate_switch = Utils.castView(view, R.id.tv_rate_switch, "field 'tv_rate_switch'", TextView.class);
        viewTvRateSwitch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three containers are only stored; they get no listener and so are absent from the
        // listener fields.
        target.mGlSurfaceContainer = Utils.findRequiredViewAsType(source, R.id.glSurfaceContainer, "field 'mGlSurfaceContainer'", RelativeLayout.class);
        target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'mSurfaceView'", SurfaceView.class);
        target.llRateBar = Utils.findRequiredViewAsType(source, R.id.ll_rate_bar, "field 'llRateBar'", LinearLayout.class);
        // Each of the five rate choices is a separate TextView sharing the one click handler; the
        // activity learns which rate was picked from the view passed in.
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
        view = Utils.findRequiredView(source, R.id.rate_double_power2, "field 'mRateDoublePower2' and method 'onViewClicked'");
        target.mRateDoublePower2 = Utils.castView(view, R.id.rate_double_power2, "field 'mRateDoublePower2'", TextView.class);
        viewRateDoublePower2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on the views have no activity field, only a listener, so unbind clears them
        // solely through the private fields.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_filter, "method 'onViewClicked'");
        viewTvFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_cover, "method 'onViewClicked'");
        viewTvSelectCover = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shear, "method 'onViewClicked'");
        viewTvShear = view;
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
        VideoEditActivity target = this.target;
        // A second unbind throws IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later call sees null and throws.
        this.target = null;

        // Nulls only the fields this binding assigned; other activity state is left alone.
        target.tvNext = null;
        target.tv_rate_switch = null;
        target.mGlSurfaceContainer = null;
        target.mSurfaceView = null;
        target.llRateBar = null;
        target.mRateQuarter = null;
        target.mRateHalf = null;
        target.mRateOrigin = null;
        target.mRateDouble = null;
        target.mRateDoublePower2 = null;

        // Setting each listener to null releases the anonymous listeners, which hold the activity
        // as their target.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvNext.setOnClickListener(null);
        viewTvNext = null;
        viewTvRateSwitch.setOnClickListener(null);
        viewTvRateSwitch = null;
        viewTvFilter.setOnClickListener(null);
        viewTvFilter = null;
        viewTvSelectCover.setOnClickListener(null);
        viewTvSelectCover = null;
        viewTvShear.setOnClickListener(null);
        viewTvShear = null;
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
