/*
 * Describes one directory contact: several identifiers, two separately stored name fields, an
 * avatar, an isReporter number and a checked flag. All nine fields are parcelled in a fixed order,
 * and the Parcel constructor reads them back field by field in that order.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 通讯录联系人
 */
public class OrgContactBean implements Parcelable {

    private String id;
    private String uid;
    private String userId;
    private String username;
    private String userName;
    private String accid;
    private String headimg;
    private int isReporter;
    /**
     * Changed through setChecked and carried through the Parcel as a single byte.
     */
    private boolean checked;

    /**
     * Fills only userId and userName. The lowercase-n username field stays null, so getUsername
     * returns null until setUsername is called.
     */
    public OrgContactBean(String userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserName() {
        return userName;
    }

    public String getAccid() {
        return accid;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public int getIsReporter() {
        return isReporter;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public OrgContactBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.uid);
        dest.writeString(this.userId);
        dest.writeString(this.username);
        dest.writeString(this.userName);
        dest.writeString(this.accid);
        dest.writeString(this.headimg);
        dest.writeInt(this.isReporter);
        // checked is stored as byte 1 or 0, and the reader treats any non-zero byte as true.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    protected OrgContactBean(Parcel in) {
        this.id = in.readString();
        this.uid = in.readString();
        // userId, username and userName are all strings, so swapping any two of these reads would
        // silently exchange their values without an error.
        this.userId = in.readString();
        this.username = in.readString();
        this.userName = in.readString();
        this.accid = in.readString();
        this.headimg = in.readString();
        this.isReporter = in.readInt();
        this.checked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<OrgContactBean> CREATOR = new Parcelable.Creator<OrgContactBean>() {
        @Override
        public OrgContactBean createFromParcel(Parcel source) {
            return new OrgContactBean(source);
        }

        @Override
        public OrgContactBean[] newArray(int size) {
            return new OrgContactBean[size];
        }
    };
}
