/*
 * Holds a file and a cover as java.io.File objects and adds nothing to the request map, since
 * getMap is not overridden. Callers read them through the getters. Both travel through a Parcel as
 * serialized File objects after the base class's data.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.io.File;

/**
 * Publishes a file with an optional cover. Both go as file parts, not into the map.
 */
public class FilesParams extends BaseParam {

    private File file;
    private File cover;

    public FilesParams() {
    }

    public File getFile() {
        return file;
    }

    public File getCover() {
        return cover;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setCover(File cover) {
        this.cover = cover;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // File is Serializable, so writeSerializable can store it, and a null cover is written as
        // null.
        dest.writeSerializable(this.file);
        dest.writeSerializable(this.cover);
    }

    protected FilesParams(Parcel in) {
        super(in);
        // readSerializable returns Object, hence the casts. The read order matches the write
        // order: file, then cover.
        this.file = (File) in.readSerializable();
        this.cover = (File) in.readSerializable();
    }

    public static final Parcelable.Creator<FilesParams> CREATOR = new Parcelable.Creator<FilesParams>() {
        @Override
        public FilesParams createFromParcel(Parcel source) {
            return new FilesParams(source);
        }

        @Override
        public FilesParams[] newArray(int size) {
            return new FilesParams[size];
        }
    };
}
