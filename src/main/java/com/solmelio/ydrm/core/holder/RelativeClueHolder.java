/*
 * Binds one clue row from a ClueBean. It shows the title with the search key marked up, the
 * formatted occurrence time, and optional source, type and topic-count labels. It also sets a
 * significance label and a status text whose color follows the state. The search key and type are
 * read from the adapter once, when the holder is built, so this holder keeps the key it was built
 * with.
 */
package com.solmelio.ydrm.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.utils.DateUtils;
import com.solmelio.ydrm.common.utils.Utils;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.adapter.CommonListAdapter;
import com.solmelio.ydrm.dao.model.response.work.ClueBean;

public class RelativeClueHolder extends RecyclerViewHolder<CommonListAdapter, BaseViewHolder, BaseResponse> {

    CheckBox checkBox;
    TextView tvStatus;
    String searchKey;
    int type;

    public RelativeClueHolder(CommonListAdapter adapter) {
        super(adapter);
        this.type = adapter.type;
        this.searchKey = adapter.getSearchKey();
    }


    @Override
    public void bindData(BaseViewHolder holder, BaseResponse model, int position) {
        // The model is cast, so the adapter must supply ClueBean items for this holder's rows.
        ClueBean mBean = (ClueBean) model;
        tvStatus = holder.getTextView(R.id.tv_status);
        checkBox = (CheckBox) holder.getButton(R.id.checkbox);
        // The checkbox is set from the bean's checked flag on every bind, so a reused view does
        // not keep a previous row's state.
        checkBox.setChecked(mBean.isChecked());
        if (TextUtils.isEmpty(searchKey)) {
            holder.setText(R.id.tv_item_title, mBean.getTitle());
        } else {
            // Wraps each occurrence of the key in a font tag. For example, title "city news" with
            // key "news" becomes "city <font color='#005BBA'>news</font>". The match is exact and
            // case-sensitive, as String.replace compares characters directly.
            String title = mBean.getTitle().replace(searchKey, "<font color='#005BBA'>" + searchKey + "</font>");
            holder.setText(R.id.tv_item_title, title);
        }
        holder.setText(R.id.tv_time, DateUtils.formatTime(mBean.getOccurtime()));
        // Each optional label is hidden when its value is empty or zero and shown otherwise.
        // Setting both branches means a reused row never keeps a label from its previous item.
        if (TextUtils.isEmpty(mBean.getSourceName())) {
            holder.getView(R.id.tv_report_type).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_report_type).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_report_type, mBean.getSourceName());
        }
        if (TextUtils.isEmpty(mBean.getType())) {
            holder.setVisibility(R.id.tv_topic_type, View.GONE);
        } else {
            holder.setVisibility(R.id.tv_topic_type, View.VISIBLE);
            holder.setText(R.id.tv_topic_type, mBean.getType());
        }
        if (mBean.getTopicsCount() == 0) {
            holder.setVisibility(R.id.tv_topic_count, View.GONE);
        } else {
            holder.setVisibility(R.id.tv_topic_count, View.VISIBLE);
            // The topic count follows a fixed prefix, so 4 topics shows that prefix followed by 4.
            holder.setText(R.id.tv_topic_count, "选题" + mBean.getTopicsCount());
        }
        // Only significance 1, 2 and 3 set a label. Any other value clears tv_topic_level.
        if (mBean.getSignificance() == 1) {
            holder.setText(R.id.tv_topic_level, "普通");
        } else if (mBean.getSignificance() == 2) {
            holder.setText(R.id.tv_topic_level, "重要");

        } else if (mBean.getSignificance() == 3) {
            holder.setText(R.id.tv_topic_level, "非常重要");
        } else {
            holder.setText(R.id.tv_topic_level, "");
        }

        // States 0, 1 and 2 pick a color. Any other state leaves the text color the view already
        // had, while the state name below is still set.
        if (mBean.getState() == 0) {
             tvStatus.setTextColor(Utils.getContext().getResources().getColor(R.color.color_66));
        } else if (mBean.getState() == 1) {
            tvStatus.setTextColor(Utils.getContext().getResources().getColor(R.color.color_4382D2));
        } else if (mBean.getState() == 2) {
            tvStatus.setTextColor(Utils.getContext().getResources().getColor(R.color.color_2AAB91));
        }
        tvStatus.setText(mBean.getStateName());

    }
}
