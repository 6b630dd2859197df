/*
 * Describes one page of department manuscripts: types and department ids as strings, a keyword,
 * and page number and size. getMap fills the inherited request map with all five. The Parcel pair
 * writes and reads them in the same fixed order after the base class's fields.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * One page of department manuscripts.
 */
public class DeptMaunsParams extends BaseParam {

    private String types;
    private String deptIds;
    private String keyword;
    private int pageNum;
    private int pageSize;

    public DeptMaunsParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // types and deptIds are each passed as a single unparsed string, and a null one is put as
        // a null value.
        map.put("types", types);
        map.put("deptIds", deptIds);
        map.put("keyword", keyword);
        // Page values become decimal strings, so page 3 with size 20 sends "3" and "20".
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public void setDeptIds(String deptIds) {
        this.deptIds = deptIds;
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
        super.writeToParcel(dest, flags);
        dest.writeString(this.types);
        dest.writeString(this.deptIds);
        dest.writeString(this.keyword);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    /**
     * Reads three strings and then two ints, the exact order writeToParcel uses. Reordering either
     * side alone would swap values.
     */
    protected DeptMaunsParams(Parcel in) {
        super(in);
        this.types = in.readString();
        this.deptIds = in.readString();
        this.keyword = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    public static final Parcelable.Creator<DeptMaunsParams> CREATOR = new Parcelable.Creator<DeptMaunsParams>() {
        @Override
        public DeptMaunsParams createFromParcel(Parcel source) {
            return new DeptMaunsParams(source);
        }

        @Override
        public DeptMaunsParams[] newArray(int size) {
            return new DeptMaunsParams[size];
        }
    };
}
