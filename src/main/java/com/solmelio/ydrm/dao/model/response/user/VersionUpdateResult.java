/*
 * Carries two strings on either side of an int after the BaseResponse part. They are written and
 * read in the order downUrl, isUpdate, content.
 */
package com.solmelio.ydrm.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

/**
 * 版本更新检查结果
 */
public class VersionUpdateResult extends BaseResponse {

    private String downUrl;
    private int isUpdate;
    private String content;

    public String getDownUrl() {
        return downUrl;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public String getContent() {
        return content;
    }

    public VersionUpdateResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields come first because the Parcel constructor calls super(in) before it
        // reads downUrl.
        super.writeToParcel(dest, flags);
        dest.writeString(this.downUrl);
        // isUpdate is stored as a plain int with no range check, so any value the response held is
        // kept.
        dest.writeInt(this.isUpdate);
        dest.writeString(this.content);
    }

    protected VersionUpdateResult(Parcel in) {
        super(in);
        this.downUrl = in.readString();
        // Read with readInt between the two string reads, matching the writes.
        this.isUpdate = in.readInt();
        this.content = in.readString();
    }

    public static final Parcelable.Creator<VersionUpdateResult> CREATOR = new Parcelable.Creator<VersionUpdateResult>() {
        @Override
        public VersionUpdateResult createFromParcel(Parcel source) {
            return new VersionUpdateResult(source);
        }

        @Override
        public VersionUpdateResult[] newArray(int size) {
            return new VersionUpdateResult[size];
        }
    };
}
