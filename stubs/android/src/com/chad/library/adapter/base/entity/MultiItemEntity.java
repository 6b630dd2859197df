/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by any registry; 3.x is AndroidX): an item of a list with several row types. */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    /** the row type, matched against BaseMultiItemQuickAdapter.addItemType */
    int getItemType();
}
