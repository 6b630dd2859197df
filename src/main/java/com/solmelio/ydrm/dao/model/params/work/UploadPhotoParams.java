/*
 * Request parameters for a photo material upload. paramJson is the only map entry and carries the
 * JSON text describing the photos, while filePaths is held for the caller that sends the files.
 * Both fields follow the base state in the parcel and are written and read in the same order.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;
import java.util.List;

/**
 * Uploads photo material; paramJson holds the names as JSON. The file paths go as file parts, not
 * into the map.
 */
public class UploadPhotoParams extends BaseParam {

    /**
     * Stored as ready-made JSON text; nothing here builds or checks it.
     */
    private String paramJson;
    private List<String> filePaths;

    public UploadPhotoParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Null when unset, which HashMap keeps as a null value.
        map.put("paramJson", paramJson);
        return map;
    }

    public String getParamJson() {
        return paramJson;
    }

    public void setParamJson(String paramJson) {
        this.paramJson = paramJson;
    }

    public List<String> getFilePaths() {
        return filePaths;
    }

    public void setFilePaths(List<String> filePaths) {
        this.filePaths = filePaths;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.paramJson);
        // A null list writes a marker that createStringArrayList in the constructor turns back
        // into null.
        dest.writeStringList(this.filePaths);
    }

    protected UploadPhotoParams(Parcel in) {
        super(in);
        this.paramJson = in.readString();
        this.filePaths = in.createStringArrayList();
    }

    public static final Parcelable.Creator<UploadPhotoParams> CREATOR = new Parcelable.Creator<UploadPhotoParams>() {
        @Override
        public UploadPhotoParams createFromParcel(Parcel source) {
            return new UploadPhotoParams(source);
        }

        @Override
        public UploadPhotoParams[] newArray(int size) {
            return new UploadPhotoParams[size];
        }
    };
}
