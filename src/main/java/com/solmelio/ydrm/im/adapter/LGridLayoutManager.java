package com.solmelio.ydrm.im.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.solmelio.ydrm.common.utils.Logger;

/**
 * Grid layout of the call tiles. Tiles come and go while a call runs (members join and leave
 * between notifications), so an inconsistency of the adapter during a layout pass is logged instead
 * of ending the call screen.
 */
public class LGridLayoutManager extends GridLayoutManager {

    public LGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Logger.e("call tiles changed during layout", e.getMessage());
        }
    }
}
