/*
 * Holds one local file entry: its File, display name, path, size and time as strings, and a
 * selection flag. The Parcel constructor reads the fields back in the same order writeToParcel
 * writes them, and CREATOR is how Android rebuilds instances from a Parcel.
 */
package com.solmelio.ydrm.dao.wrapper.im;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * 本地文件条目（文件浏览、素材提交）。Parcelable so that a selection can be passed between
 * screens; the File is carried by its path.
 */
public class FileBean implements Parcelable {
    public File file;
    public String fileName;
    public String filePath;
    public String fileSize;
    public String fileTime;
    public boolean isCheck;

    public FileBean() {
    }

    protected FileBean(Parcel in) {
        String path = in.readString();
        // A null file was written as a null string, so it is restored as null here instead of
        // being passed to new File, which throws on a null path.
        file = path == null ? null : new File(path);
        fileName = in.readString();
        filePath = in.readString();
        fileSize = in.readString();
        fileTime = in.readString();
        isCheck = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor's read order; if a field is added or
        // moved on one side only, every later read gets the wrong value.
        dest.writeString(file == null ? null : file.getPath());
        dest.writeString(fileName);
        dest.writeString(filePath);
        dest.writeString(fileSize);
        dest.writeString(fileTime);
        // isCheck is written as byte 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte((byte) (isCheck ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FileBean> CREATOR = new Creator<FileBean>() {
        @Override
        public FileBean createFromParcel(Parcel in) {
            return new FileBean(in);
        }

        @Override
        public FileBean[] newArray(int size) {
            return new FileBean[size];
        }
    };
}
