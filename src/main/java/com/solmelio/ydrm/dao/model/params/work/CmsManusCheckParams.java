/*
 * Packs a content id and an opinion text into a request map and a Parcel. Both values are always
 * put into the map and always parcelled after the base fields, contentId first.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class CmsManusCheckParams extends BaseParam {

    private String contentId;
    private String opinion;

    public CmsManusCheckParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("contentId", contentId);
        // An unset opinion stays null in the map under its key; there is no empty check here.
        map.put("opinion", opinion);
        return map;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentId);
        dest.writeString(this.opinion);
    }

    /**
     * The read order, contentId then opinion, must mirror writeToParcel, or the two strings would
     * swap places.
     */
    protected CmsManusCheckParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
        this.opinion = in.readString();
    }

    /**
     * Rebuilds instances from a Parcel through the protected constructor, which reads the base
     * fields before this class's own.
     */
    public static final Parcelable.Creator<CmsManusCheckParams> CREATOR = new Parcelable.Creator<CmsManusCheckParams>() {
        @Override
        public CmsManusCheckParams createFromParcel(Parcel source) {
            return new CmsManusCheckParams(source);
        }

        @Override
        public CmsManusCheckParams[] newArray(int size) {
            return new CmsManusCheckParams[size];
        }
    };
}
