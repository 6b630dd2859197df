/*
 * A home-screen notification category that is both parsed as a response and stored by Room in the
 * notify_sort table. Room skips list, but writeToParcel still writes it together with the other
 * fields after the base state, and the Parcel constructor reads all of them back in the same
 * order.
 */
package com.solmelio.ydrm.dao.model.response.main;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

import java.util.List;

/**
 * 首页通知分类, 也保存在 notify_sort 表中 (排序/是否订阅)
 */
@Entity(tableName = "notify_sort")
public class MainMessageBean extends BaseResponse {

    /**
     * With autoGenerate, an id of 0 counts as unset on insert and Room assigns a new one, so a new
     * category needs no setId call.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String key;
    private String name;
    private int num;
    /** 是否订阅 (显示在首页) */
    private boolean isSelect;
    /** 分类下的最新消息, 不入库 */
    @Ignore
    private List<MainMessageItemBean> list;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public List<MainMessageItemBean> getList() {
        return list;
    }

    public void setList(List<MainMessageItemBean> list) {
        this.list = list;
    }

    public MainMessageBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The id is parceled too, so a copy still matches its table row.
        dest.writeInt(this.id);
        dest.writeString(this.key);
        dest.writeString(this.name);
        dest.writeInt(this.num);
        // Stored as one byte, 1 or 0. The constructor takes any nonzero byte as true.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        // A typed list of MainMessageItemBean. The constructor rebuilds it through
        // MainMessageItemBean.CREATOR, and a null list stays null.
        dest.writeTypedList(this.list);
    }

    protected MainMessageBean(Parcel in) {
        super(in);
        this.id = in.readInt();
        this.key = in.readString();
        this.name = in.readString();
        this.num = in.readInt();
        this.isSelect = in.readByte() != 0;
        this.list = in.createTypedArrayList(MainMessageItemBean.CREATOR);
    }

    public static final Parcelable.Creator<MainMessageBean> CREATOR = new Parcelable.Creator<MainMessageBean>() {
        @Override
        public MainMessageBean createFromParcel(Parcel source) {
            return new MainMessageBean(source);
        }

        @Override
        public MainMessageBean[] newArray(int size) {
            return new MainMessageBean[size];
        }
    };
}
