/*
 * Request parameters that carry a taskId on top of the base keys. getMap() runs the base fill,
 * then puts taskId into the shared map and returns it. Parceling writes the base fields first and
 * taskId last, and the protected Parcel constructor with the CREATOR restores them in that order.
 */
package com.solmelio.ydrm.dao.model.params.im;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class TeamManuscriptListParams extends BaseParam {
    /**
     * taskId : 任务id
     */

    private String taskId;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // HashMap accepts a null value, so an unset taskId yields a taskId key mapped to null
        // rather than no key.
        map.put("taskId", taskId);
        return map;

    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.taskId);
    }

    public TeamManuscriptListParams() {
    }

    protected TeamManuscriptListParams(Parcel in) {
        super(in);
        this.taskId = in.readString();
    }

    public static final Parcelable.Creator<TeamManuscriptListParams> CREATOR = new Parcelable.Creator<TeamManuscriptListParams>() {
        @Override
        public TeamManuscriptListParams createFromParcel(Parcel source) {
            return new TeamManuscriptListParams(source);
        }

        @Override
        public TeamManuscriptListParams[] newArray(int size) {
            return new TeamManuscriptListParams[size];
        }
    };
}
