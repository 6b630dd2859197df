/*
 * Describes one uploaded file by id, path and cover, parcelled after the BaseResponse fields.
 * Unlike UploadResponse, it has setters for id and path. DraftsInfo.beanToJson turns lists of it
 * into the JSON kept in a draft's imgList. cover has no setter, so in this class only the Parcel
 * constructor assigns it.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

/**
 * 上传后的文件
 */
public class UploadResult extends BaseResponse {

    private String id;
    private String path;
    private String cover;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCover() {
        return cover;
    }

    public UploadResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order id, path, cover must match the constructor. The JSON form used by DraftsInfo
        // is built separately by Gson and does not depend on this order.
        dest.writeString(this.id);
        dest.writeString(this.path);
        dest.writeString(this.cover);
    }

    protected UploadResult(Parcel in) {
        super(in);
        this.id = in.readString();
        this.path = in.readString();
        this.cover = in.readString();
    }

    public static final Parcelable.Creator<UploadResult> CREATOR = new Parcelable.Creator<UploadResult>() {
        @Override
        public UploadResult createFromParcel(Parcel source) {
            return new UploadResult(source);
        }

        @Override
        public UploadResult[] newArray(int size) {
            return new UploadResult[size];
        }
    };
}
