/*
 * Describes one page of the live list by page number and size. getMap adds both as decimal strings
 * to the inherited map after the base class's getMap runs. writeToParcel and the Parcel
 * constructor carry them after the base data, pageNum first.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * One page of lives.
 */
public class LiveListParams extends BaseParam {

    private int pageNum;
    private int pageSize;

    public LiveListParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Unset values default to 0, so a new object sends "0" for both.
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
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
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    /**
     * Reads pageNum and then pageSize, as they were written.
     */
    protected LiveListParams(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    public static final Parcelable.Creator<LiveListParams> CREATOR = new Parcelable.Creator<LiveListParams>() {
        @Override
        public LiveListParams createFromParcel(Parcel source) {
            return new LiveListParams(source);
        }

        @Override
        public LiveListParams[] newArray(int size) {
            return new LiveListParams[size];
        }
    };
}
