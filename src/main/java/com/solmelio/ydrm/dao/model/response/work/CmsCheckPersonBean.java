/*
 * Holds one reviewer entry (id, name, avatar path and a selection flag) so it can be passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor handle the
 * same four fields in the same order, which is what lets CREATOR rebuild an equal instance.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 融媒审核人
 */
public class CmsCheckPersonBean implements Parcelable {

    private String id;
    private String name;
    private String headImg;
    /**
     * UI selection state. Unlike id it has a setter, and it is parcelled as a single byte.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public CmsCheckPersonBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.headImg);
        // Booleans are written as byte 1 or 0, and the reader treats any non-zero byte as true.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads must follow the exact order used in writeToParcel: id, name, headImg, checked.
     * Swapping two reads would silently shift values between fields.
     */
    protected CmsCheckPersonBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.headImg = in.readString();
        this.checked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CmsCheckPersonBean> CREATOR = new Parcelable.Creator<CmsCheckPersonBean>() {
        @Override
        public CmsCheckPersonBean createFromParcel(Parcel source) {
            return new CmsCheckPersonBean(source);
        }

        @Override
        public CmsCheckPersonBean[] newArray(int size) {
            return new CmsCheckPersonBean[size];
        }
    };
}
