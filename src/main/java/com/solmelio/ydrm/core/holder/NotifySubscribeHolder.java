/*
 * Binds a subscription notice row by casting the item to MainMessageBean and showing its name as
 * the title; an item of any other type fails the cast.
 */
package com.solmelio.ydrm.core.holder;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.adapter.CommonListAdapter;
import com.solmelio.ydrm.dao.model.response.main.MainMessageBean;

public class NotifySubscribeHolder extends RecyclerViewHolder<CommonListAdapter, BaseViewHolder, BaseResponse> {

    public NotifySubscribeHolder(CommonListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData( BaseViewHolder holder, BaseResponse data, int position) {
        MainMessageBean bean = (MainMessageBean) data;
        holder.setText(R.id.tv_item_title,bean.getName());
    }
}
