/*
 * Shows an app update dialog and then its download progress. showFragment packs the URL, message
 * and state into arguments and shows the dialog; onCreateView binds views and reads the arguments
 * back. When state is 3 it hides cancel and blocks outside touches and the back key. Tapping
 * update_now switches to the progress group and asks the AppUpdatePresenter made in init to
 * download, and results arrive through the AppUpdateWrapper.View callbacks. onDestroyView unbinds
 * the views and stops the presenter.
 */
package com.solmelio.ydrm.core.widget;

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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.dao.model.events.BeginDownloadEvent;
import com.solmelio.ydrm.dao.presenter.user.AppUpdatePresenter;
import com.solmelio.ydrm.dao.wrapper.user.AppUpdateWrapper;

import org.greenrobot.eventbus.EventBus;

public class AppVersionUpdateFragment extends DialogFragment implements AppUpdateWrapper.View {

  @BindView(R.id.rl_button)
  RelativeLayout rl_button;

  private AppUpdateWrapper.Presenter mPresenter;

  @BindView(R.id.ids_group_before)
  LinearLayout idsGroupBefore;
  @BindView(R.id.ids_group_update)
  Group idsGroupUpdate;
  // 下载进度
  @BindView(R.id.pb_self_update)
  ProgressBar mProgressBar;

  private Unbinder bind;
  /**
   * Last computed download percentage, 0 to 100 for normal progress.
   */
  private int process;

  public interface DownLoadCompleteListener {
    void downLoadSuccess();
  }

  /**
   * Optional; set through setListener and called after a finished download closes the dialog.
   */
  private DownLoadCompleteListener mListener;

  @OnClick({R.id.update_now, R.id.cancel})
  public void onClick(View view) {
    // The message and button rows are hidden before the URL check, so an empty URL shows an error
    // toast and leaves the dialog in its progress layout.
    if (view.getId() == R.id.update_now) {
      idsGroupBefore.setVisibility(View.GONE);
      rl_button.setVisibility(View.GONE);
      idsGroupUpdate.setVisibility(View.VISIBLE);
      if (TextUtils.isEmpty(appUrl)) {
        HToast.showShort(getString(R.string.update_url_error));
      } else {
        mPresenter.downloadApp(appUrl);
      }
    } else {
      // In state 3, closing also finishes the host activity; the NullPointerException from a
      // detached fragment's null activity is caught.
      if (state == 3) {
        try {
          getActivity().finish();
        } catch (NullPointerException e) {
          e.getMessage();
        }
      }
      this.dismiss();
    }
  }

  private static final String APP_URL = "appUrl";
  private static final String APP_CONTENT = "content";
  private static final String STATE = "state";

  private String appUrl;
  private String content;
  @BindView(R.id.progress_str)
  TextView progressStr;

  /**
   * Only the value 3 changes behaviour in this class.
   */
  private int state;

  /**
   * Values travel as arguments, not fields, so they survive the fragment being recreated; the
   * class name is the show tag.
   */
  public static AppVersionUpdateFragment showFragment(FragmentManager fragmentManager, String appUrl, String content, int state) {

    AppVersionUpdateFragment fragment =
        new AppVersionUpdateFragment();
    Bundle bundle = new Bundle();
    bundle.putString(APP_URL, appUrl);
    bundle.putInt(STATE, state);
    bundle.putString(APP_CONTENT, content);
    fragment.setArguments(bundle);
    fragment.show(fragmentManager, "AppVersionUpdateFragment");
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_update_version, container, false);
    // Binding must come before the uses below; cancel and tv_content are declared later in the
    // class but are filled here.
    bind = ButterKnife.bind(this, view);
    if (getArguments() != null) {
      appUrl = getArguments().getString(APP_URL);
      content = getArguments().getString(APP_CONTENT);
      state = getArguments().getInt(STATE);
    }
    if (state == 3) {
      cancel.setVisibility(View.GONE);
    }
    tv_content.setText(content);
    // Color 0 is fully transparent, so only the inflated layout is visible.
    getDialog()
        .getWindow()
        .setBackgroundDrawable(new ColorDrawable(0));
    if (3 == state) {
      //设置点击对话框以外的区域是否能够使对话框消失 false 是声明不消失
      getDialog().setCanceledOnTouchOutside(false);
      //强制更新点击后退键，自己处理自己的点击事件
      getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {


          // Returning true for back consumes the key, so the forced dialog cannot be backed out
          // of; other keys pass through.
          return keyCode == KeyEvent.KEYCODE_BACK;
        }
      });
    }
    init();
    return view;
  }

  @BindView(R.id.cancel)
  TextView cancel;
  @BindView(R.id.tv_content)
  TextView tv_content;

  private void init() {
    // 初始化P层
    mPresenter = new AppUpdatePresenter(getActivity(), this);

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unbinding nulls the bound views, which is why handleDownloadProcess checks mProgressBar
    // before updating.
    if (bind != null) {
      bind.unbind();
    }
    if (mPresenter != null) {
      mPresenter.stop();
    }
  }

  @Override
  public void handleStartDownload() {
    EventBus.getDefault().post(new BeginDownloadEvent());
  }

  @Override
  public void handleDownloadProcess(long l, long l1, boolean isFinished) {
    // Float math avoids integer truncation: 512 of 2048 gives 0.25 * 100 = 25.
    process = (int) (1.0f * l / l1 * 100);
    if (null != mProgressBar) {
      mProgressBar.setProgress(process);
      progressStr.setText(process + "%");
      // On finish the dialog closes first, then the listener runs.
      if (isFinished) {
        dismiss();
        if (null != mListener) {
          mListener.downLoadSuccess();
        }
      }
    }
  }

  @Override
  public void setPresenter(AppUpdateWrapper.Presenter presenter) {
    mPresenter = presenter;
  }

  @Override
  public <T extends BaseLogic> void handleError(Class<T> aClass, int i, String s) {
    // Any error shows its message and closes the dialog, whatever the state.
    HToast.showShort(s);
    dismiss();
  }

  public void setListener(DownLoadCompleteListener listener){
    this.mListener = listener;
  }
}
