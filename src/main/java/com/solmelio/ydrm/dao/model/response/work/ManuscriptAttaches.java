/*
 * Describes one picture in a photo-set manuscript: id, name, description, full-size path and
 * thumbnail path. Name and description can be edited through setters, while id and the two paths
 * can only be read. All five are parcelled as strings in declaration order.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 图集稿件中的一张图片
 */
public class ManuscriptAttaches implements Parcelable {

    private String id;
    private String name;
    private String description;
    private String path;
    private String thumbnailPath;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPath() {
        return path;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public ManuscriptAttaches() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.path);
        dest.writeString(this.thumbnailPath);
    }

    /**
     * Reads the five strings in the same order writeToParcel writes them. ManuscriptDetail relies
     * on this class's CREATOR to rebuild its attachment list.
     */
    protected ManuscriptAttaches(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.path = in.readString();
        this.thumbnailPath = in.readString();
    }

    public static final Parcelable.Creator<ManuscriptAttaches> CREATOR = new Parcelable.Creator<ManuscriptAttaches>() {
        @Override
        public ManuscriptAttaches createFromParcel(Parcel source) {
            return new ManuscriptAttaches(source);
        }

        @Override
        public ManuscriptAttaches[] newArray(int size) {
            return new ManuscriptAttaches[size];
        }
    };
}
