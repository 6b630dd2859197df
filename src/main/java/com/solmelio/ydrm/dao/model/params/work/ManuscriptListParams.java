/*
 * Carries an id as request parameters. getMap adds it to the inherited map after the superclass
 * call, and the Parcel methods carry it after the superclass data. pageSize and pageNum are kept
 * with their own getters and setters.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * @Description: 采访单详情请求参数
 */

public class ManuscriptListParams extends BaseParam {


    /**
     * id : 1264043445165723648
     */

    private String id;

    private int pageSize;

    private int pageNum;
    public ManuscriptListParams() {
    }

    /**
     * Private and used by CREATOR. It reads the superclass part first and then the id, matching
     * writeToParcel.
     */
    private ManuscriptListParams(Parcel in) {
        super(in);
        this.id = in.readString();
    }

    /**
     * Adds id after super.getMap(), so this entry replaces any id key the superclass wrote. A null
     * id is stored as a null value.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("id", id);
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
    }

    public String getId() {
        return id;
    }

    public void setId(String mId) {
        this.id = mId;
    }


    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int mPageNum) {
        this.pageNum = mPageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int mPageSize) {
        this.pageSize = mPageSize;
    }

    public static final Parcelable.Creator<ManuscriptListParams> CREATOR = new Parcelable.Creator<ManuscriptListParams>() {
        @Override
        public ManuscriptListParams createFromParcel(Parcel source) {
            return new ManuscriptListParams(source);
        }

        @Override
        public ManuscriptListParams[] newArray(int size) {
            return new ManuscriptListParams[size];
        }
    };
}
