/*
 * Shows contacts grouped under organisations in an expandable RecyclerView list, with group and
 * contact rows supplied by the SecondaryListAdapter base. The data lives in dts, a list of
 * DataTree nodes whose group item is the organisation name and whose sub-items are OrgContactBean
 * contacts. Each contact's checked flag is the only selection state, so getSelectedData,
 * getSelectedGroupItems and the row checkboxes all read from it. With isSelect set, tapping a
 * contact toggles that flag; otherwise the tap opens the contact screen through ARouter, using the
 * Activity given to setActivity.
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
import java.util.List;

public class ContactListAdapter extends SecondaryListAdapter<ContactListAdapter.GroupItemViewHolder,
        ContactListAdapter.SubItemViewHolder> {
    /**
     * setData stores the caller's list by reference, so changes to it or to its contacts' checked
     * flags are shared with the caller.
     */
    private List<DataTree<String, OrgContactBean>> dts = new ArrayList<>();
    private List<ImageView> mViewList = new ArrayList<>();
    private Context context;
    private Activity activity;
    /**
     * Fixed at construction; it decides whether contact checkboxes are visible and whether a
     * contact tap toggles the check or opens the contact screen.
     */
    private boolean isSelect;
    private OnSubItemClickListener onSubItemClickListener;

    public interface OnSubItemClickListener {
        void onSubItemClick(SubItemViewHolder holder, int groupItem, int subItem);
    }

    public ContactListAdapter(Context context) {
        this(context, false);
    }

    public ContactListAdapter(Context context, boolean isSelect) {
        super();
        this.context = context;
        this.isSelect = isSelect;

    }

    /**
     * The raw List is assigned unchecked, so its elements must be DataTree<String, OrgContactBean>
     * or the typed loops elsewhere fail with a cast error. notifyNewData hands the same list to
     * the base class to lay out rows.
     */
    public void setData(List datas) {
        this.dts = datas;
        notifyNewData(dts);
    }

    public List<DataTree<String, OrgContactBean>> getData() {
        return dts;
    }

    /**
     * Walks every group in order and collects contacts whose checked flag is set; a checked
     * contact listed under two groups is returned twice.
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
     * Matches by uid ignoring case, and the break leaves only the inner loop, so the first match
     * in every group is updated. Only the model changes; rows on screen show the new state on
     * their next bind or notify.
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
     * Replaces the whole selection: contacts in groups whose index is in items are checked and all
     * others are cleared. For example, items [1] over three groups checks group 1 and clears
     * groups 0 and 2.
     */
    public void setGroupItemChecked(List<Integer> items) {
        for (int i = 0; i < dts.size(); i++) {
            boolean contain = items.contains(i);
            for (int j = 0; j < dts.get(i).getSubItems().size(); j++) {
                dts.get(i).getSubItems().get(j).setChecked(contain);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns indexes of groups whose contacts are all checked; a group with no contacts is
     * included, since the loop never clears isFounded.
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
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_org, parent, false);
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

    @Override
    public void onGroupItemBindViewHolder(RecyclerView.ViewHolder holder, int groupItemIndex) {
        // The label fills the org_name format string with the organisation name and the number of
        // contacts in that group.
        String orgName = dts.get(groupItemIndex).getGroupItem();
        int contactNum = dts.get(groupItemIndex).getSubItems().size();
        ((GroupItemViewHolder) holder).orgName.setText(String.format(context.getString(R.string.org_name), orgName, contactNum));
    }

    @Override
    public void onSubItemBindViewHolder(RecyclerView.ViewHolder holder, int groupItemIndex, int subItemIndex) {
        OrgContactBean contactBean = dts.get(groupItemIndex).getSubItems().get(subItemIndex);
        ((SubItemViewHolder) holder).checkBox.setVisibility(isSelect ? View.VISIBLE : View.GONE);
        ((SubItemViewHolder) holder).checkBox.setChecked(contactBean.isChecked());
        ((SubItemViewHolder) holder).contactName.setText(contactBean.getUsername());
        // Cancels any image load still pending for this recycled avatar so it cannot land on the
        // newly bound contact.
        Glide.with(Utils.getContext()).clear(((SubItemViewHolder) holder).headView);
        ((SubItemViewHolder) holder).headView.setVisibility(View.VISIBLE);
        // The avatar text is the last two characters of the name, e.g. "abcde" shows "de"; names
        // of two characters or fewer are shown whole. displayImage then loads the head image into
        // the same view.
        if (contactBean.getUsername().length() > 2) {
            ((SubItemViewHolder) holder).headView.setText(contactBean.getUsername().substring(contactBean.getUsername().length() - 2));
        } else {
            ((SubItemViewHolder) holder).headView.setText(contactBean.getUsername());
        }
        ImageLoaderUtils.displayImage(ImageLoaderUtils.CIRCLE, Utils.getContext(), ((SubItemViewHolder) holder).headView, contactBean.getHeadimg());
    }

    @Override
    public void onGroupItemClick(Boolean isExpand, GroupItemViewHolder holder, int groupItemIndex) {
        // A true isExpand shows the right arrow and a false one the down arrow; only the icon
        // changes here.
        holder.indicatorBtn.setImageResource(isExpand ? R.drawable.ic_arrow_right : R.drawable.ic_arrow_down);
    }

    @Override
    public void onSubItemClick(SubItemViewHolder holder, int groupItemIndex, int subItemIndex) {
        // The model is set from the checkbox before the checkbox itself toggles, so both get the
        // same new value: an unchecked box first marks the contact checked, then becomes checked.
        if (isSelect) {
            dts.get(groupItemIndex).getSubItems().get(subItemIndex).setChecked(!holder.checkBox.isChecked());
            holder.checkBox.setChecked(!holder.checkBox.isChecked());
        } else {
            // Passes the contact's id, not its uid, as contactId, and navigates from the Activity
            // given to setActivity.
            ARouter.getInstance().build("/im/ContactInfoActivity")
                    .withString("contactId", dts.get(groupItemIndex).getSubItems().get(subItemIndex).getId()).navigation(activity);
        }
        // The listener runs after the toggle or the navigation, in both modes.
        if (onSubItemClickListener != null) {
            onSubItemClickListener.onSubItemClick(holder, groupItemIndex, subItemIndex);
        }
    }

    public static class GroupItemViewHolder extends RecyclerView.ViewHolder {
        ImageView indicatorBtn;
        TextView orgName;

        public GroupItemViewHolder(View itemView) {
            super(itemView);
            indicatorBtn = (ImageView) itemView.findViewById(R.id.indicator_btn);
            orgName = (TextView) itemView.findViewById(R.id.name_tv);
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
}
