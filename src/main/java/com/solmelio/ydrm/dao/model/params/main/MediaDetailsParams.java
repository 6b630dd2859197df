/*
 * Holds a content id and a check flag for a media-content request; getMap sends both as strings,
 * and the flag travels through a Parcel as one byte.
 */
package com.solmelio.ydrm.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Media content detail or audit. check tells the audit request from the detail request.
 */
public class MediaDetailsParams extends BaseParam {

    /**
     * Defaults to false; getMap sends it as "true" or "false".
     */
    private boolean check;
    /**
     * 媒体号内容的 id：详情读它，审核审它。
     */
    private String contentId;

    public MediaDetailsParams() {
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("check", String.valueOf(check));
        // A null contentId is sent as an empty string rather than a null value, unlike the keys in
        // the sibling parameter classes.
        map.put("contentId", contentId == null ? "" : contentId);
        return map;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The flag becomes byte 1 or 0; the constructor reads it back as true for any non-zero
        // byte.
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
        dest.writeString(this.contentId);
    }

    protected MediaDetailsParams(Parcel in) {
        super(in);
        this.check = in.readByte() != 0;
        this.contentId = in.readString();
    }

    public static final Parcelable.Creator<MediaDetailsParams> CREATOR = new Parcelable.Creator<MediaDetailsParams>() {
        @Override
        public MediaDetailsParams createFromParcel(Parcel source) {
            return new MediaDetailsParams(source);
        }

        @Override
        public MediaDetailsParams[] newArray(int size) {
            return new MediaDetailsParams[size];
        }
    };
}
