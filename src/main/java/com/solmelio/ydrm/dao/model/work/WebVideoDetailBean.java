/*
 * Holds a video picked from a web page as its url and poster strings, parcelled url first and then
 * poster. The Parcel constructor reads them in that order, and CREATOR lets Android rebuild the
 * bean.
 */
package com.solmelio.ydrm.dao.model.work;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 网页中点击的视频
 */
public class WebVideoDetailBean implements Parcelable {

    private String url;
    private String poster;

    public String getUrl() {
        return url;
    }

    public String getPoster() {
        return poster;
    }

    public WebVideoDetailBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both values are strings, so reversing only one side would not fail; it would silently
        // swap url and poster.
        dest.writeString(this.url);
        dest.writeString(this.poster);
    }

    protected WebVideoDetailBean(Parcel in) {
        this.url = in.readString();
        this.poster = in.readString();
    }

    public static final Parcelable.Creator<WebVideoDetailBean> CREATOR = new Parcelable.Creator<WebVideoDetailBean>() {
        @Override
        public WebVideoDetailBean createFromParcel(Parcel source) {
            return new WebVideoDetailBean(source);
        }

        @Override
        public WebVideoDetailBean[] newArray(int size) {
            return new WebVideoDetailBean[size];
        }
    };
}
