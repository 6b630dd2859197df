/*
 * Looks up the upload screen's views by id under a root view and stores them in the activity's
 * fields. Taps on the submit text and the back arrow go through debounced listeners to the
 * activity's onViewClicked. The two tapped views are kept here so unbind can detach their
 * listeners. Unbind also nulls the activity's fields, and it may run only once per binding.
 */
package com.solmelio.ydrm.video.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.solmelio.ydrm.common.widget.EmptyLayout;
import com.solmelio.ydrm.video.R;

/**
 * Finds the views of UploadFileActivity by id and wires its click handler; unbind undoes both.
 */
public class UploadFileActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value is how a second unbind is detected.
     */
    private UploadFileActivity target;

    private View viewIvBack;
    private View viewTvSubmit;

    @UiThread
    public UploadFileActivity_ViewBinding(UploadFileActivity target) {
        // Searches the whole window, so the activity's layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UploadFileActivity_ViewBinding(final UploadFileActivity target, View source) {
        this.target = target;

        View view;
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        target.tvTempSave = Utils.findRequiredViewAsType(source, R.id.tv_temp_save, "field 'tvTempSave'", TextView.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyLayout.class);
        // Looked up once as a plain View, so the same instance is stored in the field and given
        // the listener.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        viewTvSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back arrow gets only a click listener; the activity has no field for it.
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
        UploadFileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSave = null;
        target.tvTempSave = null;
        target.mRecycleView = null;
        target.mEmptyView = null;
        target.tvSubmit = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvSubmit.setOnClickListener(null);
        viewTvSubmit = null;
    }
}
