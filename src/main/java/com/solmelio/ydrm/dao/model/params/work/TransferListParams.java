/*
 * Request parameters for a keyword search over one page of circulated manuscripts, built on
 * BaseParam. Callers set the fields, and getMap() then turns them into string keys and values. The
 * Parcel constructor and writeToParcel let the object pass between Android components, reading the
 * fields back in exactly the order they were written.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * One page of circulated manuscripts.
 */
public class TransferListParams extends BaseParam {

    private String keyword;
    private int pageNum;
    private int pageSize;

    public TransferListParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // Base entries go in first, so a key put below replaces any base entry with the same name.
        super.getMap();
        // A keyword that was never set stays null, and HashMap stores it as a null value.
        map.put("keyword", keyword);
        // Unset ints go out as "0"; for example, if setPageSize is never called, the map holds
        // pageSize=0.
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields come first. The Parcel constructor must read super, keyword, pageNum and
        // pageSize in this same order, or every later value shifts.
        super.writeToParcel(dest, flags);
        dest.writeString(this.keyword);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    protected TransferListParams(Parcel in) {
        super(in);
        this.keyword = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    public static final Parcelable.Creator<TransferListParams> CREATOR = new Parcelable.Creator<TransferListParams>() {
        @Override
        public TransferListParams createFromParcel(Parcel source) {
            return new TransferListParams(source);
        }

        @Override
        public TransferListParams[] newArray(int size) {
            return new TransferListParams[size];
        }
    };
}
