/*
 * Describes one page of the check list by page number, page size and a search keyword. getMap
 * turns them into string entries of the inherited request map. writeToParcel and the Parcel
 * constructor carry them across Android processes in one fixed order.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * One page of manuscripts waiting for check.
 */
public class CheckListParams extends BaseParam {

    private int pageNum;
    private int pageSize;
    private String keyword;

    public CheckListParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // The ints go as decimal strings, so an unset page number or size is sent as "0".
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // A keyword never set is put as a null value.
        map.put("keyword", keyword);
        return map;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeString(this.keyword);
    }

    /**
     * Reads back in the write order: base fields, pageNum, pageSize, keyword. A mismatch would
     * shift every later value.
     */
    protected CheckListParams(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.keyword = in.readString();
    }

    public static final Parcelable.Creator<CheckListParams> CREATOR = new Parcelable.Creator<CheckListParams>() {
        @Override
        public CheckListParams createFromParcel(Parcel source) {
            return new CheckListParams(source);
        }

        @Override
        public CheckListParams[] newArray(int size) {
            return new CheckListParams[size];
        }
    };
}
