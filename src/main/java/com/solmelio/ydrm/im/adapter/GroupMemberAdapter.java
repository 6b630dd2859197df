/*
 * Shows team members with one layout and holder, keyed by account, and limits the visible rows to
 * 15 unless showMore is set.
 */
package com.solmelio.ydrm.im.adapter;

import android.content.Context;

import com.netease.nimlib.sdk.team.model.TeamMember;
import com.solmelio.ydrm.core.adapter.MultiItemRecyclerAdapter;
import com.solmelio.ydrm.core.holder.BaseViewHolder;
import com.solmelio.ydrm.im.R;
import com.solmelio.ydrm.im.holder.GroupMemberHolder;

public class GroupMemberAdapter extends MultiItemRecyclerAdapter<TeamMember, BaseViewHolder> {

    private int type = 1;
    private boolean showMore;

    public GroupMemberAdapter(Context context) {
        super(context);
        addItemType(type, R.layout.item_member, GroupMemberHolder.class);
    }

    @Override
    protected String getItemKey(TeamMember item) {
        return item.getAccount();
    }

    @Override
    protected int getViewType(TeamMember item) {
        return type;
    }

    @Override
    public int getItemCount() {
        // E.g. with 20 members only 15 rows show until showMore is true; setShowMore only stores
        // the flag and does not itself refresh the list.
        if (showMore) {
            return super.getItemCount();
        } else {
            if (mData.size() > 15)
                return 15;
            else return mData.size();
        }
    }

    public boolean isShowMore() {
        return showMore;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }
}
