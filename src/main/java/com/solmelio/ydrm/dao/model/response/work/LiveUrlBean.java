/*
 * Carries a set of stream address strings for a live record and parcels them as seven strings in a
 * fixed order. LiveDataBean embeds one instance and writes it with writeParcelable. On the reading
 * side, the class name in the stream leads back to CREATOR here, which calls the Parcel
 * constructor.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implements Parcelable directly rather than extending BaseResponse, so its parcel body contains
 * only these seven strings.
 */
public class LiveUrlBean implements Parcelable {
    private String pushUrl;
    private String hlsUrl;
    private String hdlUrl;
    private String rtmpUrl;
    private String recordUrl;
    private String playUrl;
    private String iframeUrl;

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getHlsUrl() {
        return hlsUrl;
    }

    public void setHlsUrl(String hlsUrl) {
        this.hlsUrl = hlsUrl;
    }

    public String getHdlUrl() {
        return hdlUrl;
    }

    public void setHdlUrl(String hdlUrl) {
        this.hdlUrl = hdlUrl;
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public void setRtmpUrl(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }

    public String getRecordUrl() {
        return recordUrl;
    }

    public void setRecordUrl(String recordUrl) {
        this.recordUrl = recordUrl;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getIframeUrl() {
        return iframeUrl;
    }

    public void setIframeUrl(String iframeUrl) {
        this.iframeUrl = iframeUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the declaration order, and the Parcel constructor reads in the same
        // order. Reordering either method alone mixes up the URLs.
        dest.writeString(this.pushUrl);
        dest.writeString(this.hlsUrl);
        dest.writeString(this.hdlUrl);
        dest.writeString(this.rtmpUrl);
        dest.writeString(this.recordUrl);
        dest.writeString(this.playUrl);
        dest.writeString(this.iframeUrl);
    }

    public LiveUrlBean() {
    }

    /**
     * Each string may be null; writeString and readString carry null through unchanged.
     */
    protected LiveUrlBean(Parcel in) {
        this.pushUrl = in.readString();
        this.hlsUrl = in.readString();
        this.hdlUrl = in.readString();
        this.rtmpUrl = in.readString();
        this.recordUrl = in.readString();
        this.playUrl = in.readString();
        this.iframeUrl = in.readString();
    }

    /**
     * readParcelable in LiveDataBean finds this field through the class name written into the
     * stream.
     */
    public static final Parcelable.Creator<LiveUrlBean> CREATOR = new Parcelable.Creator<LiveUrlBean>() {
        @Override
        public LiveUrlBean createFromParcel(Parcel source) {
            return new LiveUrlBean(source);
        }

        @Override
        public LiveUrlBean[] newArray(int size) {
            return new LiveUrlBean[size];
        }
    };
}
