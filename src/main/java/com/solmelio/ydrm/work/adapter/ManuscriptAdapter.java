/*
 * Feeds a multi-type list in which every item takes one view type, chosen by the caller through
 * setType, and maps that type to either the interview task layout and holder or the manuscript
 * layout and holder. It also stores an admin flag and an interview state callback, which it never
 * reads itself and which others read through the getters.
 */
package com.solmelio.ydrm.work.adapter;

import android.content.Context;

import com.solmelio.ydrm.core.adapter.CommonListAdapter;
import com.solmelio.ydrm.core.adapter.MultiItemRecyclerAdapter;
import com.solmelio.ydrm.core.holder.BaseViewHolder;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.holder.InterviewTaskHolder;
import com.solmelio.ydrm.work.holder.ManuscriptHolder;

public class ManuscriptAdapter<T> extends MultiItemRecyclerAdapter<T,BaseViewHolder> {
    public int type;
    private boolean isAdmin=false;
    private CommonListAdapter.IInterviewState mInterviewState;
    public ManuscriptAdapter(Context context) {
        super(context);
        addItemType(37, R.layout.item_interview_task, InterviewTaskHolder.class);
        addItemType(21, R.layout.item_manuscript, ManuscriptHolder.class);
    }

    @Override
    protected String getItemKey(T data) {
        return "";
    }

    @Override
    protected int getViewType(T entity) {
        // Every item gets the same view type, so the whole list uses the layout registered for the
        // current value of type. Change it before the list is refreshed.
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return getDataList().size();
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    public CommonListAdapter.IInterviewState getInterviewState() {
        return mInterviewState;
    }

    public void setInterviewState(CommonListAdapter.IInterviewState interviewState) {
        mInterviewState = interviewState;
    }
}
