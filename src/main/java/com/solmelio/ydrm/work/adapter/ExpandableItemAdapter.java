/*
 * Shows a three-level tree of IssueCloumnBean items as a flat expandable list with a selection
 * mark on each row. Row clicks expand or collapse levels 0 and 1 through the library's expand and
 * collapse. Mark clicks change selection downward to all descendants and upward to ancestors. A
 * parent counts as selected only when every enabled child is selected. Each click ends with
 * notifyDataSetChanged so every visible mark is redrawn from the beans.
 */
package com.solmelio.ydrm.work.adapter;

import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solmelio.ydrm.dao.model.response.work.IssueCloumnBean;
import com.solmelio.ydrm.work.R;

import java.util.List;

public class ExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;
    private final static String TAG = ExpandableItemAdapter.class.getSimpleName();
    /**
     * When true, expanding one level 0 row first collapses every other expanded row.
     */
    private boolean isOnlyExpandOne = false;

    private onItemSelectListener listener;

    public interface onItemSelectListener {
        void onItemSelect(IssueCloumnBean data);
    }


    public ExpandableItemAdapter(List<MultiItemEntity> data) {
        super(data);

        // Do not forget to bind different types to different layout
        addItemType(TYPE_LEVEL_0, R.layout.item_issue_cloumn1);
        addItemType(TYPE_LEVEL_1, R.layout.item_issue_cloumn2);
        addItemType(TYPE_LEVEL_2, R.layout.item_issue_cloumn3);
    }


    public void setListener(onItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Dispatches on the holder's view type. The row's level decides which cast and which click
     * handlers apply, and any other type is left unbound.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, MultiItemEntity item) {
        int itemViewType = holder.getItemViewType();
        switch (itemViewType) {
            case TYPE_LEVEL_0:
                // The background is reset on each bind because the disabled branch below replaces
                // it, and the holder may be reused for an enabled row.
                holder.getView(R.id.iv_select_img).setBackgroundResource(R.drawable.select_subscribe_btn);
                final IssueCloumnBean lv0 = (IssueCloumnBean) item;
                // The expand arrow is shown only when the item has at least one child; INVISIBLE
                // keeps the layout spacing the same either way.
                if (lv0.getSubItems() != null && lv0.getSubItems().size() > 0) {
                    holder.getView(R.id.iv).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv).setVisibility(View.INVISIBLE);
                }
                holder.setText(R.id.tv_item_title, lv0.getName())
                        .setImageResource(R.id.iv, lv0.isExpanded() ? R.drawable.ic_cloumn_open : R.drawable.ic_cloumn_close);
                // A disabled item gets a non-clickable mark with a fixed background, and its
                // isSelecter value is not shown.
                if (!lv0.isChkDisabled()) {
                    holder.getView(R.id.iv_select_img).setEnabled(true);
                    holder.getView(R.id.iv_select_img).setSelected(lv0.isSelecter());

                } else {
                    holder.getView(R.id.iv_select_img).setEnabled(false);
                    holder.getView(R.id.iv_select_img).setBackgroundResource(R.drawable.ic_subscribe_cont_select);

                }
                holder.getView(R.id.iv_select_img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles this row and, through setLv0Select, every level 1 and level 2
                        // item under it, disabled ones included.
                        boolean selector = !lv0.isSelecter();
                        setLv0Select(lv0, selector);
                        notifyDataSetChanged();
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the live adapter position, not the bind-time one, because earlier
                        // expands and collapses shift rows.
                        int pos = holder.getAdapterPosition();
                        Log.d(TAG, "Level 0 item pos: " + pos);
                        if (lv0.isExpanded()) {
                            collapse(pos);
                        } else {
                            // Collapsing other rows moves positions, so the row to expand is found
                            // again with indexOf after the loop. The header count is added because
                            // getData() indexes exclude header rows while adapter positions
                            // include them.
                            if (isOnlyExpandOne) {
                                IExpandable willExpandItem = (IExpandable) getData().get(pos);
                                for (int i = getHeaderLayoutCount(); i < getData().size(); i++) {
                                    IExpandable expandable = (IExpandable) getData().get(i);
                                    if (expandable.isExpanded()) {
                                        collapse(i);
                                    }
                                }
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
                holder.getView(R.id.iv_select_img).setBackgroundResource(R.drawable.select_subscribe_btn);
                final IssueCloumnBean lv1 = (IssueCloumnBean) item;
                if (lv1.getSubItems() != null && lv1.getSubItems().size() > 0) {
                    holder.getView(R.id.iv).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv).setVisibility(View.INVISIBLE);
                }
                holder.setText(R.id.tv_item_title, lv1.getName())
                        .setImageResource(R.id.iv, lv1.isExpanded() ? R.drawable.ic_cloumn_open : R.drawable.ic_cloumn_close);
                if (!lv1.isChkDisabled()) {
                    holder.getView(R.id.iv_select_img).setEnabled(true);
                    holder.getView(R.id.iv_select_img).setSelected(lv1.isSelecter());

                } else {
                    holder.getView(R.id.iv_select_img).setEnabled(false);
                    holder.getView(R.id.iv_select_img).setBackgroundResource(R.drawable.ic_subscribe_cont_select);

                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition();
                        Log.d(TAG, "Level 1 item pos: " + pos);
                        if (lv1.isExpanded()) {
                            // The false second argument is the library's animate flag, so level 1
                            // rows open and close without animation.
                            collapse(pos, false);
                        } else {
                            expand(pos, false);
                        }
                        notifyDataSetChanged();
                    }
                });
                holder.getView(R.id.iv_select_img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The new state is read before change1Select flips it. setLv1Select then
                        // pushes that state to all of this row's level 2 children and sets this
                        // row again to the same value.
                        boolean selector = !lv1.isSelecter();
                        change1Select(lv1);
                        setLv1Select(lv1, selector);
                        notifyDataSetChanged();
                    }
                });
                break;
            case TYPE_LEVEL_2:
                final IssueCloumnBean lv2 = (IssueCloumnBean) item;
                holder.getView(R.id.iv_select_img).setBackgroundResource(R.drawable.select_subscribe_btn);
                if (!lv2.isChkDisabled()) {
                    holder.getView(R.id.iv_select_img).setEnabled(true);
                    holder.getView(R.id.iv_select_img).setSelected(lv2.isSelecter());
                } else {
                    holder.getView(R.id.iv_select_img).setBackgroundResource(R.drawable.ic_subscribe_cont_select);
                    holder.getView(R.id.iv_select_img).setEnabled(false);

                }
                holder.setText(R.id.tv_item_title, lv2.getName());
                holder.getView(R.id.iv_select_img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Level 2 rows have no children, so a click only updates this item and its
                        // two ancestors.
                        change2Select(lv2);
                        notifyDataSetChanged();
                    }
                });
                break;
            default:
                break;
        }
    }


    /**
     * Deselecting clears the parent. Selecting sets the parent only when every enabled sibling is
     * selected. The parent is found in mData by findLv0.
     */
    private void change1Select(IssueCloumnBean issueCloumnBean) {
        IssueCloumnBean lv0 = findLv0(issueCloumnBean);
        if (issueCloumnBean.isSelecter()) {
            lv0.setSelecter(false);
            issueCloumnBean.setSelecter(false);
        } else {
            issueCloumnBean.setSelecter(true);
            boolean selectIsAll = checkoutSelectAll(lv0);
            lv0.setSelecter(selectIsAll);
        }

    }

    /**
     * The level 1 parent is taken from the level 0 item's children at getLv1Pos(). Deselecting
     * clears both ancestors. Selecting recomputes level 1 from its children first, then level 0
     * from its level 1 children, so a newly completed level 1 can complete level 0 in the same
     * click.
     */
    private void change2Select(IssueCloumnBean issueCloumnBean) {
        IssueCloumnBean lv0 = findLv0(issueCloumnBean);
        IssueCloumnBean lv1 = lv0.getSubItems().get(issueCloumnBean.getLv1Pos());
        if (issueCloumnBean.isSelecter()) {
            lv0.setSelecter(false);
            lv1.setSelecter(false);
            issueCloumnBean.setSelecter(false);
        } else {
            issueCloumnBean.setSelecter(true);
            boolean lv1SelectIsAll = checkoutSelectAll(lv1);
            lv1.setSelecter(lv1SelectIsAll);
            boolean lv0SelectIsAll = checkoutSelectAll(lv0);
            lv0.setSelecter(lv0SelectIsAll);
        }
    }

    /**
     * Finds the level 0 item in mData that holds the given level 1 or level 2 item.
     */
    private IssueCloumnBean findLv0(IssueCloumnBean child) {
        // Checks direct children first, then grandchildren. If no level 0 item holds the child, it
        // falls back to the stored getLv0Pos() index into mData, which assumes no rows are
        // expanded above it.
        for (MultiItemEntity entity : mData) {
            if (entity.getItemType() != TYPE_LEVEL_0) {
                continue;
            }
            IssueCloumnBean lv0 = (IssueCloumnBean) entity;
            List<?> subItems = lv0.getSubItems();
            if (subItems == null) {
                continue;
            }
            if (subItems.contains(child)) {
                return lv0;
            }
            for (Object sub : subItems) {
                List<?> grand = ((IssueCloumnBean) sub).getSubItems();
                if (grand != null && grand.contains(child)) {
                    return lv0;
                }
            }
        }
        return (IssueCloumnBean) mData.get(child.getLv0Pos());
    }

    /**
     * 校验当前是否是全选状态
     */
    private boolean checkoutSelectAll(IssueCloumnBean lv1) {
        // Disabled children are skipped. For example, with children [selected, unselected but
        // disabled, selected] the result is true. An empty child list also gives true. It is used
        // for parents at both levels.
        for (int i = 0; i < lv1.getSubItems().size(); i++) {
            if (!lv1.getSubItems().get(i).isChkDisabled() &&
                    !lv1.getSubItems().get(i).isSelecter()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sets level 1 children first, then the level 0 item itself, so the whole subtree ends in the
     * same state.
     */
    private void setLv0Select(IssueCloumnBean lv0, boolean selecter) {
        if (lv0.getSubItems() != null && lv0.getSubItems().size() > 0) {
            for (int i = 0; i < lv0.getSubItems().size(); i++) {
                setLv1Select(lv0.getSubItems().get(i), selecter);
            }
        }
        lv0.setSelecter(selecter);
    }

    /**
     * Sets each level 2 child directly, with no check on isChkDisabled.
     */
    private void setLv1Select(IssueCloumnBean lv1, boolean selecter) {
        if (lv1.getSubItems() != null && lv1.getSubItems().size() > 0) {
            for (int i = 0; i < lv1.getSubItems().size(); i++) {
                IssueCloumnBean lv2 = lv1.getSubItems().get(i);
                lv2.setSelecter(selecter);
            }
        }
        lv1.setSelecter(selecter);
    }


    public boolean isOnlyExpandOne() {
        return isOnlyExpandOne;
    }

    public void setOnlyExpandOne(boolean onlyExpandOne) {
        isOnlyExpandOne = onlyExpandOne;
    }
}
