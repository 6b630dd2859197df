/*
 * Root of a channel tree: a level count and the top list of ChildrenListBean nodes, each of which
 * nests its own children. Parcelling writes the base fields first through super, then level, then
 * the node list, which recurses down the tree through ChildrenListBean.CREATOR.
 */
package com.solmelio.ydrm.dao.model.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

import java.util.List;

/**
 * 频道树
 */
public class ChannelBean extends BaseResponse {

    /** 层级数 */
    private int level;
    private List<ChildrenListBean> channelList;

    public int getLevel() {
        return level;
    }

    public List<ChildrenListBean> getChannelList() {
        return channelList;
    }

    public ChannelBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.level);
        dest.writeTypedList(this.channelList);
    }

    protected ChannelBean(Parcel in) {
        super(in);
        this.level = in.readInt();
        // Rebuilding this list rebuilds the whole subtree, since each node reads its own children
        // in turn. level is read just before and is not checked against the real depth of the
        // tree.
        this.channelList = in.createTypedArrayList(ChildrenListBean.CREATOR);
    }

    public static final Parcelable.Creator<ChannelBean> CREATOR = new Parcelable.Creator<ChannelBean>() {
        @Override
        public ChannelBean createFromParcel(Parcel source) {
            return new ChannelBean(source);
        }

        @Override
        public ChannelBean[] newArray(int size) {
            return new ChannelBean[size];
        }
    };
}
