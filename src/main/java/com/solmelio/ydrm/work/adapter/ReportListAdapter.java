/*
 * Shows a paged list of reporters, each row with an avatar and the name, and reports a tap on a
 * row with its bean and position. addList either starts over with a first page or appends a later
 * page to the held list.
 */
package com.solmelio.ydrm.work.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solmelio.ydrm.common.utils.ImageLoaderUtils;
import com.solmelio.ydrm.common.utils.Utils;
import com.solmelio.ydrm.common.widget.AvatarView;
import com.solmelio.ydrm.dao.model.response.work.ReporterBean;
import com.solmelio.ydrm.work.R;

import java.util.List;

public class ReportListAdapter extends RecyclerView.Adapter<ReportListAdapter.ViewHolder> {
    private Context context;
    private List<ReporterBean> items;

    private OnItemChildClickListener listener;
    public void setListener(OnItemChildClickListener listener) {
        this.listener = listener;
    }

    public ReportListAdapter(Context context, List<ReporterBean> items) {
        this.context = context;
        this.items = items;
    }

    public void addList(boolean isFirstPage, List<ReporterBean> items) {
        // A first page takes the given list by reference. Later pages are appended into that list,
        // which also grows the caller's list. Example: a first page of 20 and then a second of 20
        // gives 40 rows.
        if (isFirstPage){
            this.items = items;
        }else {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.setIsRecyclable(false);
        final ReporterBean bean = items.get(position);
        holder.tv_name.setText(bean.getUsername());

        // The avatar text is the last two characters of the username, so "Wang Fang" gives "ng".
        // Shorter names are shown whole.
        if(bean.getUsername().length()>2){
            holder.icon_bg.setText(bean.getUsername().substring(bean.getUsername().length()-2));
        }else{
            holder.icon_bg.setText(bean.getUsername());
        }

        // The head image is loaded with the application context from Utils, not the adapter's
        // context.
        ImageLoaderUtils.displayImage(ImageLoaderUtils.CIRCLE, Utils.getContext(),holder.icon_bg,bean.getHeadimg());
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the bean and the position from this bind, after checking that a
                    // listener is set.
                    listener.onContentClick(bean,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        AvatarView icon_bg;
        TextView tv_name;
        View contentView;

        public ViewHolder(View view) {
            super(view);
            // The whole row is the click target.
            contentView = view;
            icon_bg = (AvatarView) view.findViewById(R.id.icon_bg);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
        }
    }

    public interface OnItemChildClickListener {
        void onContentClick(ReporterBean bean, int position);
    }
}
