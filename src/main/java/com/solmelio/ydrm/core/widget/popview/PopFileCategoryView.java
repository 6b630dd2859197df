/*
 * Shows a full-width, content-high popup anchored to a view, offering two entries, app files and
 * local files. Both entries report to the caller's listener, which tells them apart by view id.
 * The popup slides up from below over 300 ms and slides back down on dismiss.
 */
package com.solmelio.ydrm.core.widget.popview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import com.solmelio.ydrm.core.R;

import razerdp.basepopup.BasePopupWindow;

public class PopFileCategoryView extends BasePopupWindow {
    private TextView appFileTv;
    private TextView localFileTv;

    public PopFileCategoryView(Context context, View.OnClickListener listener) {
        super(context,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        setAutoLocatePopup(true);
        setAlignBackground(false);
        appFileTv = findViewById(R.id.app_file);
        localFileTv = findViewById(R.id.local_file);
        setViewClickListener(listener, appFileTv, localFileTv);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(1f, 0, 300);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0f, 1, 300);
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_file_category);
    }

    @Override
    public void showPopupWindow(View v) {
        // Raises the popup by the anchor's height; a 120 px anchor gives an offset of -120. It
        // must be set before super shows the popup.
        setOffsetY(-v.getHeight());

        super.showPopupWindow(v);
    }
}
