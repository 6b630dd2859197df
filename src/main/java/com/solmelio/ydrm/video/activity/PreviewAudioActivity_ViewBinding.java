/*
 * Butter Knife binding for PreviewAudioActivity. It finds each annotated view under the given
 * root, casts it into the activity's fields, and wires the play and back views to onViewClicked
 * through debouncing click listeners. The one-argument constructor binds against the window's
 * decor view, so the layout must already be set or the required lookups throw. unbind clears the
 * fields and listeners and may run only once.
 */
package com.solmelio.ydrm.video.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.ydrm.video.R;

public class PreviewAudioActivity_ViewBinding implements Unbinder {
    private PreviewAudioActivity target;

    /**
     * Kept so unbind can detach the two click listeners.
     */
    private View view7f0b01b9;
    private View view7f0b01ab;

    @UiThread
    public PreviewAudioActivity_ViewBinding(PreviewAudioActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PreviewAudioActivity_ViewBinding(final PreviewAudioActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type. The string names the field for that error message.
        target.tvAudioName = Utils.findRequiredViewAsType(source, R.id.tv_audio_name, "field 'tvAudioName'", TextView.class);
        target.tvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'tvRecordTime'", TextView.class);
        // The play view is both a field and a click target, so it is found once, cast into the
        // field and kept for unbinding.
        view = Utils.findRequiredView(source, R.id.iv_start_play, "field 'ivStartRecord' and method 'onViewClicked'");
        target.ivStartRecord = Utils.castView(view, R.id.iv_start_play, "field 'ivStartRecord'", ImageView.class);
        view7f0b01b9 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_music_current, "field 'tvCurrent'", TextView.class);
        target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar_music, "field 'seekbar'", SeekBar.class);
        target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_audio_duration, "field 'tvDuration'", TextView.class);
        // The back view has no field, so only its click listener is bound.
        view = Utils.findRequiredView(source, R.id.iv_page_back, "method 'onViewClicked'");
        view7f0b01ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PreviewAudioActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAudioName = null;
        target.tvRecordTime = null;
        target.ivStartRecord = null;
        target.tvCurrent = null;
        target.seekbar = null;
        target.tvDuration = null;

        // Removing the listeners drops their references back to the activity.
        view7f0b01b9.setOnClickListener(null);
        view7f0b01b9 = null;
        view7f0b01ab.setOnClickListener(null);
        view7f0b01ab = null;
    }
}
