/*
 * Describes one sub-channel, with a name, an id, a selection flag and the lv0Pos index, for use
 * both as an item of a multi-type list adapter and as a Parcelable. getItemType returns 1 for
 * every instance. writeToParcel and the Parcel constructor share one order: name, id, select as a
 * byte, then lv0Pos.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * MultiItemEntity comes from BaseRecyclerViewAdapterHelper, whose multi-type adapters choose a
 * layout by the value of getItemType.
 */
public class DiffSubchannelInfo implements MultiItemEntity,Parcelable {
    private String subChannelName;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Starts false and becomes true only through setSelect or through a parcel that carries a
     * non-zero byte.
     */
    private boolean select = false;


    public DiffSubchannelInfo() {
    }

    protected DiffSubchannelInfo(Parcel in) {
        subChannelName = in.readString();
        subChannelId = in.readString();
        // A boolean is stored as one byte, written as 1 or 0, and any non-zero byte reads back as
        // true.
        this.select = in.readByte() != 0;
        this.lv0Pos = in.readInt() ;

    }

    public static final Creator<DiffSubchannelInfo> CREATOR = new Creator<DiffSubchannelInfo>() {
        @Override
        public DiffSubchannelInfo createFromParcel(Parcel in) {
            return new DiffSubchannelInfo(in);
        }

        @Override
        public DiffSubchannelInfo[] newArray(int size) {
            return new DiffSubchannelInfo[size];
        }
    };

    public int getLv0Pos() {
        return lv0Pos;
    }

    public void setLv0Pos(int lv0Pos) {
        this.lv0Pos = lv0Pos;
    }

    private int lv0Pos;

    public String getSubChannelName() {
        return subChannelName;
    }

    public void setSubChannelName(String subChannelName) {
        this.subChannelName = subChannelName;
    }

    public String getSubChannelId() {
        return subChannelId;
    }

    public void setSubChannelId(String subChannelId) {
        this.subChannelId = subChannelId;
    }

    private String subChannelId;

    @Override
    public int getItemType() {
        // Fixed at 1, so an adapter that maps item types to layouts always uses the same layout
        // for these items.
        return 1;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.subChannelName);
        dest.writeString(this.subChannelId);
        dest.writeByte((byte) (this.select ? 1 : 0));
        dest.writeInt(this.lv0Pos);
    }
}
