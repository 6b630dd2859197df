/*
 * Holds the result of one file upload as a path and a cover, parcelled after the BaseResponse
 * fields. The super calls in writeToParcel and the Parcel constructor keep both sides aligned.
 * There are no setters, so within this class path and cover are assigned only by the Parcel
 * constructor.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

/**
 * 文件上传结果
 */
public class UploadResponse extends BaseResponse {

    /** 上传后文件的地址; a video's cover address in cover. */
    private String path;
    private String cover;

    public UploadResponse() {
    }

    public String getPath() {
        return path;
    }

    public String getCover() {
        return cover;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Either string may be null; writeString and readString carry null through, so a missing
        // cover stays null rather than turning into an empty string.
        dest.writeString(this.path);
        dest.writeString(this.cover);
    }

    protected UploadResponse(Parcel in) {
        super(in);
        this.path = in.readString();
        this.cover = in.readString();
    }

    public static final Parcelable.Creator<UploadResponse> CREATOR = new Parcelable.Creator<UploadResponse>() {
        @Override
        public UploadResponse createFromParcel(Parcel source) {
            return new UploadResponse(source);
        }

        @Override
        public UploadResponse[] newArray(int size) {
            return new UploadResponse[size];
        }
    };
}
