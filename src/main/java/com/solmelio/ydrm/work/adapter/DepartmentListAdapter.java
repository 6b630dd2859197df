/*
 * Lists departments as rows with a name and a checkbox that mirrors each item's checked flag. All
 * binding happens in the payload overload, which RecyclerView calls on every bind. A row click
 * flips both the model flag and the checkbox in place without a rebind, then tells the listener
 * which item changed. The list is the caller's reference, replaced wholesale by addList.
 */
package com.solmelio.ydrm.work.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solmelio.ydrm.dao.model.response.work.DepartmentResponse;
import com.solmelio.ydrm.work.R;

import java.util.List;

public class DepartmentListAdapter extends RecyclerView.Adapter<DepartmentListAdapter.PayloadVHolder> {

    private LayoutInflater mInflater;

    private List<DepartmentResponse.DepartmentInfo> datas;

    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public List<DepartmentResponse.DepartmentInfo> getDataList() {
        return datas;
    }

    public DepartmentListAdapter(Context context, List<DepartmentResponse.DepartmentInfo> sharedItems) {
        mInflater = LayoutInflater.from(context);
        this.datas = sharedItems;
    }

    @NonNull
    @Override
    public PayloadVHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PayloadVHolder(mInflater.inflate(R.layout.item_department_fragment, parent, false));
    }

    /**
     * Payloads are not inspected, so partial and full updates bind the same way.
     */
    @Override
    public void onBindViewHolder(@NonNull final PayloadVHolder holder, final int position, @NonNull List<Object> payloads) {
        holder.tvName.setText(datas.get(position).getName());
        holder.checkBox.setChecked(datas.get(position).isChecked());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the model and the checkbox separately, which keeps both in step only while
                // they agreed before the click. The position comes from bind time.
                datas.get(position).setChecked(!datas.get(position).isChecked());
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
                if(listener != null) {
                    listener.itemClick(position, datas.get(position));
                }
            }
        });
    }

    /**
     * Left empty because the payload overload above does all the work.
     */
    @Override
    public void onBindViewHolder(@NonNull final PayloadVHolder holder, final int position) {

    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Replaces the list reference and rebinds every row.
     */
    public void addList(List<DepartmentResponse.DepartmentInfo> allReporters) {
        datas = allReporters;
        notifyDataSetChanged();
    }

    static class PayloadVHolder extends RecyclerView.ViewHolder {


        TextView tvName;

        CheckBox checkBox;

        public PayloadVHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            checkBox = itemView.findViewById(R.id.checkbox);
        }
    }

    public interface OnItemClickListener {
        void itemClick(int position, Object departmentInfo);
    }
}
