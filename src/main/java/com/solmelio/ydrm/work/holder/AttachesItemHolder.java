/*
 * Binds one tile of a clue's attachment grid: it picks the thumbnail by the item's type, shows the
 * delete badge in edit mode and routes taps to listeners taken from AttachesItemAdapter. Items
 * whose type is not 1 to 4 become an add tile whose tap calls onShowDialogClick when the type is
 * 0.
 */
package com.solmelio.ydrm.work.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solmelio.ydrm.common.utils.ImageDisplayUtil;
import com.solmelio.ydrm.common.utils.ImageLoaderUtils;
import com.solmelio.ydrm.common.utils.Utils;
import com.solmelio.ydrm.core.holder.BaseViewHolder;
import com.solmelio.ydrm.core.holder.RecyclerViewHolder;
import com.solmelio.ydrm.dao.model.response.work.ClueAttachBean;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.adapter.AttachesItemAdapter;

/**
 * 显示线索附件item
 */
public class AttachesItemHolder extends RecyclerViewHolder<AttachesItemAdapter, BaseViewHolder, ClueAttachBean> {

    private boolean isEdit;
    private AttachesItemAdapter.OnDeleteClickListener listener;
    private AttachesItemAdapter.AttachesItemClickListener itemClickListener;

    /**
     * Edit mode and both listeners are read once from the adapter here, so later changes on the
     * adapter do not reach an existing holder.
     */
    public AttachesItemHolder(AttachesItemAdapter adapter) {
        super(adapter);
        isEdit = adapter.isEdit();
        listener = adapter.getListener();
        itemClickListener = adapter.getItemClickListener();
    }

    private ImageView iv;
    private RelativeLayout rl_bg;

    @Override
    public void bindData(final BaseViewHolder holder, final ClueAttachBean data, final int position) {
        // Views are recycled, so the play overlay, the click listener and the background are reset
        // first; otherwise a tile bound as video or as the add tile would carry that state into
        // the next item.
        holder.setVisibility(R.id.iv_player, View.GONE);
        iv = (ImageView) holder.getView(R.id.iv_pic);
        iv.setOnClickListener(null);
        rl_bg = (RelativeLayout) holder.getView(R.id.rl_bg);
        rl_bg.setBackground(Utils.getContext().getResources().getDrawable(R.drawable.shape_interview_bg));
        ImageDisplayUtil.getInstance().setImage(holder.getContext(), iv, 3, "1:1", 70);
        if (isEdit) {
            holder.setVisibility(R.id.iv_delete, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.iv_delete, View.GONE);
        }

        // Types 1 and 3 load the cover with rounded corners, type 3 adding the play overlay; types
        // 2 and 4 use fixed drawables.
        if (data.getType() == 1) {
            ImageLoaderUtils.displayImage(ImageLoaderUtils.ROUND, holder.getContext(), iv, data.getCover());

        } else if (data.getType() == 2) {
            iv.setImageResource(R.drawable.ic_music);
        } else if (data.getType() == 3) {
            ImageLoaderUtils.displayImage(ImageLoaderUtils.ROUND, holder.getContext(), iv, data.getCover());
            holder.setVisibility(R.id.iv_player, View.VISIBLE);
        } else if (data.getType() == 4) {
            iv.setImageResource(R.drawable.ic_clue_file);
        } else {
            // Any other type is drawn as the add tile: no delete badge and no background, and a
            // tap reaches onShowDialogClick only for type 0.
            holder.setVisibility(R.id.iv_delete, View.GONE);
            iv.setImageResource(R.drawable.ic_add_attach);
            rl_bg.setBackgroundResource(0);
            iv.setOnClickListener(v -> {
                if (data.getType() == 0) {
                    listener.onShowDialogClick(data);
                }
            });
        }
        //详情-》item点击
        if (!isEdit) {
            // Outside edit mode this replaces any listener set above on the same view, including
            // the add tile's, so taps go to onItemClickLister with the position.
            holder.getView(R.id.iv_pic).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClickLister(position, data);
                }
            });
        }

        // Wired for every item even when the badge is hidden; the listener receives the bound
        // item, not its position.
        holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteClick(data);
            }
        });

    }
}
