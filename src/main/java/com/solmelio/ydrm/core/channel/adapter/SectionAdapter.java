/*
 * Lists SectionBean names in a RecyclerView and marks every row whose name equals mCurrentName,
 * which starts as the org name from the cached user info. Selection is by name rather than by
 * index: setCurrentName changes the mark, and getSelectedSection finds it again by scanning for
 * that name. Taps pass through FastClickUtil and are then reported by position to the
 * onItemClickListener.
 */
package com.solmelio.ydrm.core.channel.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solmelio.ydrm.common.utils.FastClickUtil;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.dao.model.response.work.SectionBean;
import com.solmelio.ydrm.dao.utils.UserCache;

import java.util.List;

public class SectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SectionBean> mDataList;
    private Context mContext;
    private onItemClickListener listener;
    private int lastClickPosition = 0;
    private String mCurrentName;

    public SectionAdapter(Context context, List<SectionBean> dataList) {
        mDataList = dataList;
        mContext = context;
        // The starting selection comes from UserCache, so the user info must already be present
        // when this adapter is built.
        mCurrentName = UserCache.getInstance().getUserInfo().getOrgname();
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public void setPosition(int position) {
        this.lastClickPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row so the mark follows the new name; if no section has that name, nothing is
     * marked.
     */
    public void setCurrentName(String mCurrentName) {
        this.mCurrentName = mCurrentName;
        notifyDataSetChanged();
    }

    public void setList(List<SectionBean> dataList) {
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SectionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_section, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SectionHolder mHolder = ((SectionHolder) holder);
        mHolder.mSectionName.setText(mDataList.get(position).getName());
        // A tap for which FastClickUtil.isFastClick() returns true is dropped before it reaches
        // the listener; the position passed on is the one captured at bind time.
        mHolder.itemView.setOnClickListener(v -> {
            if (FastClickUtil.isFastClick()) {
                return;
            }
            listener.onItemLayoutClick(position);
        });
        // Grey is set first and kept only for a matching row; the else branch replaces it with
        // white, so a recycled row never keeps the wrong background.
        holder.itemView.setBackgroundColor(0xfff2f2f2);
        // The match is exact string equality, so sections that share a name are all marked.
        // Example: with mCurrentName "A" and names [A, B, A], rows 0 and 2 are checked, selected
        // and show the indicator.
        if (mDataList.get(position).getName().equals(mCurrentName)) {
            mHolder.mSelect.setChecked(true);
            mHolder.mSectionName.setSelected(true);
            mHolder.mIndicator.setVisibility(View.VISIBLE);
        } else {
            mHolder.mSelect.setChecked(false);
            mHolder.mSectionName.setSelected(false);
            mHolder.mIndicator.setVisibility(View.INVISIBLE);
            holder.itemView.setBackgroundColor(0xffffffff);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mDataList == null ? 0 : mDataList.size();
    }

    public static interface onItemClickListener {
        void onItemLayoutClick(int position);
    }

    /**
     * The checkbox only shows state; checking is driven entirely by the name match in
     * onBindViewHolder.
     */
    class SectionHolder extends RecyclerView.ViewHolder {
        public TextView mSectionName;
        public CheckBox mSelect;
        private View mIndicator;

        public SectionHolder(@NonNull View itemView) {
            super(itemView);
            mSectionName = itemView.findViewById(R.id.tv_section_name);
            mSelect = itemView.findViewById(R.id.btn_choice);
            mIndicator = itemView.findViewById(R.id.indicator);
        }
    }

    public List<SectionBean> getDataList() {
        return mDataList;
    }

    /**
     * The loop does not stop at the first match, so with duplicate names the last one wins, and
     * null comes back when no name matches. Example: names [A, B, A] with current "A" give the
     * pair from index 2.
     */
    public Pair<String, String> getSelectedSection() {
        Pair<String, String> pair = null;
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).getName().equals(mCurrentName)) {
                pair = new Pair<>(mDataList.get(i).getId(), mDataList.get(i).getName());
            }
        }
        return pair;
    }
}
