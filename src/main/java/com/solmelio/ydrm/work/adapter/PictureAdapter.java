/*
 * Shows manuscript attachments as a list of thumbnails loaded with Glide, and reports a tap on any
 * one of them by its position.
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
import com.solmelio.ydrm.dao.model.response.work.ManuscriptAttaches;
import com.solmelio.ydrm.work.R;

import java.util.List;

public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.PicHolder> {

    private OnItemClickListener listener;
    private List<ManuscriptAttaches> pics;
    private Context context;

    public PictureAdapter(Context context, List<ManuscriptAttaches> pics) {
        this.context=context;
        this.pics = pics;
    }

    @NonNull
    @Override
    public PicHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with the context given to the constructor rather than the parent's context.
        View view = LayoutInflater.from(context).inflate(R.layout.item_picture,viewGroup,false);
        return new PicHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PicHolder viewHolder, final int position) {
        // Loads the attachment's thumbnail path, not its full path.
        Glide.with(context).load(pics.get(position).getThumbnailPath()).into(viewHolder.img);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a listener is set. The position passed is the one
                // captured at this bind.
                if (listener != null){
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before the data arrives.
        return pics == null ? 0: pics.size();
    }

    public void setData(List<ManuscriptAttaches> pics){
        // Keeps the caller's list itself and redraws every row.
        this.pics = pics;
        notifyDataSetChanged();
    }

    class PicHolder extends RecyclerView.ViewHolder {
        ImageView img;
        public PicHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

}
