/*
 * Represents one node of an expandable column tree for a multi-type list adapter, with id, parent
 * id, name, sort order, channel type and a disabled flag. getLevel reports levelType to the
 * adapter as the node's depth for expanding and collapsing. getItemType returns itemType so the
 * adapter can choose a row layout. The lv0Pos, lv1Pos and lv2Pos positions and the selecter flag
 * are plain mutable state changed only through their setters. Parcelling writes this class's own
 * scalar fields in a fixed order, which the protected constructor reads back.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

//树状数据父类
public class IssueCloumnBean extends AbstractExpandableItem<IssueCloumnBean> implements MultiItemEntity, Parcelable {



    private String id;
    private String pid;
    private String name;
    private int sort;
    private int channelType;
    private boolean chkDisabled;
    private int levelType;
    private int itemType;

    /**
     * These three positions are not written to the Parcel, so a node rebuilt through CREATOR has
     * all of them at 0.
     */
    private int lv0Pos;
    private int lv1Pos;
    private int lv2Pos;

    public int getLv0Pos() {
        return lv0Pos;
    }

    public void setLv0Pos(int lv0Pos) {
        this.lv0Pos = lv0Pos;
    }

    public int getLv1Pos() {
        return lv1Pos;
    }

    public void setLv1Pos(int lv1Pos) {
        this.lv1Pos = lv1Pos;
    }

    public int getLv2Pos() {
        return lv2Pos;
    }

    public void setLv2Pos(int lv2Pos) {
        this.lv2Pos = lv2Pos;
    }

    private boolean selecter;

    public boolean isSelecter() {
        return selecter;
    }

    public void setSelecter(boolean selecter) {
        this.selecter = selecter;
    }

    public int getLevelType() {
        return levelType;
    }

    public void setLevelType(int levelType) {
        this.levelType = levelType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public boolean isChkDisabled() {
        return chkDisabled;
    }

    public void setChkDisabled(boolean chkDisabled) {
        this.chkDisabled = chkDisabled;
    }

    /**
     * Returns levelType rather than a separate field, so setLevelType also changes the level the
     * adapter sees.
     */
    @Override
    public int getLevel() {
        return levelType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public IssueCloumnBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Calls no superclass writer, so child items held by AbstractExpandableItem are not parcelled;
     * selecter is written last as one byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.pid);
        dest.writeString(this.name);
        dest.writeInt(this.sort);
        dest.writeInt(this.channelType);
        dest.writeByte(this.chkDisabled ? (byte) 1 : (byte) 0);
        dest.writeInt(this.levelType);
        dest.writeInt(this.itemType);
        dest.writeByte(this.selecter ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads fields in write order: three strings, two ints, the chkDisabled byte, two ints, then
     * the selecter byte.
     */
    protected IssueCloumnBean(Parcel in) {
        this.id = in.readString();
        this.pid = in.readString();
        this.name = in.readString();
        this.sort = in.readInt();
        this.channelType = in.readInt();
        this.chkDisabled = in.readByte() != 0;
        this.levelType = in.readInt();
        this.itemType = in.readInt();
        this.selecter = in.readByte() != 0;
    }

    /**
     * Android uses this field to rebuild nodes and arrays, as IssueCloumnResponse does for its
     * list.
     */
    public static final Creator<IssueCloumnBean> CREATOR = new Creator<IssueCloumnBean>() {
        @Override
        public IssueCloumnBean createFromParcel(Parcel source) {
            return new IssueCloumnBean(source);
        }

        @Override
        public IssueCloumnBean[] newArray(int size) {
            return new IssueCloumnBean[size];
        }
    };
}
