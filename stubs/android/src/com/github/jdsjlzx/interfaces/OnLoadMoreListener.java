/* Stand-in for LRecyclerView (com.github.jdsjlzx, not served by any registry): called when the list
   is scrolled to its last row while more pages may follow. */
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
