/*
 * A small transparent popup offering three search keys: member, area and topic. A tap on any of
 * them sends that key's localized label string to the NameListener. The activity passed in is kept
 * only to resolve those strings.
 */
package com.solmelio.ydrm.work.widget;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.solmelio.ydrm.work.R;

import razerdp.basepopup.BasePopupWindow;

public class JournaSearchKeyPop extends BasePopupWindow implements View.OnClickListener {
    private Activity mActivity;
    private NameListener mNameListener;

    public interface NameListener {
        void onNameClick(String name);
    }

    public JournaSearchKeyPop(Activity context, NameListener listener) {
        super(context);
        mActivity = context;
        mNameListener = listener;
        // The transparent color replaces the popup's background, so only the item_search_key
        // layout is visible.
        setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        findViewById(R.id.member).setOnClickListener(this);
        findViewById(R.id.area).setOnClickListener(this);
        findViewById(R.id.topic).setOnClickListener(this);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.item_search_key);
    }

    /**
     * Each branch checks for a null listener, so taps are ignored when none was supplied. The
     * popup is not dismissed here.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.member) {
            if (null != mNameListener) {
                mNameListener.onNameClick(mActivity.getString(R.string.string_search_member));
            }
        } else if (v.getId() == R.id.area) {
            if (null != mNameListener) {
                mNameListener.onNameClick(mActivity.getString(R.string.string_search_area));
            }
        } else if (v.getId() == R.id.topic) {
            if (null != mNameListener) {
                mNameListener.onNameClick(mActivity.getString(R.string.string_search_topic));
            }
        }
    }
}
