/*
 * Binds six views of the audio recording screen, including a BarChartView, into the activity's
 * fields. Taps from five views go to one onViewClicked, which must branch on the view id. unbind
 * clears the fields and listeners and may be called once.
 */
package com.solmelio.ydrm.video.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.solmelio.ydrm.video.R;
import com.solmelio.ydrm.video.view.BarChartView;

/**
 * Finds the views of RecordAudioActivity by id and wires its click handler; unbind undoes both.
 */
public class RecordAudioActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; its null state makes a repeated unbind fail fast.
     */
    private RecordAudioActivity target;

    /**
     * References kept so unbind can detach each listener.
     */
    private View viewIvPageBack;
    private View viewIvStartRecord;
    private View viewIvUpload;
    private View viewTvNext;
    private View viewTvRecordFinish;

    @UiThread
    public RecordAudioActivity_ViewBinding(RecordAudioActivity target) {
        // Searches the whole window from the decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecordAudioActivity_ViewBinding(final RecordAudioActivity target, View source) {
        this.target = target;

        View view;
        // Throws at bind time if tv_record_time is missing or is not a TextView, so layout
        // mistakes surface when the screen is created.
        target.tvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'tvRecordTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_start_record, "field 'ivStartRecord' and method 'onViewClicked'");
        target.ivStartRecord = Utils.castView(view, R.id.iv_start_record, "field 'ivStartRecord'", ImageView.class);
        viewIvStartRecord = view;
        // Debounced: a tap that arrives before the previous tap's handling has re-enabled clicks
        // is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        viewTvNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The layout must declare a BarChartView, or a subclass of it, at barchartView.
        target.mAnimView = Utils.findRequiredViewAsType(source, R.id.barchartView, "field 'mAnimView'", BarChartView.class);
        view = Utils.findRequiredView(source, R.id.tv_record_finish, "field 'ivFinish' and method 'onViewClicked'");
        // The view at tv_record_finish must be an ImageView for this cast to pass.
        target.ivFinish = Utils.castView(view, R.id.tv_record_finish, "field 'ivFinish'", ImageView.class);
        viewTvRecordFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_upload, "field 'ivUpload' and method 'onViewClicked'");
        // The view at iv_upload must be a TextView for this cast to pass.
        target.ivUpload = Utils.castView(view, R.id.iv_upload, "field 'ivUpload'", TextView.class);
        viewIvUpload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back view has no field, only a click listener.
        view = Utils.findRequiredView(source, R.id.iv_page_back, "method 'onViewClicked'");
        viewIvPageBack = view;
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
        RecordAudioActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views even if the activity instance is kept.
        target.tvRecordTime = null;
        target.ivStartRecord = null;
        target.tvNext = null;
        target.mAnimView = null;
        target.ivFinish = null;
        target.ivUpload = null;

        // Each listener holds the activity, so it is detached before the reference is dropped.
        viewIvPageBack.setOnClickListener(null);
        viewIvPageBack = null;
        viewIvStartRecord.setOnClickListener(null);
        viewIvStartRecord = null;
        viewIvUpload.setOnClickListener(null);
        viewIvUpload = null;
        viewTvNext.setOnClickListener(null);
        viewTvNext = null;
        viewTvRecordFinish.setOnClickListener(null);
        viewTvRecordFinish = null;
    }
}
