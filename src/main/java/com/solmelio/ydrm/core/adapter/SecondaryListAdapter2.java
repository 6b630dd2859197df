package com.solmelio.ydrm.core.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * The two-level list of SecondaryListAdapter for lists whose group rows carry their own checkbox
 * (ContactListAdapter2): the group's checked flag lives in its DataTree.
 */
public abstract class SecondaryListAdapter2<GVH extends RecyclerView.ViewHolder, SVH extends RecyclerView.ViewHolder>
        extends SecondaryListAdapter<GVH, SVH> {

    public SecondaryListAdapter2() {
        super();
    }
}
