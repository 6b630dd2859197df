/*
 * Binds one home-page module tile from a MainMessageBean. The icon comes from the bean's key and
 * the preview text from the first list item's title. Title, preview and red dot are then set per
 * module kind, chosen by the key's suffix. Most kinds show the count or preview when num is above
 * zero and a fixed empty-state message otherwise.
 */
package com.solmelio.ydrm.core.holder;

import android.view.View;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.utils.ResourceUtil;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.adapter.CommonListAdapter;
import com.solmelio.ydrm.dao.model.response.main.MainMessageBean;
import com.solmelio.ydrm.dao.model.response.main.MainMessageItemBean;

/**
 * 首页栏目
 */
public class MainNotifyHolder extends
        RecyclerViewHolder<CommonListAdapter, BaseViewHolder, BaseResponse> {

    public MainNotifyHolder(CommonListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder holder, BaseResponse data, int position) {
        // The red dot is hidden first on every bind so a reused view does not keep an earlier
        // module's dot; only the trial, fast and media kinds turn it back on.
        holder.setVisibility(R.id.v_red_circle,View.GONE);
        MainMessageBean bean = (MainMessageBean) data;
        // The preview stays empty when the list is missing or has no items.
        String content = "";
        if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
            content = ((MainMessageItemBean) bean.getList().get(0)).getTitle();
        }
    //中划线替换为下划线
        String key = bean.getKey().replace("-","_");
        holder.setText(R.id.tv_item_content, content);
        // The drawable is looked up with the converted key as its resource name, which is why
        // hyphens are replaced first: Android resource names cannot contain them.
        holder.getImageView(R.id.iv_img).setImageResource(ResourceUtil.getDrawableId(key));
        // Matching is by suffix, so any prefix before e.g. "index_clue" still matches; a key with
        // none of these suffixes gets no title set at this bind.
        if (key.endsWith("index_clue")){
            //线索
            if (bean.getNum()>0){
                // E.g. name "线索" with num 3 gives the title "线索(今日3)".
                holder.setText(R.id.tv_item_title, bean.getName() + "(今日" + bean.getNum() + ")");
                holder.setText(R.id.tv_item_content, content);
            }else {
                holder.setText(R.id.tv_item_title, bean.getName());
                holder.setText(R.id.tv_item_content,"暂无最新线索");
            }

        }else if(key.endsWith("index_topic")){
            //选题
            if (bean.getNum()>0){
                holder.setText(R.id.tv_item_content, content);
                holder.setText(R.id.tv_item_title, bean.getName() + "(今日" + bean.getNum() + ")");

            }else {
                holder.setText(R.id.tv_item_title, bean.getName());
                holder.setText(R.id.tv_item_content,"暂无最新选题");
            }
        }else if(key.endsWith("index_plan")){
            //任务单
            holder.setText(R.id.tv_item_title, bean.getName());
            if ( bean.getNum()>0){
                holder.setText(R.id.tv_item_content, content);
            }else {
                holder.setText(R.id.tv_item_content,"暂无任务");
            }

        }else if(key.endsWith("index_trial")){
            //初审
            holder.setText(R.id.tv_item_title, bean.getName());
            if ( bean.getNum()>0){
                holder.setVisibility(R.id.v_red_circle,View.VISIBLE);
                holder.setText(R.id.tv_item_content, content);
            }else {
                holder.setText(R.id.tv_item_content,"暂无待审稿");
            }

        }else if(key.endsWith("index_flow")){
            //流转
            if (bean.getNum()>0){
                // The flow count has no "今日" prefix, e.g. num 5 gives name + "(5)".
                holder.setText(R.id.tv_item_title, bean.getName()+"("+bean.getNum()+")");
                holder.setText(R.id.tv_item_content, content);
            }else {
                holder.setText(R.id.tv_item_title,bean.getName());
                holder.setText(R.id.tv_item_content,"暂无流转稿");
            }
        }else if(key.endsWith("index_fast")){

            //一键发稿
            holder.setText(R.id.tv_item_title, bean.getName());
            if ( bean.getNum()>0){
                holder.setVisibility(R.id.v_red_circle,View.VISIBLE);
                // The fast and media kinds show the count in the preview instead of the first
                // item's title, e.g. num 2 gives "你有2篇待发稿".
                holder.setText(R.id.tv_item_content, "你有"+bean.getNum()+"篇待发稿");
            }else {
                holder.setText(R.id.tv_item_content,"暂无稿件");
            }
        }else if(key.endsWith("index_media")){
            //新媒体
            holder.setText(R.id.tv_item_title, bean.getName());
            if ( bean.getNum()>0){
                holder.setVisibility(R.id.v_red_circle,View.VISIBLE);
                holder.setText(R.id.tv_item_content, "你有"+bean.getNum()+"篇待审稿");
            }else {
                holder.setText(R.id.tv_item_content,"暂无待审稿");
            }
        }
    }
}
