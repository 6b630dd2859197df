/*
 * Renders the same organisation-to-contacts tree as the single-check adapter, but also keeps a
 * checked flag on each DataTree group and remembers which group indexes are collapsed. Contact
 * checks flow upward: tapping a contact toggles it and then recomputes its group's flag from all
 * of that group's contacts. Group checks flow downward: the group checkbox sets every contact in
 * the group to its own state and then stores that state on the group. Because collapsedGroups
 * holds bare indexes, setData clears it whenever the list is replaced.
 */
package com.solmelio.ydrm.core.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.solmelio.ydrm.common.utils.ImageLoaderUtils;
import com.solmelio.ydrm.common.utils.Utils;
import com.solmelio.ydrm.common.widget.AvatarView;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.dao.model.response.work.OrgContactBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Same contact tree as ContactListAdapter, plus a checkbox on each group row. A group's own
 * checked flag is set by notifyGroupItemChecked, by setGroupItemChecked and by the group checkbox.
 */
public class ContactListAdapter2 extends SecondaryListAdapter2<ContactListAdapter2.GroupItemViewHolder,
        ContactListAdapter2.SubItemViewHolder> {
    private List<DataTree<String, OrgContactBean>> dts = new ArrayList<>();
    private List<ImageView> mViewList = new ArrayList<>();
    /**
     * Indexes of groups the user has collapsed, read on each group bind to pick the arrow icon so
     * recycled rows show the right one.
     */
    private Set<Integer> collapsedGroups = new HashSet<>();
    private Context context;
    private Activity activity;
    private boolean isSelect;
    private OnSubItemClickListener onSubItemClickListener;

    public ContactListAdapter2(Context context) {
        this(context, false);
    }

    public ContactListAdapter2(Context context, boolean isSelect) {
        super();
        this.context = context;
        this.isSelect = isSelect;

    }

    public void setData(List datas) {
        this.dts = datas;
        // Collapsed indexes from the previous list would point at unrelated groups in the new one,
        // so they are dropped before the new data is shown.
        collapsedGroups.clear();
        notifyNewData(dts);
    }

    public List<DataTree<String, OrgContactBean>> getData() {
        return dts;
    }

    /**
     * Only the contacts' own checked flags count here; the stored group flags are not consulted.
     */
    public ArrayList<OrgContactBean> getSelectedData() {
        ArrayList<OrgContactBean> orgContactBeanList = new ArrayList<>();
        for (DataTree<String, OrgContactBean> data : dts) {
            for (OrgContactBean bean : data.getSubItems()) {
                if (bean.isChecked()) {
                    orgContactBeanList.add(bean);
                }
            }
        }
        return orgContactBeanList;
    }

    /**
     * Only contact flags change; a group flag is recomputed only by notifyGroupItemChecked,
     * setGroupItemChecked or the group checkbox.
     */
    public void updateItemState(OrgContactBean item, boolean isSelect) {
        for (int i = 0; i < dts.size(); i++) {
            for (int m = 0; m < dts.get(i).getSubItems().size(); m++) {
                if (dts.get(i).getSubItems().get(m).getUid().equalsIgnoreCase(item.getUid())) {
                    dts.get(i).getSubItems().get(m).setChecked(isSelect);
                    break;
                }
            }
        }
    }

    /**
     * Unlike setSubItemChecked, this also sets each group's own flag, so group and contact
     * checkboxes agree after the full redraw.
     */
    public void setGroupItemChecked(List<Integer> items) {
        for (int i = 0; i < dts.size(); i++) {
            boolean contain = items.contains(i);
            dts.get(i).setChecked(contain);
            for (int j = 0; j < dts.get(i).getSubItems().size(); j++) {
                dts.get(i).getSubItems().get(j).setChecked(contain);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Sets every contact of one group to the same state and redraws all rows; the caller stores
     * the group flag itself.
     */
    private void setSubItemChecked(int groupPosition, boolean checked) {
        for (int i = 0; i < dts.get(groupPosition).getSubItems().size(); i++) {
            dts.get(groupPosition).getSubItems().get(i).setChecked(checked);
        }
        notifyDataSetChanged();
    }

    /**
     * Computed from contact flags alone, not from the stored group flags; an empty group is always
     * included.
     */
    public List<Integer> getSelectedGroupItems() {
        List<Integer> selectedItems = new ArrayList<>();
        for (int i = 0; i < dts.size(); i++) {
            boolean isFounded = true;
            for (int j = 0; j < dts.get(i).getSubItems().size(); j++) {
                if (!dts.get(i).getSubItems().get(j).isChecked()) {
                    isFounded = false;
                    break;
                }
            }
            if (isFounded) {
                selectedItems.add(i);
            }
        }
        return selectedItems;
    }

    public void setOnSubItemClickListener(OnSubItemClickListener onSubItemClickListener) {
        this.onSubItemClickListener = onSubItemClickListener;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder groupItemViewHolder(ViewGroup parent) {
        View v = null;
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_org2, parent, false);
        GroupItemViewHolder holder = new GroupItemViewHolder(v);
        return holder;
    }

    @Override
    public RecyclerView.ViewHolder subItemViewHolder(ViewGroup parent) {
        View v = null;
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact, parent, false);
        SubItemViewHolder holder = new SubItemViewHolder(v);
        return holder;
    }

    /**
     * holder and groupItemIndex are final because the click listener below captures them; the
     * listener is replaced on every bind, so a recycled row acts on the group it currently shows.
     */
    @Override
    public void onGroupItemBindViewHolder(final RecyclerView.ViewHolder holder, final int groupItemIndex) {
        String orgName = dts.get(groupItemIndex).getGroupItem();
        int contactNum = dts.get(groupItemIndex).getSubItems().size();
        ((GroupItemViewHolder) holder).checkBox.setChecked(dts.get(groupItemIndex).isChecked());
        ((GroupItemViewHolder) holder).orgName.setText(String.format(context.getString(R.string.org_name), orgName, contactNum));
        ((GroupItemViewHolder) holder).checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox toggles itself before its click listener runs, so isChecked is
                // already the new state pushed to every contact, e.g. ticking an unticked group
                // checks all its contacts.
                setSubItemChecked(groupItemIndex, ((GroupItemViewHolder) holder).checkBox.isChecked());
                // Listeners receive a null holder and sub-item index 0 from here, so they must
                // cope with a null holder; this call comes before the group flag below is stored.
                if (onSubItemClickListener != null) {
                    onSubItemClickListener.onSubItemClick(null, groupItemIndex, 0);
                }
                dts.get(groupItemIndex).setChecked(((GroupItemViewHolder) holder).checkBox.isChecked());
                notifyItemChanged(groupItemIndex);
            }
        });
        ((GroupItemViewHolder) holder).indicatorBtn.setImageResource(collapsedGroups.contains(groupItemIndex) ? R.drawable.ic_arrow_right : R.drawable.ic_arrow_down);
    }

    @Override
    public void onSubItemBindViewHolder(RecyclerView.ViewHolder holder, int groupItemIndex, int subItemIndex) {
        OrgContactBean contactBean = dts.get(groupItemIndex).getSubItems().get(subItemIndex);
        ((SubItemViewHolder) holder).checkBox.setVisibility(isSelect ? View.VISIBLE : View.GONE);
        ((SubItemViewHolder) holder).checkBox.setChecked(contactBean.isChecked());
        ((SubItemViewHolder) holder).contactName.setText(contactBean.getUsername());
        Glide.with(Utils.getContext()).clear(((SubItemViewHolder) holder).headView);
        ((SubItemViewHolder) holder).headView.setVisibility(View.VISIBLE);
        if (contactBean.getUsername().length() > 2) {
            ((SubItemViewHolder) holder).headView.setText(contactBean.getUsername().substring(contactBean.getUsername().length() - 2));
        } else {
            ((SubItemViewHolder) holder).headView.setText(contactBean.getUsername());
        }
        ImageLoaderUtils.displayImage(ImageLoaderUtils.CIRCLE, Utils.getContext(), ((SubItemViewHolder) holder).headView, contactBean.getHeadimg());
    }

    @Override
    public void onGroupItemClick(Boolean isExpand, GroupItemViewHolder holder, int groupItemIndex) {
        // A true isExpand records the group as collapsed and a false one removes it, keeping the
        // arrow chosen here and the one restored on the next bind the same.
        if (isExpand) {
            collapsedGroups.add(groupItemIndex);
        } else {
            collapsedGroups.remove(groupItemIndex);
        }
        holder.indicatorBtn.setImageResource(isExpand ? R.drawable.ic_arrow_right : R.drawable.ic_arrow_down);
    }

    @Override
    public void onSubItemClick(SubItemViewHolder holder, int groupItemIndex, int subItemIndex) {
        if (isSelect) {
            // The model is set from the checkbox before the checkbox toggles, so both end up with
            // the same new value.
            dts.get(groupItemIndex).getSubItems().get(subItemIndex).setChecked(!holder.checkBox.isChecked());
            holder.checkBox.setChecked(!holder.checkBox.isChecked());
            // Recomputes the group flag after the toggle, so checking the last unchecked contact
            // in a group ticks the group box.
            notifyGroupItemChecked(groupItemIndex, subItemIndex);
        } else {
            // Passes the contact's id, not its uid, and navigates from the Activity given to
            // setActivity.
            ARouter.getInstance().build("/im/ContactInfoActivity")
                    .withString("contactId", dts.get(groupItemIndex).getSubItems().get(subItemIndex).getId()).navigation(activity);
        }
        if (onSubItemClickListener != null) {
            onSubItemClickListener.onSubItemClick(holder, groupItemIndex, subItemIndex);
        }
    }

    /**
     * The group is checked only when every contact is checked: the first unchecked one clears the
     * flag and returns early, and an empty group ends up checked. Either way only the group row is
     * notified.
     */
    private void notifyGroupItemChecked(int groupItemIndex, int subItemIndex) {
        List<OrgContactBean> subItems = dts.get(groupItemIndex).getSubItems();
        for (OrgContactBean item : subItems) {
            if (!item.isChecked()) {
                this.dts.get(groupItemIndex).setChecked(false);
                this.notifyItemChanged(groupItemIndex);
                return;
            }
        }
        this.dts.get(groupItemIndex).setChecked(true);
        this.notifyItemChanged(groupItemIndex);
    }

    public static class GroupItemViewHolder extends RecyclerView.ViewHolder {
        ImageView indicatorBtn;
        TextView orgName;
        CheckBox checkBox;

        public GroupItemViewHolder(View itemView) {
            super(itemView);
            indicatorBtn = (ImageView) itemView.findViewById(R.id.indicator_btn);
            orgName = (TextView) itemView.findViewById(R.id.name_tv);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
        }
    }

    public static class SubItemViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        AvatarView headView;
        TextView contactName;

        public SubItemViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
            headView = (AvatarView) itemView.findViewById(R.id.head_view);
            contactName = (TextView) itemView.findViewById(R.id.name_tv);
        }
    }

    /**
     * Also called from the group checkbox, with a null holder and sub-item 0.
     */
    public interface OnSubItemClickListener {
        void onSubItemClick(SubItemViewHolder holder, int groupItem, int subItem);
    }
}
