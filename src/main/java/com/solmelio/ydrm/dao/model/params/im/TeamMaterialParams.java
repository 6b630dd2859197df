/*
 * Describes a paged fetch of a team task's materials: taskId plus page number and size, turned
 * into string entries by getMap and moved through a Parcel as one string and two ints.
 */
package com.solmelio.ydrm.dao.model.params.im;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * One page of a team topic's materials.
 */
public class TeamMaterialParams extends BaseParam {

    private String taskId;
    /**
     * Ints default to 0, so an unset page number or page size is sent as "0".
     */
    private int pageNum;
    private int pageSize;

    public TeamMaterialParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("taskId", taskId);
        // String.valueOf turns the ints into decimal text; for example, pageNum 2 and pageSize 20
        // become "2" and "20".
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.taskId);
        // The write order here, taskId then pageNum then pageSize, must match the reads in the
        // Parcel constructor.
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    protected TeamMaterialParams(Parcel in) {
        super(in);
        this.taskId = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    public static final Parcelable.Creator<TeamMaterialParams> CREATOR = new Parcelable.Creator<TeamMaterialParams>() {
        @Override
        public TeamMaterialParams createFromParcel(Parcel source) {
            return new TeamMaterialParams(source);
        }

        @Override
        public TeamMaterialParams[] newArray(int size) {
            return new TeamMaterialParams[size];
        }
    };
}
