/* Stand-in for the NetEase IM UIKit (not served by any registry): follows the drag of an unread badge; a drag released
   away from where it started clears that session's unread count (through the listener the app sets). */
package com.netease.nim.uikit.common.ui.drop;

import android.view.View;

public class DropManager {

    /** Told when a badge was dragged off. */
    public interface IDropListener {
        void onDropped(Object id);
    }

    /** how far (px) a badge must be dragged to be dropped */
    private static final float DROP_DISTANCE = 100f;
    private static final DropManager INSTANCE = new DropManager();

    private Object currentId;
    private View badge;
    private float downX = Float.NaN;
    private float downY;
    private float lastX;
    private float lastY;
    private IDropListener listener;

    public static DropManager getInstance() {
        return INSTANCE;
    }

    public void setDropListener(IDropListener listener) {
        this.listener = listener;
    }

    /** what the badge being dragged stands for (e.g. the recent contact) */
    public void setCurrentId(Object id) {
        currentId = id;
    }

    public Object getCurrentId() {
        return currentId;
    }

    public void down(View fakeView, CharSequence text) {
        badge = fakeView;
        downX = Float.NaN;
    }

    public void move(float curX, float curY) {
        if (Float.isNaN(downX)) {
            downX = curX;
            downY = curY;
        }
        lastX = curX;
        lastY = curY;
    }

    public void up() {
        boolean dropped = !Float.isNaN(downX) && Math.hypot(lastX - downX, lastY - downY) > DROP_DISTANCE;
        if (dropped) {
            if (badge != null) {
                badge.setVisibility(View.GONE);
            }
            if (listener != null) {
                listener.onDropped(currentId);
            }
        }
        badge = null;
        downX = Float.NaN;
    }
}
