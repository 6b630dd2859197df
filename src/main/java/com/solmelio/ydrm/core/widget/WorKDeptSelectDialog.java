/*
 * Shows a bottom sheet with one centred text row per department. When the submit button is
 * pressed, the chosen department's id and name go to mListener as a pair. The rows are built in
 * code, and the chosen index lives in selected. Each tap overwrites that index and redraws the
 * whole list, so only one row is coloured at a time. The adapter reads mList on every bind and
 * count, so it always shows the list last passed to setSectionData.
 */
package com.solmelio.ydrm.core.widget;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.channel.dialog.BaseBottomDialog;
import com.solmelio.ydrm.dao.model.response.work.WorkDeptBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选题部门选择：底部弹出的部门列表（工作部门），单选，确定后通过 onSelectedSection(id, name) 回传。
 * setSectionData 需在弹出前调用。
 */
public class WorKDeptSelectDialog extends BaseBottomDialog {

    /**
     * Never null: setSectionData swaps a null list for an empty one, so getItemCount returns 0.
     */
    private List<WorkDeptBean> mList = new ArrayList<>();
    /**
     * -1 means nothing chosen; submit then sends nothing and only dismisses.
     */
    private int selected = -1;

    public void setSectionData(List<WorkDeptBean> list) {
        mList = list == null ? new ArrayList<>() : list;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Clears the window's background so only the layout's own drawing is seen.
        getDialog().getWindow().setBackgroundDrawable(null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_section;
    }

    @Override
    protected void initView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recycler_section);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView tv = new TextView(parent.getContext());
                // Row height is 44dp converted to pixels, e.g. 132px on a screen with density 3.
                tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, parent.getResources().getDisplayMetrics())));
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(15);
                return new RecyclerView.ViewHolder(tv) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                TextView tv = (TextView) holder.itemView;
                tv.setText(mList.get(position).getName());
                // The selected row is drawn blue and every other row dark grey; rebinding after a
                // tap recolours them.
                tv.setTextColor(position == selected ? Color.parseColor("#2976C6") : Color.parseColor("#222222"));
                tv.setOnClickListener(v -> {
                    // The position is read at tap time rather than captured at bind time, so the
                    // index stays right if rows have shifted since binding.
                    selected = holder.getAdapterPosition();
                    notifyDataSetChanged();
                });
            }

            @Override
            public int getItemCount() {
                return mList.size();
            }
        });
        view.findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // 未选择部门时不回传
            if (selected >= 0 && selected < mList.size() && mListener != null) {
                WorkDeptBean bean = mList.get(selected);
                mListener.onSelectedSection(this, new Pair<>(bean.getId(), bean.getName()));
            }
            // Dismisses whether or not a department was sent.
            dismiss();
        });
    }
}
