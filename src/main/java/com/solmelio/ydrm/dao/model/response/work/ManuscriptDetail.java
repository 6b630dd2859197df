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
    private List<ManuscriptAttaches> manuscriptAttachesList;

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
        dest.writeTypedList(this.manuscriptAttachesList);
    }

    protected ManuscriptDetail(Parcel in) {
        this.title = in.readString();
        this.description = in.readString();
        this.state = in.readInt();
        this.manuscriptAttachesList = in.createTypedArrayList(ManuscriptAttaches.CREATOR);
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
