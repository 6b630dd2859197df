/*
 * Adapter positions 0 to list.size()-1 map to pictures, and position list.size() maps to the add
 * cell, which exists only while the list is below selectMax. Deleting a picture edits the list
 * passed to setList in place and notifies the removal.
 */
package com.solmelio.ydrm.work.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.solmelio.ydrm.work.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择网格: the picked pictures, each with a delete mark, and while fewer than selectMax an add
 * cell at the end that calls onAddPicClickListener.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private final LayoutInflater inflater;
    private final onAddPicClickListener addPicClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Defaults to 9. setSelectMax does not notify the adapter itself, so a change shows on the
     * next refresh.
     */
    private int selectMax = 9;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public GridImageAdapter(Context context, onAddPicClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.addPicClickListener = listener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * The list is kept by reference, not copied, so deletions made here also change the caller's
     * list.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example with selectMax 9: 3 pictures give 4 items, with the add cell last; 9 pictures
        // give 9 items and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // When the list is full, no position equals list.size(), so every cell is a picture.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.gv_filter_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Holders are recycled, so each branch resets the other branch's state: the add cell hides
        // the delete mark, and a picture cell clears the image click listener.
        if (getItemViewType(position) == TYPE_ADD) {
            holder.image.setImageResource(R.drawable.ic_add_photo);
            holder.delete.setVisibility(View.GONE);
            holder.image.setOnClickListener(v -> addPicClickListener.onAddPicClick());
            return;
        }
        LocalMedia media = list.get(position);
        holder.delete.setVisibility(View.VISIBLE);
        holder.image.setOnClickListener(null);
        // Loads the compressed file when it has a path, otherwise the original path.
        Glide.with(holder.itemView.getContext()).load(media.getCompressPath() != null ? media.getCompressPath() : media.getPath()).into(holder.image);
        holder.delete.setOnClickListener(v -> {
            // Reads the position at the time of the click, because earlier deletions shift later
            // items. The bounds check skips stale holders and the add cell.
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION && index < list.size()) {
                list.remove(index);
                notifyItemRemoved(index);
                // Rebinds cells from index onward, with a count of list.size(), so the shifted
                // cells pick up their new positions.
                notifyItemRangeChanged(index, list.size());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView delete;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.fiv);
            delete = view.findViewById(R.id.iv_del);
        }
    }
}
