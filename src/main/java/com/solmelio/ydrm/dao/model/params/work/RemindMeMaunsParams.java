/*
 * Holds the four query values of a paged search. getMap() adds types and keyword as given and the
 * two page numbers as decimal text to the inherited map. The Parcel methods carry them after the
 * base data, with writer and reader sharing one field order.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * One page of manuscripts that mention me.
 */
public class RemindMeMaunsParams extends BaseParam {

    private String types;
    private String keyword;
    private int pageNum;
    private int pageSize;

    public RemindMeMaunsParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // Base entries go in first; any same-named key from them is replaced by the puts below.
        super.getMap();
        map.put("types", types);
        map.put("keyword", keyword);
        // String.valueOf turns an int like 1 into "1"; a pageNum that was never set sends "0".
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    public void setTypes(String types) {
        this.types = types;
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
        // Writes types, keyword, pageNum and pageSize; the constructor below must read them back
        // in this order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.types);
        dest.writeString(this.keyword);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    protected RemindMeMaunsParams(Parcel in) {
        super(in);
        this.types = in.readString();
        this.keyword = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    /**
     * Android uses this static CREATOR to rebuild the type from a Parcel.
     */
    public static final Parcelable.Creator<RemindMeMaunsParams> CREATOR = new Parcelable.Creator<RemindMeMaunsParams>() {
        @Override
        public RemindMeMaunsParams createFromParcel(Parcel source) {
            return new RemindMeMaunsParams(source);
        }

        @Override
        public RemindMeMaunsParams[] newArray(int size) {
            return new RemindMeMaunsParams[size];
        }
    };
}
