/*
 * Holds a single clue id and implements Parcelable directly, without BaseResponse, so its parcel
 * form is just that one String.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

public class RelClueBean implements Parcelable {
    private String clueId;

    public String getClueId() {
        return clueId;
    }

    public void setClueId(String clueId) {
        this.clueId = clueId;
    }
	/* --------------序列化流程----------- */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only clueId is written; the Parcel constructor reads one String back, and a null id
        // comes back as null.
        dest.writeString(this.clueId);
    }

    public RelClueBean() {
    }

    protected RelClueBean(Parcel in) {
        this.clueId = in.readString();
    }

    /**
     * Android uses this exact field name to rebuild instances, including inside typed lists built
     * with createTypedArrayList.
     */
    public static final Parcelable.Creator<RelClueBean> CREATOR = new Parcelable.Creator<RelClueBean>() {
        @Override
        public RelClueBean createFromParcel(Parcel source) {
            return new RelClueBean(source);
        }

        @Override
        public RelClueBean[] newArray(int size) {
            return new RelClueBean[size];
        }
    };
}
