/*
 * Holds id, name and param strings for a task add or edit; getMap puts all three keys, and
 * writeToParcel and the Parcel constructor move them in the same order.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Adds or edits a task: id (edit only), name and the task as JSON in param.
 */
public class AddTaskParams extends BaseParam {

    private String id;
    private String name;
    /**
     * Sent as one string; this class neither builds nor parses the JSON, which must be complete
     * before setParam.
     */
    private String param;

    public AddTaskParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // The "id" key is always put, with a null value when setId was never called, so the map
        // has the same three keys whether or not an id is set.
        map.put("id", id);
        map.put("name", name);
        map.put("param", param);
        return map;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParam(String param) {
        this.param = param;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.param);
    }

    protected AddTaskParams(Parcel in) {
        super(in);
        this.id = in.readString();
        this.name = in.readString();
        this.param = in.readString();
    }

    public static final Parcelable.Creator<AddTaskParams> CREATOR = new Parcelable.Creator<AddTaskParams>() {
        @Override
        public AddTaskParams createFromParcel(Parcel source) {
            return new AddTaskParams(source);
        }

        @Override
        public AddTaskParams[] newArray(int size) {
            return new AddTaskParams[size];
        }
    };
}
