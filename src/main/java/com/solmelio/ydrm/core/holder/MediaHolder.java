/*
 * Binds a NewMediaListResponse row into four text fields: title, formatted creation time, user
 * name and media name. Any T is accepted, but bindData casts it to NewMediaListResponse, so
 * another type fails with ClassCastException.
 */
package com.solmelio.ydrm.core.holder;

import com.solmelio.ydrm.common.utils.DateUtils;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.adapter.CommonListAdapter;
import com.solmelio.ydrm.dao.model.response.work.NewMediaListResponse;

/**
 * 自媒体
 */
public class MediaHolder<T> extends
        RecyclerViewHolder<CommonListAdapter, BaseViewHolder, T> {

    public MediaHolder(CommonListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder holder,T data, int position) {
        NewMediaListResponse reponse = (NewMediaListResponse)data;
        holder.setText(R.id.tv_item_title, reponse.getTitle());
        holder.setText(R.id.tv_time, DateUtils.formatTime(reponse.getCreatetime()));
        holder.setText(R.id.tv_person_name, reponse.getUserName());
        holder.setText(R.id.tv_source,reponse.getMediaName() );
    }
}
