/*
 * Shows an app update dialog for an optional upgrade or, when the passed state is 3, one the user
 * cannot close. showFragment stores the download URL and state as arguments and shows the dialog;
 * onCreateView reads them back, binds the views and creates an AppUpdatePresenter. The update
 * button swaps the prompt group for the progress group and asks the presenter to download. The
 * presenter then reports through handleStartDownload, handleDownloadProcess and handleError, and a
 * finished download closes the dialog and notifies the registered listener.
 */
package com.solmelio.ydrm.user.fragment;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.dao.model.events.BeginDownloadEvent;
import com.solmelio.ydrm.dao.presenter.user.AppUpdatePresenter;
import com.solmelio.ydrm.dao.wrapper.user.AppUpdateWrapper;
import com.solmelio.ydrm.user.R;
import com.solmelio.ydrm.user.R2;

import org.greenrobot.eventbus.EventBus;

public class VersionUpdateFragment extends DialogFragment implements AppUpdateWrapper.View {

    /**
     * Holds the prompt views shown before a download; handleError brings it back after a failure.
     */
    @BindView(R2.id.ids_group_before)
    Group idsGroupBefore;

    /**
     * Holds the progress bar and percentage text shown while downloading.
     */
    @BindView(R2.id.ids_group_update)
    Group idsGroupUpdate;

    @BindView(R2.id.mProgressBar)
    ProgressBar mProgressBar;
    @BindView(R2.id.progress_str)
    TextView progressStr;

    private DownLoadCompleteListener mListener;
    /**
     * Last whole percentage computed from the download sizes.
     */
    private int process;
    private AppUpdateWrapper.Presenter mPresenter;
    /**
     * Argument keys written by showFragment and read back in onCreateView.
     */
    private static final String APP_URL = "appUrl";
    private static final String STATE = "state";
    private Unbinder bind;
    private String appUrl;
    private int state;

    @Override
    public <T extends BaseLogic> void handleError(Class<T> clazz, int type, String errorStr) {
        // ButterKnife's unbind in onDestroyView nulls the bound views, so an error that arrives
        // after the view is gone is ignored.
        if (idsGroupBefore == null) return;
        idsGroupBefore.setVisibility(View.VISIBLE);
        idsGroupUpdate.setVisibility(View.GONE);
        // An empty or null message only restores the prompt, with no toast.
        if (!TextUtils.isEmpty(errorStr)) HToast.showShort(errorStr);
    }

    @OnClick({R2.id.close_now,
            R2.id.update_now})
    public void onClick(View view) {
        // Only two ids are bound, so the else branch handles the close button.
        int i = view.getId();
        if (i == R.id.update_now) {
            //立即升级
            idsGroupBefore.setVisibility(View.GONE);
            idsGroupUpdate.setVisibility(View.VISIBLE);
            // With no URL the user gets a toast and no download is requested.
            if (TextUtils.isEmpty(appUrl)) {
                HToast.showShort(getString(R.string.update_url_error));
            } else {
                mPresenter.downloadApp(appUrl);
            }

        } else {
            // In forced mode this button never closes the dialog.
            if (3 != state)
            dismiss();
        }
    }


    //实例
    public static VersionUpdateFragment showFragment(FragmentManager manager, String appUrl, int state) {
        // Returns the fragment right after show(), so callers can attach a listener with
        // setListener; show commits asynchronously, so the view may not exist yet.
        VersionUpdateFragment fragment = new VersionUpdateFragment();
        Bundle bundle = new Bundle();
        bundle.putString(APP_URL, appUrl);
        bundle.putInt(STATE, state);
        fragment.setArguments(bundle);
        fragment.show(manager, "VersionUpdateFragment");
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.item_update_version, container, false);
        bind = ButterKnife.bind(this, inflate);

        if (getArguments() != null) {
            // Without arguments appUrl stays null and state stays 0, which behaves as an optional
            // update.
            appUrl = getArguments().getString(APP_URL);
            state = getArguments().getInt(STATE);
        }
        // Color 0 is fully transparent, so only the inflated layout is visible rather than the
        // default window background.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

       /* 状态 3 为强制升级 */
        if (3 == state) {
            // Forced mode blocks both ways of cancelling: touches outside the window and the back
            // key.
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Returning true consumes both the down and up events of the back key, so
                        // the dialog is never cancelled by it.
                        return true;
                    }
                    return false;
                }
            });
        }

        // A new presenter is made on every view creation; onDestroyView stops it.
        init();
        return inflate;
    }

    private void init() {
        mPresenter = new AppUpdatePresenter(getActivity(), this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which the null checks in handleError and
        // handleDownloadProcess rely on.
        if (bind != null) bind.unbind();
        if (mPresenter != null) mPresenter.stop();
    }

    @Override
    public void handleStartDownload() {
        // Announces the start of the download to EventBus subscribers; the dialog itself does not
        // change.
        EventBus.getDefault().post(new BeginDownloadEvent());
    }

    @Override
    public void handleDownloadProcess(long curSize, long totalSize, boolean done) {
        // Example: 512 of 2048 bytes gives 0.25 and a progress of 25, shown as 25%. The int cast
        // drops fractions, so 99.9% shows as 99.
        float i = curSize * 1.0f / totalSize;
        process = (int) (i * 100);
        if (mProgressBar != null) {
            if (mProgressBar != null) {
                mProgressBar.setProgress(process);
                progressStr.setText(process + "%");
                if (done) {
                    // The dialog is dismissed before the listener runs, so the listener cannot
                    // count on the dialog still showing.
                    dismiss();
                    if (mListener != null)
                        mListener.downLoadSuccess();
                }
            }
        }
    }


    public interface DownLoadCompleteListener {
        void downLoadSuccess();
    }

    public void setListener(DownLoadCompleteListener listener) {
        mListener = listener;
    }

    @Override
    public void setPresenter(AppUpdateWrapper.Presenter presenter) {
        // Replaces the presenter created in init; the last one set is used by onClick and stopped
        // in onDestroyView.
        mPresenter = presenter;
    }
}
