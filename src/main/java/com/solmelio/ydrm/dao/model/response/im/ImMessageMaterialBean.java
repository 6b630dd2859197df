/*
 * A material message: text content plus an ImMaterialExtentBean holding the attachment details,
 * both passed through a Parcel. The nested bean is written with writeParcelable, which records its
 * class, and is read back with that class's loader.
 */
package com.solmelio.ydrm.dao.model.response.im;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 素材消息
 */
public class ImMessageMaterialBean implements Parcelable {

    private String content;
    private ImMaterialExtentBean extend;

    public String getContent() {
        return content;
    }

    public ImMaterialExtentBean getExtend() {
        return extend;
    }

    public ImMessageMaterialBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        // A null extend is written as null and comes back as null.
        dest.writeParcelable(this.extend, flags);
    }

    protected ImMessageMaterialBean(Parcel in) {
        this.content = in.readString();
        // The class loader of ImMaterialExtentBean lets the parcel find that class's CREATOR.
        this.extend = in.readParcelable(ImMaterialExtentBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ImMessageMaterialBean> CREATOR = new Parcelable.Creator<ImMessageMaterialBean>() {
        @Override
        public ImMessageMaterialBean createFromParcel(Parcel source) {
            return new ImMessageMaterialBean(source);
        }

        @Override
        public ImMessageMaterialBean[] newArray(int size) {
            return new ImMessageMaterialBean[size];
        }
    };
}
