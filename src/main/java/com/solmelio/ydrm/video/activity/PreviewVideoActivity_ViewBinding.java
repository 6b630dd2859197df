/*
 * Binds six views of the video preview screen into the activity's fields and sends taps on four of
 * them, including the video view itself, to a single onViewClicked. The view references and
 * listeners live until unbind, which must be called once, on the UI thread, before the activity's
 * views are discarded.
 */
package com.solmelio.ydrm.video.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.solmelio.ydrm.video.R;

/**
 * Finds the views of PreviewVideoActivity by id and wires its click handler; unbind undoes both.
 */
public class PreviewVideoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null exactly while bound; unbind uses it as the already-cleared flag.
     */
    private PreviewVideoActivity target;

    /**
     * Each of the four clickable views is kept here only so unbind can remove its listener.
     */
    private View viewIvBack;
    private View viewIvCenterStart;
    private View viewIvPlayPause;
    private View viewVideoView;

    @UiThread
    public PreviewVideoActivity_ViewBinding(PreviewVideoActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's window
        // can be found; it must be called only after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PreviewVideoActivity_ViewBinding(final PreviewVideoActivity target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the exception thrown when the id is missing from the
        // layout; castView then throws if the view is not a VideoView.
        view = Utils.findRequiredView(source, R.id.video_view, "field 'mVideoView' and method 'onViewClicked'");
        target.mVideoView = Utils.castView(view, R.id.video_view, "field 'mVideoView'", VideoView.class);
        viewVideoView = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread has
        // re-enabled clicks after the previous one, so a fast double tap reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_center_start, "field 'ivCenterStart' and method 'onViewClicked'");
        target.ivCenterStart = Utils.castView(view, R.id.iv_center_start, "field 'ivCenterStart'", ImageView.class);
        viewIvCenterStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_play_pause, "field 'ivPlayPause' and method 'onViewClicked'");
        target.ivPlayPause = Utils.castView(view, R.id.iv_play_pause, "field 'ivPlayPause'", ImageView.class);
        viewIvPlayPause = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrent'", TextView.class);
        target.mSeekbar = Utils.findRequiredViewAsType(source, R.id.seekbar_video, "field 'mSeekbar'", SeekBar.class);
        target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_video_duration, "field 'tvDuration'", TextView.class);
        // The back button has no field; only its listener is bound.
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
        PreviewVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be collected even if the activity object outlives its
        // layout.
        target.mVideoView = null;
        target.ivCenterStart = null;
        target.ivPlayPause = null;
        target.tvCurrent = null;
        target.mSeekbar = null;
        target.tvDuration = null;

        // Listeners are removed because each one captures the activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvCenterStart.setOnClickListener(null);
        viewIvCenterStart = null;
        viewIvPlayPause.setOnClickListener(null);
        viewIvPlayPause = null;
        viewVideoView.setOnClickListener(null);
        viewVideoView = null;
    }
}
