/*
 * Binds a NewsFlashBean message row. It shows a red dot for unread messages, the content and time,
 * and an opinion line whose prefix comes from the opinion type in the bean's json_url object.
 */
package com.solmelio.ydrm.core.holder;

import android.text.TextUtils;
import android.view.View;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.utils.DateUtils;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.adapter.CommonListAdapter;
import com.solmelio.ydrm.dao.model.response.main.NewsFlashBean;

/**
 * 消息详情
 */
public class MessageHolder extends
        RecyclerViewHolder<CommonListAdapter, BaseViewHolder, BaseResponse> {

    public MessageHolder(CommonListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder holder,BaseResponse data, int position) {
        NewsFlashBean reponse = (NewsFlashBean)data;
        // Only isread 0 counts as unread; any other value hides the dot.
        if(reponse.getIsread()==0){
            holder.setVisibility(R.id.v_red_circle,View.VISIBLE);
        }else {
            holder.setVisibility(R.id.v_red_circle,View.GONE);
        }
        holder.setText(R.id.tv_item_title, reponse.getContent());
        holder.setText(R.id.tv_time, DateUtils.formatTime(reponse.getCreatetime()));


        // An empty opinion hides the line whatever its type; getJson_url() is read without a null
        // check, so every bound message needs it.
        if (TextUtils.isEmpty(reponse.getJson_url().getOpinion())) {
            holder.setVisibility(R.id.tv_option, View.GONE);
        } else {
            holder.setVisibility(R.id.tv_option, View.VISIBLE);
            int opinionType = reponse.getJson_url().getOpinionType();
            String opeion = null;
            // E.g. type 2 with opinion "X" shows "退回意见:X". Type 0 hides the line and adds no
            // prefix. A type outside 0–5 leaves opeion null, and string concatenation then writes
            // "null" before the opinion text.
            switch (opinionType) {
                case 1:
                    opeion = "终审意见:";
                    break;
                case 2:
                    opeion = "退回意见:";
                    break;
                case 3:
                    opeion = "转审意见:";
                    break;
                case 4:
                    opeion = "传稿说明:";
                    break;
                case 5:
                    opeion = "退稿意见:";
                    break;
                case 0:
                    opeion = "";
                    holder.setVisibility(R.id.tv_option, View.GONE);
                    break;
                default:
                    break;
            }
            holder.setText(R.id.tv_option, opeion + reponse.getJson_url().getOpinion());
        }


    }
}
