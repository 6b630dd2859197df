/*
 * Holds a paging request for one media account. Setters fill four fields, and getMap() turns them
 * into string request parameters on top of the base map. writeToParcel and the Parcel constructor
 * let the object cross Android component boundaries, and both must keep the same field order.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * One page of a new-media account's content.
 */
public class NewMediaListParams extends BaseParam {

    private String mediaId;
    private String siteId;
    private int pageNum;
    private int pageSize;

    public NewMediaListParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // The return value of the base call is dropped. It runs first, so these four keys are put
        // after anything it adds, and any same-named key from it is replaced here.
        super.getMap();
        map.put("mediaId", mediaId);
        map.put("siteId", siteId);
        // Ints become decimal text, so pageNum 3 sends "3" and an unset pageNum sends "0".
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first, then mediaId, siteId, pageNum and pageSize. The constructor below
        // reads in this exact order, so reordering either side shifts every value.
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaId);
        dest.writeString(this.siteId);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    protected NewMediaListParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
        this.siteId = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    /**
     * Android finds this public static field by name when it rebuilds instances from a Parcel.
     */
    public static final Parcelable.Creator<NewMediaListParams> CREATOR = new Parcelable.Creator<NewMediaListParams>() {
        @Override
        public NewMediaListParams createFromParcel(Parcel source) {
            return new NewMediaListParams(source);
        }

        @Override
        public NewMediaListParams[] newArray(int size) {
            return new NewMediaListParams[size];
        }
    };
}
