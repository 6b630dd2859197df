/*
 * Binds a ShareInfo row for CommonListAdapter: it sets the name, hides the select image, and gives
 * checked rows a light grey background and a selected state and unchecked rows a white one.
 */
package com.solmelio.ydrm.core.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.adapter.CommonListAdapter;
import com.solmelio.ydrm.dao.model.response.work.ShareInfo;

public class ShareHolder<T> extends RecyclerViewHolder<CommonListAdapter, BaseViewHolder, T> {
    private ImageView ivSelect;

    public ShareHolder(CommonListAdapter mAdapter) {
        super(mAdapter);
    }

    @Override
    public void bindData(BaseViewHolder viewHolder, T data, final int position) {
        ShareInfo shareInfo = (ShareInfo) data;
        viewHolder.setText(R.id.tv_item_title, shareInfo.getName());
        ivSelect = (ImageView) viewHolder.getView(R.id.iv_select_img);
        ivSelect.setVisibility(View.GONE);
        // Both branches set the background and the selected flag, so a recycled row never keeps
        // the look of the item it showed before.
        if (shareInfo.isChecked()){
            ivSelect.setSelected(true);
            viewHolder.itemView.setBackgroundColor(0xfff2f2f2);
        }else {
            viewHolder.itemView.setBackgroundColor(Color.WHITE);
            ivSelect.setSelected(false);
        }

    }
}
