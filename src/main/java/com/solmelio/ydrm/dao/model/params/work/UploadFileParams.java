/*
 * Request parameters shared by two calls: with upload true the filePaths are sent as files, and
 * with upload false the id names an uploaded picture to delete. getMap() carries type, upload and
 * id in both cases but never the paths, which callers read through getFilePaths(). The parcel
 * methods mirror each other and store the boolean as a single byte.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;
import java.util.List;

/**
 * Uploads files (upload true) or deletes an uploaded picture by id (upload false). The file paths
 * go as file parts, not into the map.
 */
public class UploadFileParams extends BaseParam {

    private List<String> filePaths;
    private int type;
    private boolean upload;
    private String id;

    public UploadFileParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("type", String.valueOf(type));
        // String.valueOf gives "true" or "false", so an unset flag sends "false".
        map.put("upload", String.valueOf(upload));
        // id is put even when uploading, as a null value if it was never set.
        map.put("id", id);
        return map;
    }

    public List<String> getFilePaths() {
        return filePaths;
    }

    public void setFilePaths(List<String> filePaths) {
        this.filePaths = filePaths;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringList(this.filePaths);
        dest.writeInt(this.type);
        // The flag is stored as one byte, 1 for true and 0 for false. The constructor treats any
        // nonzero byte as true.
        dest.writeByte(this.upload ? (byte) 1 : (byte) 0);
        dest.writeString(this.id);
    }

    protected UploadFileParams(Parcel in) {
        super(in);
        this.filePaths = in.createStringArrayList();
        this.type = in.readInt();
        this.upload = in.readByte() != 0;
        this.id = in.readString();
    }

    public static final Parcelable.Creator<UploadFileParams> CREATOR = new Parcelable.Creator<UploadFileParams>() {
        @Override
        public UploadFileParams createFromParcel(Parcel source) {
            return new UploadFileParams(source);
        }

        @Override
        public UploadFileParams[] newArray(int size) {
            return new UploadFileParams[size];
        }
    };
}
