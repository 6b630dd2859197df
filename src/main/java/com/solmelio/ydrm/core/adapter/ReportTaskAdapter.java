/*
 * Feeds interview-task rows to a multi-layout list whose layout is chosen for the whole adapter,
 * not per item. setType picks one code for every row: 29 and 39 inflate the reporter row with
 * ReporterChildHolder, and 30 inflates the task row with TaskChildHolder. The list starts
 * collapsed to at most three rows until setShowMore(true) is called. The click callback and the
 * my-interview flag are only stored here, for code that reads them through the getters.
 */
package com.solmelio.ydrm.core.adapter;

import android.content.Context;

import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.holder.BaseViewHolder;
import com.solmelio.ydrm.core.holder.ReporterChildHolder;
import com.solmelio.ydrm.core.holder.TaskChildHolder;
import com.solmelio.ydrm.dao.model.response.work.InterviewBean;

/**
 * 采访任务多布局适配器
 *
 */
public class ReportTaskAdapter<T> extends MultiItemRecyclerAdapter<T, BaseViewHolder> {

    private boolean showMore = false;//信息是否完全显示
    public int type;//信息类型
    private boolean isFromMyInterview = false;//是否来自我的采访
    private OnCompleteClick onCompleteClick;

    public ReportTaskAdapter(Context context) {
        super(context);
        addItemType(29, R.layout.item_reporter_child, ReporterChildHolder.class);
        addItemType(39, R.layout.item_reporter_child, ReporterChildHolder.class);
        addItemType(30, R.layout.item_task_child, TaskChildHolder.class);
    }


    @Override
    protected String getItemKey(T data) {
        // Keys come from the interview id for types 29 and 30, which assumes every item is an
        // InterviewBean; type 39 and any other type give an empty key.
        switch (type){
            case 30:
                return ((InterviewBean) data).getId();
            case 29:
                return ((InterviewBean) data).getId();
            default:
                return "";
        }
    }

    public boolean isShowMore() {
        return showMore;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    @Override
    public int getItemCount() {
        // When collapsed, the count is capped at three: five items show 3 rows and two items show
        // 2; when expanded, all items are shown.
        if (showMore) return getDataList().size();
        return getDataList().size() <= 3 ? getDataList().size() : 3;
    }

    @Override
    protected int getViewType(T t) {
        // Every item gets the same view type, so setType must be called before rows are bound, and
        // one list never mixes layouts.
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isFromMyInterview() {
        return isFromMyInterview;
    }

    public void setFromMyInterview(boolean mFromMyInterview) {
        isFromMyInterview = mFromMyInterview;
    }

    public OnCompleteClick getOnCompleteClick() {
        return onCompleteClick;
    }

    public void setOnCompleteClick(OnCompleteClick mOnCompleteClick) {
        onCompleteClick = mOnCompleteClick;
    }

    /**
     * 采访任务点击完成接口
     */
    public interface OnCompleteClick {
        void clickReceive(InterviewBean bean, int position);

        void clickComplete(InterviewBean bean, int position);

        void delInterview(InterviewBean bean, int position);
    }
}
