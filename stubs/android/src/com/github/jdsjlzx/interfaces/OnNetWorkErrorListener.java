/* Stand-in for LRecyclerView (com.github.jdsjlzx, not served by any registry): called when the
   footer, showing the network-error hint, is tapped to load the page again. */
package com.github.jdsjlzx.interfaces;

public interface OnNetWorkErrorListener {
    void reload();
}
