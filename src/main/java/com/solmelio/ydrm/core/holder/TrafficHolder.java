/*
 * Binds one list row by putting the item's name into the traffic-name text view; the adapter
 * supplies each item as a BaseResponse, and it must really be a TrafficBean or the cast fails.
 */
package com.solmelio.ydrm.core.holder;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.adapter.CommonListAdapter;
import com.solmelio.ydrm.dao.model.response.work.TrafficBean;

public class TrafficHolder extends RecyclerViewHolder<CommonListAdapter, BaseViewHolder, BaseResponse> {

    public TrafficHolder(CommonListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder holder, BaseResponse data, int position) {
        TrafficBean bean = (TrafficBean) data;
        holder.setText(R.id.tv_traffic_name, bean.getName());
    }
}
