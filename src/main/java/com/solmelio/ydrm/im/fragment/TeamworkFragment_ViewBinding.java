/*
 * Binds TeamworkFragment's title, three header buttons, list and empty layout from a root view,
 * and routes clicks on all three buttons to the fragment's onViewClicked through a debouncing
 * listener. unbind reverses this by nulling every bound field and detaching the listeners, and it
 * may run only once per binding.
 */
package com.solmelio.ydrm.im.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.ydrm.common.widget.EmptyLayout;
import com.solmelio.ydrm.im.R;

public class TeamworkFragment_ViewBinding implements Unbinder {
    private TeamworkFragment target;

    /**
     * These button views are kept so that unbind can remove their listeners after the fragment's
     * fields have been cleared.
     */
    private View fgLeftBtnView;
    private View fgCenterBtnView;
    private View fgRightBtnView;

    @UiThread
    public TeamworkFragment_ViewBinding(TeamworkFragment target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.fg_name, "field 'tvTitle'", TextView.class);
        // The description string names the field and the method in the error raised when this id
        // is absent from source.
        view = Utils.findRequiredView(source, R.id.fg_left_btn, "field 'fgLeftBtn' and method 'onViewClicked'");
        target.fgLeftBtn = Utils.castView(view, R.id.fg_left_btn, "field 'fgLeftBtn'", ImageButton.class);
        fgLeftBtnView = view;
        // The debouncing listener drops repeated rapid taps, so onViewClicked is not run several
        // times for one burst of clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fg_center_btn, "field 'fgCenterBtn' and method 'onViewClicked'");
        target.fgCenterBtn = Utils.castView(view, R.id.fg_center_btn, "field 'fgCenterBtn'", ImageButton.class);
        fgCenterBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fg_right_btn, "field 'fgRightBtn' and method 'onViewClicked'");
        target.fgRightBtn = Utils.castView(view, R.id.fg_right_btn, "field 'fgRightBtn'", ImageButton.class);
        fgRightBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", LRecyclerView.class);
        target.teamEmptyView = Utils.findRequiredViewAsType(source, R.id.team_empty_view, "field 'teamEmptyView'", EmptyLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TeamworkFragment target = this.target;
        // A second call throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.fgLeftBtn = null;
        target.fgCenterBtn = null;
        target.fgRightBtn = null;
        target.recyclerView = null;
        target.teamEmptyView = null;

        // Removing the listeners stops them, which capture target, from keeping the fragment
        // reachable through the views.
        fgLeftBtnView.setOnClickListener(null);
        fgLeftBtnView = null;
        fgCenterBtnView.setOnClickListener(null);
        fgCenterBtnView = null;
        fgRightBtnView.setOnClickListener(null);
        fgRightBtnView = null;
    }
}
