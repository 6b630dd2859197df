/*
 * Carries the inputs for a quick photo upload (a list of local file paths, a picParams string and
 * a cover image path) so they can pass between Android components as a Parcelable. getMap exposes
 * only picParams as a request field on top of what BaseParam contributes, so the file paths and
 * cover image must travel some other way. writeToParcel and the protected Parcel constructor must
 * stay in step, field for field, after the BaseParam part.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;
import java.util.List;

public class UploadQuickPhotoParams extends BaseParam {

    /**
     * filePaths : string
     * picParams : string
     */


    private List<String> filePaths;
    private String picParams;

    /**
     * Puts picParams into the inherited map before handing back the base class result. A null
     * picParams is stored as a null value, and filePaths and coverImgFile are never added here.
     */
    @Override
    public HashMap<String, String> getMap() {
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

    /**
     * Declared after its accessors, but in the parcel it sits between picParams and filePaths.
     */
    private String coverImgFile;

    public UploadQuickPhotoParams() {
    }

    public static Parcelable.Creator<UploadQuickPhotoParams> getCREATOR() {
        return CREATOR;
    }


    public static final Parcelable.Creator<UploadQuickPhotoParams> CREATOR = new Parcelable
            .Creator<UploadQuickPhotoParams>() {
        @Override
        public UploadQuickPhotoParams createFromParcel(Parcel source) {
            return new UploadQuickPhotoParams(source);
        }

        @Override
        public UploadQuickPhotoParams[] newArray(int size) {
            return new UploadQuickPhotoParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.picParams);
        dest.writeString(this.coverImgFile);
        // A null list is written as a marker, and createStringArrayList on the read side turns it
        // back into null rather than an empty list.
        dest.writeStringList(this.filePaths);
    }

    protected UploadQuickPhotoParams(Parcel in) {
        super(in);
        this.picParams = in.readString();
        this.coverImgFile = in.readString();
        this.filePaths = in.createStringArrayList();
    }
}
