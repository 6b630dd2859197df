package com.solmelio.ydrm.core.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solmelio.ydrm.common.base.FragmentBackHandler;

/**
 * Base page. It inflates getLayoutId() into mRootView, binds the ButterKnife fields, then calls
 * initView(), which by default just calls initData(). Subclasses that build their views in
 * initView() do so there and keep initData() for the rest. The back key reaches onBackPressed()
 * through FragmentBackHandlerHelper while the page is shown.
 */
public abstract class BaseFragment extends Fragment implements FragmentBackHandler {

    protected Activity mActivity;
    protected View mRootView;
    protected int pageNo = 1;
    protected int pageSize = 15;

    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        initView();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /**
     * 布局文件
     */
    protected abstract int getLayoutId();

    /**
     * Builds the page after binding. The default hands over to initData().
     */
    protected void initView() {
        initData();
    }

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * Shows the soft keyboard for the focused view, or hides it; with nothing focused the page's
     * own window is used to hide it.
     */
    protected void showKeyboard(boolean isShow) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (isShow) {
            if (focus != null) {
                imm.showSoftInput(focus, 0);
            } else {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        } else {
            View tokenView = focus != null ? focus : mRootView;
            if (tokenView != null) {
                imm.hideSoftInputFromWindow(tokenView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
