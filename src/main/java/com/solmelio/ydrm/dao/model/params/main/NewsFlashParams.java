/*
 * Paging request parameters. getMap() adds read, pageNum and pageSize to the base keys, with the
 * two numbers as decimal strings. Parceling appends read, pageNum and pageSize after the base
 * fields, and the protected Parcel constructor reads them back in that order.
 */
package com.solmelio.ydrm.dao.model.params.main;

import android.os.Parcel;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class NewsFlashParams extends BaseParam {

    private String read;
    /**
     * Primitive ints default to 0, so unless setPageNum and setPageSize are called, getMap() sends
     * pageNum "0" and pageSize "0".
     */
    private int pageNum;
    private int pageSize;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // read is stored as given, null included, while String.valueOf renders the ints, e.g.
        // pageNum 3 becomes "3".
        map.put("read", read);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    public String getRead() {
        return read;
    }

    public void setRead(String read) {
        this.read = read;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.read);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    public NewsFlashParams() {
    }

    protected NewsFlashParams(Parcel in) {
        super(in);
        this.read = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    public static final Creator<NewsFlashParams> CREATOR = new Creator<NewsFlashParams>() {
        @Override
        public NewsFlashParams createFromParcel(Parcel source) {
            return new NewsFlashParams(source);
        }

        @Override
        public NewsFlashParams[] newArray(int size) {
            return new NewsFlashParams[size];
        }
    };
}
