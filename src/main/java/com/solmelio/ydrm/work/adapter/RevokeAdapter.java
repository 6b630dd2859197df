/*
 * Builds a two-level checklist of channels and their subchannels on BaseMultiItemQuickAdapter's
 * expandable items. Tapping a channel row expands or collapses it; with isOnlyExpandOne set,
 * expanding one first collapses every other. The check mark on a channel sets itself and all its
 * subchannels. The mark on a subchannel flips it and recomputes its channel through change1Select
 * and checkoutSelectAll. Each change is followed by notifyDataSetChanged, so all rows redraw from
 * the beans' flags.
 */
package com.solmelio.ydrm.work.adapter;

import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solmelio.ydrm.dao.model.response.work.DiffSubchannelInfo;
import com.solmelio.ydrm.dao.model.response.work.DiffchannelInfo;
import com.solmelio.ydrm.work.R;

import java.util.List;

public class RevokeAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    private static final String TAG = RevokeAdapter.class.getSimpleName();
    /**
     * same level 0, whether or not only expand one, false for can expand multi
     */
    private boolean isOnlyExpandOne = true;

    public RevokeAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_issue_cloumn1);
        addItemType(TYPE_LEVEL_1, R.layout.item_issue_cloumn2);
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder holder, MultiItemEntity item) {
        // The row type decides the bean class: level 0 rows hold DiffchannelInfo and level 1 rows
        // hold DiffSubchannelInfo.
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                final DiffchannelInfo lv0 = (DiffchannelInfo) item;
                holder.setText(R.id.tv_item_title, lv0.getChannelName())
                        .setImageResource(R.id.iv, lv0.isExpanded() ? R.drawable.ic_cloumn_open : R.drawable.ic_cloumn_close);
                holder.getView(R.id.iv_select_img).setSelected(lv0.isSelecter());
                holder.getView(R.id.iv_select_img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        boolean isSelected = !lv0.isSelecter();
                        setLv0Select(lv0, isSelected);
                        // A full refresh redraws the subchannel marks changed by setLv0Select as
                        // well as this row.
                        notifyDataSetChanged();
                    }
                });

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the adapter position at tap time, because rows shift as groups
                        // expand and collapse.
                        int pos = holder.getAdapterPosition();
                        Log.d(TAG, "Level 0 item pos: " + pos);
                        if (lv0.isExpanded()) {
                            collapse(pos);
                        } else {
                            if (isOnlyExpandOne) {
                                //only expand one same level 0
                                IExpandable willExpandItem = (IExpandable) getData().get(pos);
                                // The size is read again on each pass because collapse removes
                                // child rows from the data.
                                for (int i = getHeaderLayoutCount(); i < getData().size(); i++) {
                                    IExpandable expandable = (IExpandable) getData().get(i);
                                    if (expandable.isExpanded()) {
                                        collapse(i);
                                    }
                                }
                                // The item is looked up again because collapsing groups above it
                                // moves it. Example: with A expanded over three children and B at
                                // index 4, collapse(0) drops those three, indexOf(B) gives 1, and
                                // with no header expand(1) runs.
                                expand(getData().indexOf(willExpandItem) + getHeaderLayoutCount());
                            } else {
                                expand(pos);
                            }
                        }
                        notifyDataSetChanged();
                    }
                });
                break;
            case TYPE_LEVEL_1:
                final DiffSubchannelInfo lv1 = (DiffSubchannelInfo) item;
                holder.setText(R.id.tv_item_title, lv1.getSubChannelName());
                holder.getView(R.id.iv_select_img).setSelected(lv1.isSelect());
                // INVISIBLE hides the arrow on level 1 rows while keeping its space in the layout.
                holder.getView(R.id.iv).setVisibility(View.INVISIBLE);
                holder.getView(R.id.iv_select_img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        boolean isSelected = !lv1.isSelect();
                        change1Select(lv1);
                        // A full refresh redraws the parent channel's mark, which change1Select
                        // may have changed.
                        notifyDataSetChanged();
                    }
                });
                break;
        }
    }

    /**
     * Unchecking a subchannel always unchecks its channel. Checking one re-checks the channel only
     * if all its siblings are now checked. The parent channel is found in mData by findLv0.
     */
    private void change1Select(DiffSubchannelInfo issueCloumnBean) {
        DiffchannelInfo lv0 = findLv0(issueCloumnBean);
        if (issueCloumnBean.isSelect()) {
            lv0.setSelecter(false);
            issueCloumnBean.setSelect(false);
        } else {
            issueCloumnBean.setSelect(true);
            // Example: a channel has three subchannels and two are checked. Checking the third
            // makes checkoutSelectAll return true, which checks the channel.
            lv0.setSelecter(checkoutSelectAll(lv0));
        }
    }

    /**
     * Finds the level 0 channel in mData that holds the given subchannel.
     */
    private DiffchannelInfo findLv0(DiffSubchannelInfo child) {
        for (MultiItemEntity entity : mData) {
            if (entity.getItemType() != TYPE_LEVEL_0) {
                continue;
            }
            DiffchannelInfo lv0 = (DiffchannelInfo) entity;
            if (lv0.getSubItems() != null && lv0.getSubItems().contains(child)) {
                return lv0;
            }
        }
        // If no channel in mData lists the child, the child's stored level 0 index is used. The
        // item at that index must be a DiffchannelInfo, or the cast throws.
        return (DiffchannelInfo) mData.get(child.getLv0Pos());
    }

    /**
     * 判断lv0下的lv1是否都选择
     */
    private boolean checkoutSelectAll(DiffchannelInfo lv1) {
        // An empty subchannel list returns true.
        for (int i = 0; i < lv1.getSubItems().size(); i++) {
            DiffSubchannelInfo diffSubchannelInfo = (DiffSubchannelInfo) lv1.getSubItems().get(i);
            if (!diffSubchannelInfo.isSelect()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 设置lv0及其下所有lv1的选中状态
     */
    private void setLv0Select(DiffchannelInfo lv0, boolean selecter) {
        if (lv0.getSubItems() != null && lv0.getSubItems().size() > 0) {
            for (int i = 0; i < lv0.getSubItems().size(); i++) {
                DiffSubchannelInfo diffSubchannelInfo = (DiffSubchannelInfo) lv0.getSubItems().get(i);
                diffSubchannelInfo.setSelect(selecter);
            }
        }
        // The channel's own flag is set even when it has no subchannels.
        lv0.setSelecter(selecter);
    }
}
