package com.solmelio.ydrm.work.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 完全展开的网格: a grid that does not scroll by itself, so inside a scrolling page the list
 * measures every row and shows them all.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
