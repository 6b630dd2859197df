/*
 * Edits the name and description of each attached picture in place. Each row shows the thumbnail
 * and two text fields, and the fields' watchers write typed text straight back into the attachment
 * in the held list and update a length counter. All binding happens in the payload form of
 * onBindViewHolder, which RecyclerView calls for every bind, so the plain form is left empty.
 * Tapping the photo opens the picture details screen through ARouter with the full image path.
 */
package com.solmelio.ydrm.work.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.solmelio.ydrm.common.utils.Utils;
import com.solmelio.ydrm.dao.model.response.work.ImageModel;
import com.solmelio.ydrm.dao.model.response.work.ManuscriptAttaches;
import com.solmelio.ydrm.work.R;

import java.util.ArrayList;
import java.util.List;

public class PictureManusEditAdapter extends RecyclerView.Adapter<PictureManusEditAdapter.PayloadVHolder> {
    private OnItemClickListener listener;
    private LayoutInflater mInflater;
    private List<ManuscriptAttaches> datas;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private Context context;

    public List<ManuscriptAttaches> getDataList() {
        return datas;
    }

    public PictureManusEditAdapter(Context context, List<ManuscriptAttaches> datas) {
        this.context=context;
        this.mInflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    @NonNull
    @Override
    public PayloadVHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PayloadVHolder(mInflater.inflate(R.layout.item_picture_manus_edit, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final PayloadVHolder holder, final int position, @NonNull List<Object> payloads) {
        // Each bind removes the watcher added by the previous bind of this holder before adding
        // its own. The tag test inside each watcher lets only the one for the current position
        // write.
        if (holder.titleWatcher != null) {
            holder.etTitle.removeTextChangedListener(holder.titleWatcher);
        }
        holder.titleWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The tag holds the position last bound to this holder. A watcher for any other
                // position fails this test and changes nothing.
                if (position == (Integer)holder.etTitle.getTag()){
                    // The counter passes the current title length into a format string. For
                    // example, typing "Sunset" passes 6.
                    holder.tvTitleLength.setText(Utils.getContext().getString(com.solmelio.ydrm.core.R.string.string_clue_tilte_length, holder.etTitle.getText().toString().length()));
                    // Writing to the bean here is what keeps the edit. The list is the one shared
                    // with the caller, so getDataList returns the edited values.
                    datas.get(position).setName(holder.etTitle.getText().toString());
                }
            }
        };
        holder.etTitle.addTextChangedListener(holder.titleWatcher);

        if (holder.contentWatcher != null) {
            holder.etContent.removeTextChangedListener(holder.contentWatcher);
        }
        holder.contentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This is the same position check as the title watcher, so a recycled row never
                // writes a description into another attachment.
                if (position == (Integer)holder.etContent.getTag()){
                    holder.tvContentLength.setText(Utils.getContext().getString(com.solmelio.ydrm.core.R.string.string_photo_content_length, holder.etContent.getText().toString().length()));
                    datas.get(position).setDescription(holder.etContent.getText().toString());
                }
            }
        };
        holder.etContent.addTextChangedListener(holder.contentWatcher);

        // The tags are set after the new watchers are added and before setText. The setText calls
        // below therefore fire those watchers with a matching tag: the counters fill in from the
        // stored text, and each bean is written back with its own value.
        holder.etTitle.setTag(position);
        holder.etContent.setTag(position);
        holder.etTitle.setText(datas.get(position).getName());
        holder.etContent.setText(datas.get(position).getDescription());

        // FIT_XY stretches the thumbnail to the view's bounds and ignores its aspect ratio.
        holder.ivPhoto.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(context).load(datas.get(position).getThumbnailPath()).into(holder.ivPhoto);
        holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends a one-item list built from the full path, not the thumbnail shown, so the
                // details screen opens at index 0.
                ArrayList<ImageModel> mImgList = new ArrayList<>();
                mImgList.add(new ImageModel(datas.get(position).getPath()));
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("item_data",mImgList);
                bundle.putInt("INDEX",0);
                bundle.putInt("TYPE",2);
                // The bundle is passed under the key item_data, the same key that holds the image
                // list inside it.
                ARouter.getInstance().build("/work/PicturesDetailsActivity").withBundle("item_data",bundle).navigation();
            }
        });
    }

    /**
     * Left empty because the three-argument override above does all the work and never calls this
     * one.
     */
    @Override
    public void onBindViewHolder(@NonNull PayloadVHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public void addList(List<ManuscriptAttaches> allReporters) {
        // Replaces the list by reference. Every watcher reads the field when it fires, so later
        // edits land in the new list.
        this.datas = allReporters;
        notifyDataSetChanged();
    }

    static class PayloadVHolder extends RecyclerView.ViewHolder {
        EditText etTitle,etContent;
        TextView tvTitleLength,tvContentLength;
        ImageView ivPhoto;
        /**
         * The watchers attached by the last bind, kept so the next bind can remove them.
         */
        TextWatcher titleWatcher,contentWatcher;
        public PayloadVHolder(View itemView) {
            super(itemView);
            etTitle = itemView.findViewById(R.id.et_title);
            etContent = itemView.findViewById(R.id.et_content);
            tvTitleLength = itemView.findViewById(R.id.tv_title_length);
            tvContentLength = itemView.findViewById(R.id.tv_content_length);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
        }
    }

    public interface OnItemClickListener {
        void itemClick(int position, Object payload);
    }
}
