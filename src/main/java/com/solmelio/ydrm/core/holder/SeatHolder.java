/*
 * Binds one live stream entry, showing push and HLS pull addresses with copy buttons that pass the
 * chosen address to the adapter's copy callback. In multi-seat mode, read once at construction,
 * the row also shows the seat name with a live or waiting icon and a selection marker. Tapping the
 * name reports the bean and position through onSelect.
 */
package com.solmelio.ydrm.core.holder;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.utils.TextViewUtils;
import com.solmelio.ydrm.common.utils.Utils;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.adapter.CommonListAdapter;
import com.solmelio.ydrm.dao.model.response.work.LiveDataBean;

/**
 * @description : 获取直播串流列表
 */
public class SeatHolder extends RecyclerViewHolder<CommonListAdapter, BaseViewHolder, BaseResponse> {

    CommonListAdapter.onCopyClick copyClick;
    Drawable drawable;
    private boolean moreSeat;


    public SeatHolder(CommonListAdapter adapter) {
        super(adapter);
        this.copyClick = adapter.getCopyClick();
        this.moreSeat = adapter.isMoreSeat();
    }

    @Override
    public void bindData(BaseViewHolder holder, BaseResponse model, int position) {
        LiveDataBean liveDataBean = (LiveDataBean) model;
        if (moreSeat) {
            holder.getView(R.id.ll_seat_name).setVisibility(View.VISIBLE);
            // A later isLive-based call sets this marker's visibility again, leaving it visible
            // only for entries that are not live.
            if ((liveDataBean.getEndTime() + 60 * 60) < System.currentTimeMillis()) {
                holder.getView(R.id.iv_select_img).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.iv_select_img).setVisibility(View.GONE);
            }
            // Live entries get the pushing icon and others the waiting icon, appended after the
            // name.
            if (liveDataBean.isLive()) {
                drawable = Utils.getContext().getResources().getDrawable(R.mipmap.ic_pushing);
            } else {
                drawable = Utils.getContext().getResources().getDrawable(R.mipmap.ic_wait_push);
            }
            TextViewUtils.addDrawableInEnd(holder.getTextView(R.id.tv_seat_name), drawable, liveDataBean.getName(), "");
            holder.setVisibility(R.id.iv_select_img, liveDataBean.isLive() ? View.GONE : View.VISIBLE);
            // The marker's selected state is set from the bean, so a reused view does not keep
            // another entry's selection.
            holder.getImageView(R.id.iv_select_img).setSelected(liveDataBean.isSelect());
            holder.setText(R.id.tv_push_url, "推流地址：" + liveDataBean.getUrlGroup().getPushUrl());
            holder.setText(R.id.tv_pull_url, "拉流地址：" + liveDataBean.getUrlGroup().getHlsUrl());

            // Each copy button sends its own address string, and the callback decides what copying
            // does.
            holder.getView(R.id.tv_push_copy).setOnClickListener(v -> copyClick.onViewClick(liveDataBean.getUrlGroup().getPushUrl()));
            holder.getView(R.id.tv_pull_copy).setOnClickListener(v -> copyClick.onViewClick(liveDataBean.getUrlGroup().getHlsUrl()));
            holder.getView(R.id.ll_seat_name).setOnClickListener(v -> copyClick.onSelect(liveDataBean, position));
        } else {
            // Without multi-seat mode, only the two addresses and their copy buttons are bound.
            holder.setText(R.id.tv_push_url, "推流地址：" + liveDataBean.getUrlGroup().getPushUrl());
            holder.setText(R.id.tv_pull_url, "拉流地址：" + liveDataBean.getUrlGroup().getHlsUrl());

            holder.getView(R.id.tv_push_copy).setOnClickListener(v -> copyClick.onViewClick(liveDataBean.getUrlGroup().getPushUrl()));
            holder.getView(R.id.tv_pull_copy).setOnClickListener(v -> copyClick.onViewClick(liveDataBean.getUrlGroup().getHlsUrl()));

        }
    }
}
