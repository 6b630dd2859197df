/*
 * Shows the pop_open_processinfo layout with one action text whose clicks go to the caller's
 * listener, and getOpenView lets callers change that text. The constructor sets updateType to
 * FORCE_UPDATE and nothing shown changes it, so back presses are always consumed.
 */
package com.solmelio.ydrm.core.widget.popview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solmelio.ydrm.core.R;

import razerdp.basepopup.BasePopupWindow;

public class PopOpenPermissionInfo extends BasePopupWindow {
    private TextView mTvOpen;
    private View.OnClickListener listener;

    public final static  int UPDATE = 2;
    public final static  int FORCE_UPDATE = 3;

    private int updateType;
    public PopOpenPermissionInfo(Context context, View.OnClickListener listener) {
        super(context);
        this.listener = listener;
        mTvOpen = findViewById(R.id.del_tv);
        updateType = FORCE_UPDATE;
        setViewClickListener(listener,mTvOpen);
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_open_processinfo);
    }

    @Override
    public boolean onBackPressed() {
        // Returning true consumes the press; any other type would fall back to the library's
        // default back handling.
        if (updateType == FORCE_UPDATE) {
            return  true;
        }
        return super.onBackPressed();
    }

    public TextView getOpenView() {
        return mTvOpen;
    }
}
