/*
 * Binds an IssueChannelBean to a row by showing its name in the channel-name view.
 */
package com.solmelio.ydrm.core.holder;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.adapter.CommonListAdapter;
import com.solmelio.ydrm.dao.model.response.work.IssueChannelBean;

public class IssueChannelHolder extends RecyclerViewHolder<CommonListAdapter, BaseViewHolder, BaseResponse> {


    public IssueChannelHolder(CommonListAdapter adapter) {
        super(adapter);

    }

    @Override
    public void bindData(BaseViewHolder holder, BaseResponse item, int position) {
        IssueChannelBean channelInfo = (IssueChannelBean) item;
        holder.setText(R.id.tv_channel_name, channelInfo.getName());
    }
}
