/*
 * Binds a TopicBean row for CommonListAdapter. It shows the title with search matches wrapped in a
 * font tag, the begin and end times joined by a dash, and the topic type. It also shows a state
 * label whose color is picked from four fixed state strings. The search key and the type are
 * copied from the adapter when the holder is built.
 */
package com.solmelio.ydrm.core.holder;

import android.text.TextUtils;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.utils.DateUtils;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.adapter.CommonListAdapter;
import com.solmelio.ydrm.dao.model.response.work.TopicBean;

public class TopicHolder extends RecyclerViewHolder<CommonListAdapter, BaseViewHolder, BaseResponse> {

    String searchKey;//过滤字符
    int type;//类型

    public TopicHolder(CommonListAdapter mAdapter) {
        super(mAdapter);
        this.type = mAdapter.type;
        searchKey = mAdapter.getSearchKey();
    }

    @Override
    public void bindData(BaseViewHolder viewHolder, BaseResponse data, int position) {
        TopicBean bean = (TopicBean) data;
        // With an empty key the title is shown as it is; otherwise each occurrence of the key is
        // wrapped, so the text carries markup.
        if (TextUtils.isEmpty(searchKey)){
            viewHolder.setText(R.id.tv_item_title, bean.getTitle());
        }else {
            String title = bean.getTitle().replace(searchKey, "<font color='#005BBA'>" + searchKey + "</font>");
            viewHolder.setText(R.id.tv_item_title, title);
        }
        viewHolder.setText(R.id.tv_time, DateUtils.formatTime(bean.getBegintime()) + "——" + DateUtils.formatTime(bean.getEndtime()));
        viewHolder.setText(R.id.tv_topic_type, bean.getTopicsType());
        viewHolder.setText(R.id.tv_status, bean.getTopicsState());
        // 未生效 color_66
        if ("未生效".endsWith(bean.getTopicsState())){
            viewHolder.setTextColor(R.id.tv_status, viewHolder.getContext().getResources().getColor(R.color.color_66));
        }
        // 待执行  redF6
        else if ("待执行".endsWith(bean.getTopicsState())){
            viewHolder.setTextColor(R.id.tv_status, viewHolder.getContext().getResources().getColor(R.color.redF6));
        }
        // 已完成 color_2AAB91
        else if ("已完成".endsWith(bean.getTopicsState())){
            viewHolder.setTextColor(R.id.tv_status, viewHolder.getContext().getResources().getColor(R.color.color_2AAB91));
        }
        // 执行中 color_4382D2
        else if ("执行中".endsWith(bean.getTopicsState())){
            viewHolder.setTextColor(R.id.tv_status, viewHolder.getContext().getResources().getColor(R.color.color_4382D2));
        }
    }
}
