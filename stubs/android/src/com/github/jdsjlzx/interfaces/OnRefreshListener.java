/* Stand-in for LRecyclerView (com.github.jdsjlzx, not served by any registry): called when the list
   is pulled down past the header's threshold and released, or refreshed from code. */
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
