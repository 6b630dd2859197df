/*
 * Describes one share target by id and name, with a checked flag. It is parcelled after the base
 * response fields as two strings followed by one byte.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

/**
 * 共享对象
 */
public class ShareInfo extends BaseResponse {

    private String id;
    private String name;
    /**
     * There is no setter, so this comes from the Parcel constructor or direct field assignment;
     * otherwise it stays false from the no-argument constructor.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public ShareInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    protected ShareInfo(Parcel in) {
        super(in);
        this.id = in.readString();
        this.name = in.readString();
        // Any non-zero byte reads as true, matching the 1 or 0 written above.
        this.checked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ShareInfo> CREATOR = new Parcelable.Creator<ShareInfo>() {
        @Override
        public ShareInfo createFromParcel(Parcel source) {
            return new ShareInfo(source);
        }

        @Override
        public ShareInfo[] newArray(int size) {
            return new ShareInfo[size];
        }
    };
}
