/*
 * Holds an image path and an optional file name, both mutable, and parcels them as two strings in
 * that order.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 图片
 */
public class ImageModel implements Parcelable {

    private String imgPath;
    private String filename;

    /**
     * Sets only the path. filename stays null until setFilename is called, and null is what gets
     * parcelled.
     */
    public ImageModel(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public ImageModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imgPath);
        dest.writeString(this.filename);
    }

    /**
     * Reads imgPath and then filename, mirroring writeToParcel. This constructor is distinct from
     * the public String one because its parameter is a Parcel.
     */
    protected ImageModel(Parcel in) {
        this.imgPath = in.readString();
        this.filename = in.readString();
    }

    public static final Parcelable.Creator<ImageModel> CREATOR = new Parcelable.Creator<ImageModel>() {
        @Override
        public ImageModel createFromParcel(Parcel source) {
            return new ImageModel(source);
        }

        @Override
        public ImageModel[] newArray(int size) {
            return new ImageModel[size];
        }
    };
}
