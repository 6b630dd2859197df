/*
 * Shows the chosen organisation contacts as a horizontal strip of avatars, each with the last two
 * username characters and a circular head image. The caller's ArrayList is kept by reference. add,
 * delete and addList edit it in place and then notify the RecyclerView, so getItems returns the
 * live list the rows come from.
 */
package com.solmelio.ydrm.core.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solmelio.ydrm.common.utils.ImageLoaderUtils;
import com.solmelio.ydrm.common.widget.AvatarView;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.dao.model.response.work.OrgContactBean;

import java.util.ArrayList;

/**
 * 已选联系人列表（横向话题）
 *
 */

public class SelectedListAdapter extends RecyclerView.Adapter<SelectedListAdapter.ViewHolder> {

    Context mContext;
    ArrayList<OrgContactBean> items;

    public SelectedListAdapter(Context context, ArrayList<OrgContactBean> items) {
        mContext = context;
        this.items = items;
    }

    public void add(OrgContactBean item) {
        // Insertion at index 0 puts the newest selection first and shifts the others right by one.
        items.add(0, item);
        notifyItemInserted(0);
    }

    public void delete(OrgContactBean item) {
        // indexOf matches with OrgContactBean.equals and finds only the first match; an item not
        // in the list gives -1, and nothing changes.
        int pos = items.indexOf(item);
        if (pos >= 0 && pos < getItemCount()) {
            items.remove(pos);
            notifyItemRemoved(pos);
            // Rows after the removed one move up a position, so they are rebound to keep their
            // positions current.
            notifyItemRangeChanged(pos, getItemCount());
        }

    }

    public void addList(boolean isRefresh, ArrayList<OrgContactBean> list) {
        if (isRefresh) {
            items.clear();
        }
        // A null list adds nothing; the change is still notified.
        if (null != list) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reporter_selected, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Bound holders are kept out of the recycle pool, so each row's view stays with its
        // position.
        holder.setIsRecyclable(false);
        String name = items.get(position).getUsername();
        // Only the last two characters are shown: "abcd" becomes "cd", and names of two characters
        // or fewer are shown whole.
        if (name.length() > 2) {
            holder.icon_bg.setText(name.substring(name.length() - 2));
        } else {
            holder.icon_bg.setText(name);
        }
        ImageLoaderUtils.displayImage(ImageLoaderUtils.CIRCLE, mContext, holder.icon_bg, items.get(position).getHeadimg());

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ArrayList<OrgContactBean> getItems() {
        return items;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View contentView;
        AvatarView icon_bg;

        public ViewHolder(View view) {
            super(view);
            contentView = view;
            icon_bg = view.findViewById(R.id.head_view);
        }

    }
}
