/*
 * Wraps the id of a task to delete. getMap puts it under "id" in the inherited map. writeToParcel
 * and the Parcel constructor write and read it after the base class's data, in matching order, so
 * CREATOR can rebuild an equal object.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Deletes a task.
 */
public class DeleteTaskParams extends BaseParam {

    private String id;

    public DeleteTaskParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Left unset, the id is still put, as a null value.
        map.put("id", id);
        return map;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
    }

    protected DeleteTaskParams(Parcel in) {
        super(in);
        this.id = in.readString();
    }

    public static final Parcelable.Creator<DeleteTaskParams> CREATOR = new Parcelable.Creator<DeleteTaskParams>() {
        @Override
        public DeleteTaskParams createFromParcel(Parcel source) {
            return new DeleteTaskParams(source);
        }

        @Override
        public DeleteTaskParams[] newArray(int size) {
            return new DeleteTaskParams[size];
        }
    };
}
