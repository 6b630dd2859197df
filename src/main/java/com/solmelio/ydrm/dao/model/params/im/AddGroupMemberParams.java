/*
 * Holds the member ids and task id for adding members to a task group; getMap adds them to the
 * request map, and the Parcel constructor reads them back in the order writeToParcel wrote them.
 */
package com.solmelio.ydrm.dao.model.params.im;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Adds members to a task group: comma-joined member ids and the task id.
 */
public class AddGroupMemberParams extends BaseParam {

    private String ids;
    private String taskId;

    public AddGroupMemberParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // The return of super.getMap() is dropped; the keys go into the inherited map field, which
        // is returned, and an unset ids or taskId is stored as a null value.
        super.getMap();
        map.put("ids", ids);
        map.put("taskId", taskId);
        return map;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.ids);
        dest.writeString(this.taskId);
    }

    protected AddGroupMemberParams(Parcel in) {
        super(in);
        // Reads must follow writeToParcel exactly: base fields first, then ids, then taskId;
        // swapping two readString calls would silently swap the values.
        this.ids = in.readString();
        this.taskId = in.readString();
    }

    public static final Parcelable.Creator<AddGroupMemberParams> CREATOR = new Parcelable.Creator<AddGroupMemberParams>() {
        @Override
        public AddGroupMemberParams createFromParcel(Parcel source) {
            return new AddGroupMemberParams(source);
        }

        @Override
        public AddGroupMemberParams[] newArray(int size) {
            return new AddGroupMemberParams[size];
        }
    };
}
