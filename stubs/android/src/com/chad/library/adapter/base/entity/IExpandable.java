/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by any registry; 3.x is AndroidX): an item that can show and hide its sub items in the list. */
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {

    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    /** depth in the tree, 0 for the top */
    int getLevel();
}
