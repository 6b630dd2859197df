/*
 * Feeds a RecyclerView with filter directory paths, showing each by a display name read from that
 * directory's config.json. One index is tracked as selected. A tap moves the highlight, then hands
 * the listener the position and an EffectFilter built from the path.
 */
package com.solmelio.ydrm.video.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aliyun.svideo.sdk.external.struct.effect.EffectFilter;
import com.solmelio.ydrm.video.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * 滤镜横向列表。每项是一个滤镜资源目录，空串为“原画”（不加滤镜）。
 * 点击时选中该项，并把位置和滤镜交给监听者。
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterHolder> {

    private final Context mContext;
    private final List<String> mDataList;
    private OnFilterItemClickListener mListener;
    /**
     * Starts at 0, so the first row is highlighted until another is chosen.
     */
    private int mSelectedPos;

    public FilterAdapter(Context context, List<String> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    public void setOnItemClickListener(OnFilterItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Refreshes both the old and the new row; choosing the same row again just rebinds it.
     */
    public void setSelectedPos(int pos) {
        int old = mSelectedPos;
        mSelectedPos = pos;
        notifyItemChanged(old);
        notifyItemChanged(pos);
    }

    /**
     * 显示名：原画，或滤镜目录下 config.json 中的 name（没有时用目录名）
     */
    public static String filterName(String path) {
        // A null or empty path is the no-filter entry.
        if (TextUtils.isEmpty(path)) {
            return "原画";
        }
        File config = new File(path, "config.json");
        try {
            String json = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
            // If the JSON lacks a name, this falls back to the directory's own name; for example,
            // a path /x/warm without a name key gives warm.
            return new JSONObject(json).optString("name", config.getParentFile().getName());
        } catch (IOException | JSONException e) {
            // A missing or unreadable file, or bad JSON, also ends with the directory name.
            return new File(path).getName();
        }
    }

    @Override
    public FilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterHolder(LayoutInflater.from(mContext).inflate(R.layout.item_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(FilterHolder holder, int position) {
        String path = mDataList.get(position);
        holder.name.setText(filterName(path));
        holder.itemView.setSelected(position == mSelectedPos);
        holder.name.setSelected(position == mSelectedPos);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind, since rows can move
            // after binding; NO_POSITION means the row is no longer tied to an item.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            setSelectedPos(pos);
            if (mListener != null) {
                mListener.onItemClick(pos, new EffectFilter(mDataList.get(pos)));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return mDataList == null ? 0 : mDataList.size();
    }

    static class FilterHolder extends RecyclerView.ViewHolder {
        final TextView name;

        FilterHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_filter_name);
        }
    }
}
