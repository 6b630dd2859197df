/*
 * Binds rows for three layouts chosen by the adapter's type code. Code 10 shows a work group that
 * builds its own nested four-column grid of child entries, and 11 shows a single child entry with
 * icon and title. Code 12 shows a popup title whose color follows its checked state. Tapping a
 * child inside a group passes that child's type to WorkARouterUtil for navigation. A null item, or
 * any other code, binds nothing.
 */
package com.solmelio.ydrm.core.holder;

import android.support.v7.widget.GridLayoutManager;
import android.widget.ImageView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.adapter.CommonListAdapter;
import com.solmelio.ydrm.core.utils.WorkARouterUtil;
import com.solmelio.ydrm.core.widget.TitlePopup;
import com.solmelio.ydrm.dao.model.work.Work;

public class WorkerHolder<T>
        extends RecyclerViewHolder<CommonListAdapter, BaseViewHolder, T> {

    /**
     * Copied once from the adapter in the constructor, so the holder keeps the code it was built
     * with.
     */
    private int type;

    public WorkerHolder(CommonListAdapter adapter) {
        super(adapter);
        type = adapter.type;
    }

    @Override
    public void bindData(BaseViewHolder holder, T data, int position) {
        // 10: 工作分组, 11: 分组内子项, 12: 弹窗标题项
        if (type == 10 && null != data) {
            // Each bind makes a new nested adapter from the group's children. The click handler
            // finds the tapped child by its position in that same list, so the two must stay in
            // step.
            Work work = (Work) data;
            holder.setText(R.id.tv_group_title, work.getTitle());
            LRecyclerView recyclerview = (LRecyclerView) holder.findViewById(R.id.recycler_view_children);
            recyclerview.setLayoutManager(
                    new GridLayoutManager(holder.getContext(), 4));

            CommonListAdapter adapter = new CommonListAdapter(holder.getContext());
            adapter.addList(true, work.getWorkChildren());
            adapter.setOnItemClickListener((clickPosition, item) -> {
                Work.WorkChild clickedChild = (Work.WorkChild) work.getWorkChildren().get(clickPosition);
                WorkARouterUtil.navigate(holder.getContext(),
                        clickedChild.getType());
            });
            // Sets the nested adapter's code to 11, the code the child-entry branch below handles.
            adapter.setType(11);
            recyclerview.setAdapter(new LRecyclerViewAdapter(adapter));
            // With paging, pull-to-refresh and nested scrolling switched off, the inner grid shows
            // the whole group and does not scroll by itself.
            recyclerview.setNoMore(true);
            recyclerview.setPullRefreshEnabled(false);
            recyclerview.setNestedScrollingEnabled(false);
        } else if (type == 11 && null != data) {
            Work.WorkChild workChild = (Work.WorkChild) data;
            ((ImageView) holder.findViewById(R.id.iv_work_child)).setImageResource(workChild.getIcon());
            holder.setText(R.id.tv_work_child, workChild.getTitle());
        } else if (type == 12 && null != data) {
            TitlePopup.TitleInfo info = (TitlePopup.TitleInfo) data;
            holder.setText(R.id.tv_title, info.getTitle());
            // Checked titles are drawn in the blue color resource, unchecked ones in color_47.
            if (info.isChecked()) {
                holder.setTextColor(R.id.tv_title, holder.getContext().getResources().getColor(R.color.blue));
            } else {
                holder.setTextColor(R.id.tv_title, holder.getContext().getResources().getColor(R.color.color_47));
            }
        }
    }

}
