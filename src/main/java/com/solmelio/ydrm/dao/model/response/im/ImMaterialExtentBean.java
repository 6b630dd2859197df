/*
 * Holds the attachment details of a material message (name, size, path and cover, all strings) and
 * makes them parcelable. It has getters only, so within this class the fields are set only by the
 * Parcel constructor. That constructor reads the four strings in the order writeToParcel wrote
 * them.
 */
package com.solmelio.ydrm.dao.model.response.im;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 素材消息的附件信息
 */
public class ImMaterialExtentBean implements Parcelable {

    private String name;
    /**
     * size is text, not a number, so it is handed on without conversion.
     */
    private String size;
    private String path;
    private String cover;

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }

    public String getPath() {
        return path;
    }

    public String getCover() {
        return cover;
    }

    public ImMaterialExtentBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to this order needs the same change in the Parcel constructor.
        dest.writeString(this.name);
        dest.writeString(this.size);
        dest.writeString(this.path);
        dest.writeString(this.cover);
    }

    protected ImMaterialExtentBean(Parcel in) {
        this.name = in.readString();
        this.size = in.readString();
        this.path = in.readString();
        this.cover = in.readString();
    }

    public static final Parcelable.Creator<ImMaterialExtentBean> CREATOR = new Parcelable.Creator<ImMaterialExtentBean>() {
        @Override
        public ImMaterialExtentBean createFromParcel(Parcel source) {
            return new ImMaterialExtentBean(source);
        }

        @Override
        public ImMaterialExtentBean[] newArray(int size) {
            return new ImMaterialExtentBean[size];
        }
    };
}
