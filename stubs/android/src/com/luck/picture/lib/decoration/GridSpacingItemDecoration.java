/* Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served by any registry): equal spacing
   (in pixels) between the cells of a grid with spanCount columns, and along its edges when
   includeEdge. Rows that take the whole width (a list's header or footer row) get none. */
package com.luck.picture.lib.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int column;
        boolean firstRow;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) lm;
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            int spans = grid.getSpanCount();
            if (lookup.getSpanSize(position) >= spans) {
                outRect.set(0, 0, 0, 0);
                return;
            }
            column = lookup.getSpanIndex(position, spans);
            // The first row of cells is the row group of the first position that is not full width.
            int first = 0;
            while (first < position && lookup.getSpanSize(first) >= spans) {
                first++;
            }
            firstRow = lookup.getSpanGroupIndex(position, spans) == lookup.getSpanGroupIndex(first, spans);
        } else {
            column = position % spanCount;
            firstRow = position < spanCount;
        }
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            outRect.top = firstRow ? spacing : 0;
            outRect.bottom = spacing;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            outRect.top = firstRow ? 0 : spacing;
            outRect.bottom = 0;
        }
    }
}
