/*
 * Binds a ContentBean's inner ContentItem to a row: title, creation time, channel name after a
 * channel prefix, and a status label whose text and colour come from the state code. Codes 1 to 5
 * map to first draft, awaiting review, published, offline and in review.
 */
package com.solmelio.ydrm.core.holder;

import android.widget.TextView;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.utils.DateUtils;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.adapter.CommonListAdapter;
import com.solmelio.ydrm.dao.model.response.work.ContentBean;
import com.solmelio.ydrm.dao.model.response.work.ContentItem;

public class ContentManusHolder extends RecyclerViewHolder<CommonListAdapter, BaseViewHolder, BaseResponse> {


    public ContentManusHolder(CommonListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder holder, BaseResponse item, int position) {
        ContentBean contentBean = (ContentBean) item;
        // getData must return a non-null item, because every field below is read from it.
        ContentItem contentItem = contentBean.getData();
        holder.setText(R.id.tv_item_title, contentItem.getTitle());
        holder.setText(R.id.tv_time, DateUtils.formatTime(contentItem.getCreatetime()));
        holder.setText(R.id.tv_source, "频道：" + contentItem.getChannelName());
        TextView tvType = (TextView) holder.getView(R.id.tv_status);

        switch (contentItem.getState()) {
            case 1:
                tvType.setTextColor(holder.getContext().getResources().getColor(R.color.article_color));
                tvType.setText("初稿");
                break;
            case 2:
                tvType.setTextColor(holder.getContext().getResources().getColor(R.color.to_be_check_color));
                tvType.setText("待审核");
                break;
            case 3:
                tvType.setTextColor(holder.getContext().getResources().getColor(R.color.published_color));
                tvType.setText("已发布");
                break;
            case 4:
                tvType.setTextColor(holder.getContext().getResources().getColor(R.color.offline_color));
                tvType.setText("已下线");
                break;
            case 5:
                tvType.setTextColor(holder.getContext().getResources().getColor(R.color.on_check_color));
                tvType.setText("审核中");
                break;
            // Other codes change neither text nor colour, so a reused row keeps the label from its
            // previous bind.
            default:
                break;
        }
    }
}
