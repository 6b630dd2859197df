/*
 * Binds one shared file row of a team resource list: the file name, a creator line, a
 * creation-time line and an icon chosen from the file path. The divider item_line is hidden on
 * every row. The creator and time lines are hidden when their field is empty.
 */
package com.solmelio.ydrm.im.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.viewholder.FileIcons;
import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.utils.DateUtils;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.holder.BaseViewHolder;
import com.solmelio.ydrm.core.holder.RecyclerViewHolder;
import com.solmelio.ydrm.dao.model.response.im.ImSourceInfo;
import com.solmelio.ydrm.im.adapter.TeamResourceAdapter;

public class MySourceHolder extends RecyclerViewHolder<TeamResourceAdapter, BaseViewHolder, BaseResponse> {

    private TeamResourceAdapter commonListAdapter;

    private TextView tvTitle;

    public MySourceHolder(TeamResourceAdapter adapter) {
        super(adapter);
        this.commonListAdapter = adapter;
    }

    @Override
    public void bindData(BaseViewHolder holder, BaseResponse item, int position) {
        ImSourceInfo data = (ImSourceInfo) item;
        holder.setVisibility(R.id.item_line, View.GONE);
        tvTitle = (TextView) holder.getView(R.id.tv_music_name);
        tvTitle.setText(data.getName());

        //创建人
        if (!TextUtils.isEmpty(data.getUserName())) {
            // A null or empty user name hides the line instead of showing the bare label.
            holder.setText(R.id.tv_author, "创建人:" + data.getUserName());
            holder.setVisibility(R.id.tv_author, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.tv_author, View.GONE);
        }

        //创建时间
        if (!TextUtils.isEmpty(data.getCreatetime())) {
            holder.setText(R.id.tv_time, "创建时间: "+ DateUtils.formatTime(data.getCreatetime()));
            holder.getView(R.id.tv_time).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_time).setVisibility(View.GONE);
        }

        ImageView ivIcon = (ImageView) holder.getView(R.id.iv_file_icon);
        // The icon comes from FileIcons.smallIcon given the stored path. It is set on every bind,
        // so a reused view does not keep the previous file's icon.
        ivIcon.setImageResource(FileIcons.smallIcon(data.getPath()));
    }

}
