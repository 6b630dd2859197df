/*
 * Holds the parameters for uploading an image set: a list of local file paths, a cover image file
 * and a picParams string. getMap puts only the cover and picParams entries into the inherited map
 * before delegating to the superclass, so filePaths never enters the map. The Parcel round trip
 * carries all three fields.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;
import java.util.List;

/**
 * @Description: 上传图片集新闻参数
 */

public class CmsUploadPhotoParams extends BaseParam {

    /**
     * Travels only through the Parcel, where it is written as a string list and read back as a new
     * ArrayList. A null list comes back as null.
     */
    private List<String> filePaths;
    private String coverImgFile;
    private String picParams;

    /**
     * The entries are written before super.getMap() is called, so whatever the superclass does to
     * the shared map runs after them. The map returned is the superclass's result.
     */
    @Override
    public HashMap<String, String> getMap() {
        map.put("coverImgFile", coverImgFile);
        map.put("picParams", picParams);
        return super.getMap();
    }

    public List<String> getFilePaths() {
        return filePaths;
    }

    public void setFilePaths(List<String> filePaths) {
        this.filePaths = filePaths;
    }

    public String getPicParams() {
        return picParams;
    }

    public void setPicParams(String picParams) {
        this.picParams = picParams;
    }

    public String getCoverImgFile() {
        return coverImgFile;
    }

    public void setCoverImgFile(String coverImgFile) {
        this.coverImgFile = coverImgFile;
    }

    public CmsUploadPhotoParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is picParams, coverImgFile, then the path list, which differs from the field
     * declaration order. The Parcel constructor reads in this same order, so both must change
     * together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.picParams);
        dest.writeString(this.coverImgFile);
        dest.writeStringList(this.filePaths);
    }

    protected CmsUploadPhotoParams(Parcel in) {
        super(in);
        this.picParams = in.readString();
        this.coverImgFile = in.readString();
        this.filePaths = in.createStringArrayList();
    }

    public static final Parcelable.Creator<CmsUploadPhotoParams> CREATOR = new Parcelable.Creator<CmsUploadPhotoParams>() {
        @Override
        public CmsUploadPhotoParams createFromParcel(Parcel source) {
            return new CmsUploadPhotoParams(source);
        }

        @Override
        public CmsUploadPhotoParams[] newArray(int size) {
            return new CmsUploadPhotoParams[size];
        }
    };
}
