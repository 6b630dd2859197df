/*
 * Binds a ClueBean to a row. The title gets search-key highlighting, and the time, source, type,
 * topic count, significance and status are shown. Optional fields are hidden with GONE when empty
 * or zero and made visible again otherwise, because rows are reused. The status colour depends on
 * the state code. The inner item layout forwards its clicks to the row view.
 */
package com.solmelio.ydrm.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.utils.DateUtils;
import com.solmelio.ydrm.common.utils.Utils;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.adapter.CommonListAdapter;
import com.solmelio.ydrm.dao.model.response.work.ClueBean;

public class ClueHolder extends RecyclerViewHolder<CommonListAdapter, BaseViewHolder, BaseResponse> {

    String searchKey;
    int type;
    /**
     * Overwritten on every bind, so they always refer to the views of the most recently bound
     * holder.
     */
    TextView tvStatus;
    LinearLayout llItems;

    public ClueHolder(CommonListAdapter adapter) {
        super(adapter);
        this.type = adapter.type;
        // Read once at construction; later changes to the adapter's key are not picked up here.
        this.searchKey = adapter.getSearchKey();
    }

    @Override
    public void bindData(BaseViewHolder holder, BaseResponse item, int position) {
        ClueBean clueBean = (ClueBean) item;
        tvStatus = holder.getTextView(R.id.tv_status);
        llItems = (LinearLayout) holder.getView(R.id.ll_items);
        if (TextUtils.isEmpty(searchKey)) {
            holder.setText(R.id.tv_item_title, clueBean.getTitle());
        } else {
            // Wraps every case-sensitive match in a font tag, which setText renders as HTML.
            String titleHtml = clueBean.getTitle().replace(searchKey, "<font color='#005BBA'>" + searchKey + "</font>");
            holder.setText(R.id.tv_item_title, titleHtml);
        }

        holder.setText(R.id.tv_time, DateUtils.formatTime(clueBean.getOccurtime()));

        if(TextUtils.isEmpty(clueBean.getSourceName())){
            holder.getView(R.id.tv_report_type).setVisibility(View.GONE);
        }else{
            holder.getView(R.id.tv_report_type).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_report_type, clueBean.getSourceName());
        }

        if(TextUtils.isEmpty(clueBean.getType())){
            holder.setVisibility(R.id.tv_topic_type,View.GONE);
        }else{
            holder.setVisibility(R.id.tv_topic_type,View.VISIBLE);
            holder.setText(R.id.tv_topic_type, clueBean.getType());
        }

        // Zero hides the count. For example, 3 is shown as the topic label followed by 3.
        if(clueBean.getTopicsCount() == 0){
            holder.setVisibility(R.id.tv_topic_count, View.GONE);
        }else{
            holder.setVisibility(R.id.tv_topic_count, View.VISIBLE);
            holder.setText(R.id.tv_topic_count,"选题"+clueBean.getTopicsCount());
        }

        // Significance 1, 2 and 3 map to normal, important and very important. Other values clear
        // the text.
        if(clueBean.getSignificance() == 1){
            holder.setText(R.id.tv_topic_level, "普通");
        }else if(clueBean.getSignificance() == 2){
            holder.setText(R.id.tv_topic_level, "重要");
        }else if(clueBean.getSignificance() == 3){
            holder.setText(R.id.tv_topic_level, "非常重要");
        }else{
            holder.setText(R.id.tv_topic_level, "");
        }

        // Only states 0, 1 and 2 set a colour. Any other state keeps whatever colour the reused
        // view last had, while the text always comes from getStateName.
        if (clueBean.getState() == 0) {
            tvStatus.setTextColor(Utils.getContext().getResources().getColor(R.color.color_66));
        } else if (clueBean.getState() == 1) {
            tvStatus.setTextColor(Utils.getContext().getResources().getColor(R.color.color_4382D2));
        } else if (clueBean.getState() == 2) {
            tvStatus.setTextColor(Utils.getContext().getResources().getColor(R.color.color_2AAB91));
        }
        tvStatus.setText(clueBean.getStateName());

        // Without forwarding, ll_items would take the tap itself and the row's own click listener
        // on itemView would not run.
        llItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.itemView.performClick();
            }
        });
    }
}
