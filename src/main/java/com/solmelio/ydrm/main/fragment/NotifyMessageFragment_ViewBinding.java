/*
 * Finds the fragment's views in the inflated layout and stores them in its fields, failing when a
 * required id is missing. It also wires the header button and the more icon to onViewClicked
 * through debouncing listeners. unbind undoes this once: it nulls the fields and detaches both
 * listeners.
 */
package com.solmelio.ydrm.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.ydrm.common.widget.EmptyLayout;
import com.solmelio.ydrm.main.R;

public class NotifyMessageFragment_ViewBinding implements Unbinder {
    private NotifyMessageFragment target;

    /**
     * Kept only so that unbind can detach the click listeners. The more icon has no field of its
     * own on the fragment.
     */
    private View rightBtnView;
    private View moreView;

    @UiThread
    public NotifyMessageFragment_ViewBinding(NotifyMessageFragment target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.fg_name, "field 'tvTitle'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.fg_right_btn, "field 'rightBtn' and method 'onViewClicked'");
        target.rightBtn = Utils.castView(view, R.id.fg_right_btn, "field 'rightBtn'", ImageButton.class);
        rightBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.notice_vf = Utils.findRequiredViewAsType(source, R.id.notice_vf, "field 'notice_vf'", ViewFlipper.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", LRecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);


        // This view must exist in the layout even though the fragment keeps no field for it; only
        // its click is bound.
        view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        NotifyMessageFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that a second unbind fails the check above instead of
        // running again.
        this.target = null;

        target.tvTitle = null;
        target.rightBtn = null;
        target.notice_vf = null;
        target.recyclerView = null;
        target.emptyView = null;

        rightBtnView.setOnClickListener(null);
        rightBtnView = null;
        moreView.setOnClickListener(null);
        moreView = null;

    }
}
