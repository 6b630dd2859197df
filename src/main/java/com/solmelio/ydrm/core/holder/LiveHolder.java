/*
 * Binds a LiveDataBean row: a title with a leading icon picked by live state, a multi-camera or
 * single-camera tag from the switch flag, the creator name and a start–end time range.
 */
package com.solmelio.ydrm.core.holder;

import android.graphics.drawable.Drawable;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.utils.DateUtils;
import com.solmelio.ydrm.common.utils.TextViewUtils;
import com.solmelio.ydrm.common.utils.Utils;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.adapter.CommonListAdapter;
import com.solmelio.ydrm.dao.model.response.work.LiveDataBean;

/**
 * 直播
 */
public class LiveHolder<T> extends RecyclerViewHolder<CommonListAdapter, BaseViewHolder, BaseResponse> {

    /**
     * Reassigned on every bind, so it only holds the icon of the most recently bound row.
     */
    Drawable drawable;
    public LiveHolder(CommonListAdapter adapter) {
        super(adapter);

    }

    @Override
    public void bindData(BaseViewHolder holder, BaseResponse data, int position) {
        LiveDataBean bean = (LiveDataBean) data;

        // A live stream gets the pushing icon; anything not live gets the waiting icon.
        if (bean.isLive()) {
            drawable = Utils.getContext().getResources().getDrawable(R.mipmap.ic_pushing);
        } else {
            drawable = Utils.getContext().getResources().getDrawable(R.mipmap.ic_wait_push);
        }

        TextViewUtils.addDrawableInFirst(holder.getTextView(R.id.tv_item_title), drawable, bean.getName(), "");
       if (bean.isSwitchOpen()){
           holder.setText(R.id.tv_tag,"多机位");
       }else {
           holder.setText(R.id.tv_tag,"单机位");
       }
        holder.setText(R.id.tv_person_name, "创建人："+bean.getUserName());
        // Start and end are each converted to Long and formatted separately by
        // DateUtils.formatTime, then joined with a hyphen.
        holder.setText(R.id.tv_time,DateUtils.formatTime(Long.valueOf(bean.getStartTime())) + "-" +
                DateUtils.formatTime(Long.valueOf(bean.getEndTime())));

    }
}
