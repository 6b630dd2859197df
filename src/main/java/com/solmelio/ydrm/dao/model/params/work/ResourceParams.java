/*
 * Holds a resource id, a delete flag and a name, set through setters. getMap() turns them into
 * request strings, and the Parcel methods carry them after the base data in resourceId, delete,
 * name order.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Renames or deletes a user resource.
 */
public class ResourceParams extends BaseParam {

    private String resourceId;
    /**
     * Defaults to false, so an object that never calls setDelete sends "false".
     */
    private boolean delete;
    private String name;

    public ResourceParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("resourceId", resourceId);
        // String.valueOf on a boolean gives "true" or "false".
        map.put("delete", String.valueOf(delete));
        map.put("name", name);
        return map;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.resourceId);
        // The flag is stored as one byte: 1 for true, 0 for false.
        dest.writeByte(this.delete ? (byte) 1 : (byte) 0);
        dest.writeString(this.name);
    }

    protected ResourceParams(Parcel in) {
        super(in);
        this.resourceId = in.readString();
        // Any nonzero byte reads back as true, which round-trips the 1 and 0 written above.
        this.delete = in.readByte() != 0;
        this.name = in.readString();
    }

    public static final Parcelable.Creator<ResourceParams> CREATOR = new Parcelable.Creator<ResourceParams>() {
        @Override
        public ResourceParams createFromParcel(Parcel source) {
            return new ResourceParams(source);
        }

        @Override
        public ResourceParams[] newArray(int size) {
            return new ResourceParams[size];
        }
    };
}
