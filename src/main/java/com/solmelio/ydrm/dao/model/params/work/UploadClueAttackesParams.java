/*
 * Request parameters for uploading attachments to one clue. type and clueId go into the form map.
 * filePaths is only held here, for the caller that reads it through getFilePaths() and builds the
 * file parts. All three fields follow the base state in the parcel and are read back in the same
 * order.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;
import java.util.List;

/**
 * Uploads clue attachments. The file paths go as file parts, not into the map.
 */
public class UploadClueAttackesParams extends BaseParam {

    /**
     * Kept out of getMap(). A null list survives the parcel round trip as null, and an empty one
     * as empty.
     */
    private List<String> filePaths;
    private int type;
    private String clueId;

    public UploadClueAttackesParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // type is sent as its decimal text, so an unset type sends "0".
        map.put("type", String.valueOf(type));
        map.put("clueId", clueId);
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

    public void setClueId(String clueId) {
        this.clueId = clueId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringList(this.filePaths);
        dest.writeInt(this.type);
        dest.writeString(this.clueId);
    }

    protected UploadClueAttackesParams(Parcel in) {
        super(in);
        // createStringArrayList matches writeStringList and restores an ArrayList of the written
        // strings.
        this.filePaths = in.createStringArrayList();
        this.type = in.readInt();
        this.clueId = in.readString();
    }

    public static final Parcelable.Creator<UploadClueAttackesParams> CREATOR = new Parcelable.Creator<UploadClueAttackesParams>() {
        @Override
        public UploadClueAttackesParams createFromParcel(Parcel source) {
            return new UploadClueAttackesParams(source);
        }

        @Override
        public UploadClueAttackesParams[] newArray(int size) {
            return new UploadClueAttackesParams[size];
        }
    };
}
