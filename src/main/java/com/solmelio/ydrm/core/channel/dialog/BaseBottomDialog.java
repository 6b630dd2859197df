package com.solmelio.ydrm.core.channel.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.solmelio.ydrm.core.channel.listener.OnButtonClickedListener;

/**
 * Dialog that sits at the bottom of the screen, full width. Subclasses give the layout and fill
 * it in initView(); the view is kept in mRootView. The buttons report through the listener set
 * with setOnConfirmListener, which is kept in mListener.
 */
public abstract class BaseBottomDialog extends DialogFragment {

    protected Context mContext;
    protected View mRootView;
    protected OnButtonClickedListener mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        mRootView = inflater.inflate(getLayoutId(), container, false);
        initView(mRootView);
        return mRootView;
    }

    /**
     * Places the window at the bottom, as wide as the screen and as tall as its content.
     * Subclasses may change the size after calling this.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setOnConfirmListener(OnButtonClickedListener listener) {
        this.mListener = listener;
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view);
}
