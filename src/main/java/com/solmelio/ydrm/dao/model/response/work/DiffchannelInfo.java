/*
 * A top-level distribution channel shown as an expandable row whose children are
 * DiffSubchannelInfo items. It reports level 0 and item type 0 to the adapter library, and holds
 * an id, a name and a user selection flag that can be changed through setSelecter.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 分发渠道 (一级, 可展开出子渠道 DiffSubchannelInfo)
 */
public class DiffchannelInfo extends AbstractExpandableItem<DiffSubchannelInfo> implements MultiItemEntity, Parcelable {

    private String channelId;
    private String channelName;
    private boolean selecter;

    /** 一级渠道, 对应 RevokeAdapter.TYPE_LEVEL_0. */
    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        // Every instance returns the same type, 0, so an adapter cannot tell instances of this
        // class apart by item type.
        return 0;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public boolean isSelecter() {
        return selecter;
    }

    public void setSelecter(boolean selecter) {
        this.selecter = selecter;
    }

    public DiffchannelInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only these three fields are written, so sub-items or expansion state kept by
        // AbstractExpandableItem are not carried through a parcel.
        dest.writeString(this.channelId);
        dest.writeString(this.channelName);
        dest.writeByte(this.selecter ? (byte) 1 : (byte) 0);
    }

    protected DiffchannelInfo(Parcel in) {
        this.channelId = in.readString();
        this.channelName = in.readString();
        this.selecter = in.readByte() != 0;
    }

    public static final Parcelable.Creator<DiffchannelInfo> CREATOR = new Parcelable.Creator<DiffchannelInfo>() {
        @Override
        public DiffchannelInfo createFromParcel(Parcel source) {
            return new DiffchannelInfo(source);
        }

        @Override
        public DiffchannelInfo[] newArray(int size) {
            return new DiffchannelInfo[size];
        }
    };
}
