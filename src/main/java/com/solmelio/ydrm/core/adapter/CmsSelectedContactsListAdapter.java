/*
 * Shows a list of CmsCheckPersonBean contacts as avatars and edits the caller's list in place. add
 * puts an item first, delete removes entries by matching id, and addList replaces or appends; each
 * sends the matching RecyclerView notification. Binding sets the avatar text from the name and
 * then loads the head image into the same view.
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
import com.solmelio.ydrm.dao.model.response.work.CmsCheckPersonBean;

import java.util.List;

public class CmsSelectedContactsListAdapter extends RecyclerView.Adapter<CmsSelectedContactsListAdapter.ViewHolder> {
    Context mContext;
    List<CmsCheckPersonBean> items;

    public CmsSelectedContactsListAdapter(Context context, List<CmsCheckPersonBean> items) {
        mContext = context;
        // The list is stored as given, not copied, so add, delete and addList need it to be
        // non-null and mutable, and getItems returns this same list.
        this.items = items;
    }

    /**
     * 在第一个位置插入item
     */
    public void add(CmsCheckPersonBean item) {
        items.add(0, item);
        notifyItemInserted(0);
    }

    /**
     * 删除对应的item
     */
    public void delete(CmsCheckPersonBean item) {
        // Removes every entry whose id equals the given id.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId().equals(item.getId())) {
                int pos = i;
                if (pos >= 0 && pos < getItemCount()) {
                    items.remove(pos);
                    notifyItemRemoved(pos);
                    notifyItemRangeChanged(pos, getItemCount());
                    // Stepping i back re-checks the index the next entry moved into. Example: with
                    // ids a, a, b, deleting a removes index 0, steps back, and removes the new
                    // index 0 too.
                    i--;
                }
            }
        }

    }

    public void addList(boolean isRefresh, List<CmsCheckPersonBean> list) {

        if (isRefresh) {
            items.clear();
        }
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_reporter_selected, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Marking each holder not recyclable keeps RecyclerView from reusing it for other rows.
        holder.setIsRecyclable(false);
        // 名字超过两个字时只显示最后两个字
        String s = items.get(position).getName();
        // Example: a four-character name ABCD shows as CD; names of one or two characters show
        // unchanged.
        if (s.length() > 2) {
            s = s.substring(s.length() - 2);
            holder.icon_bg.setText(s);
        } else {
            holder.icon_bg.setText(s);
        }
        // The image is loaded into the same AvatarView that just received the text.
        ImageLoaderUtils.displayImage(ImageLoaderUtils.CIRCLE, mContext, holder.icon_bg, items.get(position).getHeadImg());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<CmsCheckPersonBean> getItems() {
        return items;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View contentView;
        AvatarView icon_bg;

        public ViewHolder(View view) {
            super(view);
            contentView = view;
            icon_bg = (AvatarView) view.findViewById(R.id.head_view);
        }
    }
}
