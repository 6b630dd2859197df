/*
 * Carries a task id and a list of local file paths for a team upload; getMap puts only taskId, so
 * the paths are reached through getFilePaths, and both fields travel through a Parcel.
 */
package com.solmelio.ydrm.dao.model.params.im;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;
import java.util.List;

/**
 * Uploads local files to a team topic. The file paths go as file parts, not into the map.
 */
public class UploadTeamMaterialParams extends BaseParam {

    private List<String> filePaths;
    private String taskId;

    public UploadTeamMaterialParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("taskId", taskId);
        return map;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it affect this object.
     */
    public List<String> getFilePaths() {
        return filePaths;
    }

    public void setFilePaths(List<String> filePaths) {
        this.filePaths = filePaths;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeStringList writes a count and then each string; a null list is written as -1 and
        // read back as null by createStringArrayList.
        dest.writeStringList(this.filePaths);
        dest.writeString(this.taskId);
    }

    protected UploadTeamMaterialParams(Parcel in) {
        super(in);
        // createStringArrayList builds a new ArrayList, so after unparceling the list is separate
        // from the one the sender set.
        this.filePaths = in.createStringArrayList();
        this.taskId = in.readString();
    }

    public static final Parcelable.Creator<UploadTeamMaterialParams> CREATOR = new Parcelable.Creator<UploadTeamMaterialParams>() {
        @Override
        public UploadTeamMaterialParams createFromParcel(Parcel source) {
            return new UploadTeamMaterialParams(source);
        }

        @Override
        public UploadTeamMaterialParams[] newArray(int size) {
            return new UploadTeamMaterialParams[size];
        }
    };
}
