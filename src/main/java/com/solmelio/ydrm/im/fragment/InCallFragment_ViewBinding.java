/*
 * Connects InCallFragment's view fields to the views in the inflated layout and routes taps on the
 * hang-up and answer views to its onClick. Each lookup is required, so a missing id or a wrong
 * view type fails in the constructor rather than later. The two clickable views are kept so unbind
 * can detach their listeners. unbind clears target first, so a second call throws
 * IllegalStateException.
 */
package com.solmelio.ydrm.im.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.ydrm.im.R;

public class InCallFragment_ViewBinding implements Unbinder {
    private InCallFragment target;

    /**
     * Held only so unbind can remove this view's listener.
     */
    private View hangupView;

    private View answerView;

    @UiThread
    public InCallFragment_ViewBinding(final InCallFragment target, View source) {
        this.target = target;

        View view;

        target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);

        target.callTypeTv = Utils.findRequiredViewAsType(source, R.id.call_type, "field 'callTypeTv'", TextView.class);

        // A single lookup both fills the field and receives the listener, so the view is found
        // only once.
        view = Utils.findRequiredView(source, R.id.hangup_tv, "field 'hangupTv' and method 'onClick'");
        target.hangupTv = Utils.castView(view, R.id.hangup_tv, "field 'hangupTv'", TextView.class);
        hangupView = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the first has been
        // handled, so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.answer_call, "field 'answerTv' and method 'onClick'");
        target.answerTv = Utils.castView(view, R.id.answer_call, "field 'answerTv'", TextView.class);
        answerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.call_view_audio = Utils.findRequiredViewAsType(source, R.id.call_view_audio, "field 'call_view_audio'", RelativeLayout.class);
        target.call_view_video = Utils.findRequiredViewAsType(source, R.id.call_view_video, "field 'call_view_video'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        InCallFragment target = this.target;
        // target is nulled just below, so this check makes a second unbind fail loudly instead of
        // passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // The fields are nulled so the fragment holds no views after its view is destroyed.
        target.headIv = null;
        target.nameTv = null;
        target.callTypeTv = null;
        target.hangupTv = null;
        target.answerTv = null;
        target.call_view_audio = null;
        target.call_view_video = null;

        // The listeners reach the fragment through target, so clearing them stops the views from
        // keeping the fragment alive.
        hangupView.setOnClickListener(null);
        hangupView = null;
        answerView.setOnClickListener(null);
        answerView = null;
    }
}
