/*
 * Binds one share option into a row of the bottom share list. The item is cast to
 * SelectImgDiaLog.ShareBean, and its icon resource and name fill the share_icon and share_name
 * views.
 */
package com.solmelio.ydrm.core.holder;

import android.widget.ImageView;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.adapter.BottomShareAdapter;
import com.solmelio.ydrm.core.widget.SelectImgDiaLog;

public class SelectImgHolder extends RecyclerViewHolder<BottomShareAdapter, BaseViewHolder, BaseResponse> {

    private ImageView ivSelect;

    public SelectImgHolder(BottomShareAdapter mAdapter) {
        super(mAdapter);
    }

    @Override
    public void bindData(BaseViewHolder viewHolder, BaseResponse data, final int position) {
        // Any item that is not a ShareBean fails this cast with a ClassCastException.
        SelectImgDiaLog.ShareBean shareBean = (SelectImgDiaLog.ShareBean) data;
        ivSelect = (ImageView) viewHolder.getView(R.id.share_icon);
        ivSelect.setImageResource(shareBean.getIcon());
        viewHolder.setText(R.id.share_name,shareBean.getName());
    }
}
