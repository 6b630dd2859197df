/*
 * Fills exactly three image slots from a list of UploadResult entries, where slot i shows entry i.
 * A filled slot shows the entry's path, disables its image and shows an enabled delete button. A
 * slot past the end of the list shows an empty image that stays clickable, with the delete button
 * gone. Image taps go to the OnListItemClickListener with the slot position, and delete taps call
 * the ManusSelectDailog's deletePic with that entry's id; the slots change only when setList is
 * called.
 */
package com.solmelio.ydrm.core.channel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solmelio.ydrm.common.utils.ImageLoaderUtils;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.channel.ManusSelectDailog;
import com.solmelio.ydrm.core.channel.listener.OnListItemClickListener;
import com.solmelio.ydrm.dao.model.response.work.UploadResult;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：发稿的图片的adapter</p>
 */
public class ImageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Starts as an empty list, so before setList all three slots bind as empty slots.
     */
    private List<UploadResult> mDataList = new ArrayList<>();
    private OnListItemClickListener listener;
    private ManusSelectDailog dialog;

    public ImageListAdapter(Context context, ManusSelectDailog dialog) {
        this.mContext = context;
        this.dialog = dialog;
    }

    public void setListener(OnListItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list by reference; onBindViewHolder treats null the same as an empty
     * list.
     */
    public void setList(List<UploadResult> datas) {
        this.mDataList = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_image_select, parent, false);
        ListViewHolder filterViewHolder = new ListViewHolder(view);
        return filterViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ListViewHolder mHolder = ((ListViewHolder) holder);

        if (mDataList != null && mDataList.size() > 0) {
            int imageCount = mDataList.size();
            String imageUrl = "";
            // Only the pass where i equals position does anything, so this amounts to checking
            // position < imageCount. Example: with two uploads, slots 0 and 1 get their paths and
            // a visible, enabled delete button.
            for (int i = 0; i < imageCount; i++) {
                if (i == position) {
                    imageUrl = mDataList.get(position).getPath();
                    mHolder.mImage.setEnabled(false);
                    mHolder.btnDel.setVisibility(View.VISIBLE);
                    mHolder.btnDel.setEnabled(true);
                }
            }
            // Example with two uploads: slot 2 has 2 > 1, so imageUrl keeps its initial value, the
            // image is enabled and the delete button is hidden.
            if (position > imageCount - 1) {
                mHolder.mImage.setEnabled(true);
                mHolder.btnDel.setVisibility(View.GONE);
                mHolder.btnDel.setEnabled(false);
            }
            // The loader is called on every bind, with the entry's path for filled slots and the
            // initial imageUrl otherwise.
            ImageLoaderUtils.displayImage(ImageLoaderUtils.DEFAULT, mContext, mHolder.mImage, imageUrl, 0);
        } else {
            ImageLoaderUtils.displayImage(ImageLoaderUtils.DEFAULT, mContext, mHolder.mImage, "", 0);
            mHolder.mImage.setEnabled(true);
            mHolder.btnDel.setVisibility(View.GONE);
            mHolder.btnDel.setEnabled(false);
        }

        // A disabled View does not fire its click listener, so only empty slots, whose image is
        // enabled, reach the listener.
        mHolder.mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemLayoutClick(position);
            }
        });

        mHolder.btnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the entry at the position captured at bind time; the button is visible and
                // enabled only for slots inside the list.
                dialog.deletePic(mDataList.get(position).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is always three, whatever the list size, so at most three entries are ever
        // shown.
        return 3;
    }

    private static class ListViewHolder extends RecyclerView.ViewHolder {
        ImageView mImage;
        ImageView btnDel;

        public ListViewHolder(View itemView) {
            super(itemView);
            mImage = (ImageView) itemView.findViewById(R.id.iv_image);
            btnDel = (ImageView) itemView.findViewById(R.id.btn_del);
        }
    }
}
