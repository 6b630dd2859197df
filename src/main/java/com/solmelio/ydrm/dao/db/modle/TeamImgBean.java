/*
 * Carries a contact id and a member count between components as a Parcelable. writeToParcel writes
 * the id and then the count, and the Parcel constructor reads them back in that same order.
 * Changing one order without the other would mix up the fields.
 */
package com.solmelio.ydrm.dao.db.modle;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 群头像缓存: 合成头像时的成员数
 */
public class TeamImgBean implements Parcelable {

    private String contactId;
    private int count;

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public TeamImgBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.contactId);
        dest.writeInt(this.count);
    }

    protected TeamImgBean(Parcel in) {
        this.contactId = in.readString();
        this.count = in.readInt();
    }

    /**
     * CREATOR is the static field Android looks up by name to rebuild instances, or arrays of
     * them, from a Parcel.
     */
    public static final Parcelable.Creator<TeamImgBean> CREATOR = new Parcelable.Creator<TeamImgBean>() {
        @Override
        public TeamImgBean createFromParcel(Parcel source) {
            return new TeamImgBean(source);
        }

        @Override
        public TeamImgBean[] newArray(int size) {
            return new TeamImgBean[size];
        }
    };
}
