/*
 * Full detail of one manuscript: title, description, state code, the attached pictures, the type
 * code and the HTML body. It parcels strings, ints and a typed list of ManuscriptAttaches in one
 * fixed order, and the Parcel constructor reads them back in exactly that order.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 稿件详情
 */
public class ManuscriptDetail implements Parcelable {

    private String title;
    private String description;
    private int state;
    /**
     * Each element is a ManuscriptAttaches. The list may be null, in which case it parcels as
     * length -1 and reads back as null.
     */
    private List<ManuscriptAttaches> manuscriptAttachesList;
    /**
     * 稿件类型：1 文稿, 3 图集, 4 视频, 5 音频
     */
    private int type;
    /**
     * 正文（HTML）
     */
    private String content;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getState() {
        return state;
    }

    public List<ManuscriptAttaches> getManuscriptAttachesList() {
        return manuscriptAttachesList;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public ManuscriptDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeInt(this.state);
        // The attachment list sits between state and type in the stream, so the reader must call
        // createTypedArrayList at the same point. It uses ManuscriptAttaches.CREATOR because typed
        // lists store no per-element class names.
        dest.writeTypedList(this.manuscriptAttachesList);
        dest.writeInt(this.type);
        dest.writeString(this.content);
    }

    protected ManuscriptDetail(Parcel in) {
        this.title = in.readString();
        this.description = in.readString();
        this.state = in.readInt();
        this.manuscriptAttachesList = in.createTypedArrayList(ManuscriptAttaches.CREATOR);
        this.type = in.readInt();
        this.content = in.readString();
    }

    public static final Parcelable.Creator<ManuscriptDetail> CREATOR = new Parcelable.Creator<ManuscriptDetail>() {
        @Override
        public ManuscriptDetail createFromParcel(Parcel source) {
            return new ManuscriptDetail(source);
        }

        @Override
        public ManuscriptDetail[] newArray(int size) {
            return new ManuscriptDetail[size];
        }
    };
}
