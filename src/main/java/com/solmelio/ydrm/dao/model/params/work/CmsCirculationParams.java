/*
 * Carries a single content id into a request map and across a Parcel, adding it after whatever
 * BaseParam writes in each case.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class CmsCirculationParams extends BaseParam {

    private String     contentId ;

    public CmsCirculationParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Added even when null, so the key is always present; a null id becomes a null value in
        // the map.
        map.put("contentId", contentId);

        return map;
    }


    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentId);
    }

    /**
     * Must read contentId after the base fields, mirroring writeToParcel; both methods change
     * together.
     */
    protected CmsCirculationParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
    }

    /**
     * Parcelable needs this static CREATOR to rebuild instances; newArray returns an array of
     * nulls for the caller to fill.
     */
    public static final Parcelable.Creator<CmsCirculationParams> CREATOR = new Parcelable.Creator<CmsCirculationParams>() {
        @Override
        public CmsCirculationParams createFromParcel(Parcel source) {
            return new CmsCirculationParams(source);
        }

        @Override
        public CmsCirculationParams[] newArray(int size) {
            return new CmsCirculationParams[size];
        }
    };
}
