/*
 * Holds the logged-in user's identity, token, timing values and int role flags as a BaseResponse
 * subclass. Most fields have setters so the object can be changed after login; token, expires and
 * imToken have none and are set only by deserialisation or by the Parcel constructor. The parcel
 * is the BaseResponse part followed by seventeen fields in a fixed order, and the Parcel
 * constructor reads them back in that same order. A stored parcel is read by position, so this
 * layout is the contract between the writer and any later reader.
 */
package com.solmelio.ydrm.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

/**
 * 登录返回的用户信息, 也作为当前用户缓存 (LocalDataManager 以 Parcel 保存, 每个字段都写入并按同样顺序读回)
 */
public class LoginBean extends BaseResponse {

    private String userId;
    private String token;
    /** 登录时为服务器时间戳, 登录后改写为 token 过期时刻 (毫秒) */
    private long timestamp;
    /** token 有效期 (秒) */
    private long expires;
    private String phone;
    private String passWord;
    /** 指纹登录加密向量, 空表示未开通指纹登录 */
    private String cipherIv;
    private String userName;
    private String imToken;
    private int isReporter;
    private int isReporterAdmin;
    private String headimg;
    private int isNewMedia;
    private int isRmcb;
    private String siteId;
    private String lesseeId;
    private String orgname;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Replaces whatever timestamp came with the response; the next writeToParcel stores the new
     * value.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Read-only here: the value comes only from the response or from a parcel.
     */
    public long getExpires() {
        return expires;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassWord() {
        return passWord;
    }

    /**
     * The password is kept and parcelled as a plain String field like the others.
     */
    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getCipherIv() {
        return cipherIv;
    }

    public void setCipherIv(String cipherIv) {
        this.cipherIv = cipherIv;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getImToken() {
        return imToken;
    }

    public int getIsReporter() {
        return isReporter;
    }

    public void setIsReporter(int isReporter) {
        this.isReporter = isReporter;
    }

    public int getIsReporterAdmin() {
        return isReporterAdmin;
    }

    public void setIsReporterAdmin(int isReporterAdmin) {
        this.isReporterAdmin = isReporterAdmin;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public int getIsNewMedia() {
        return isNewMedia;
    }

    public void setIsNewMedia(int isNewMedia) {
        this.isNewMedia = isNewMedia;
    }

    public int getIsRmcb() {
        return isRmcb;
    }

    public void setIsRmcb(int isRmcb) {
        this.isRmcb = isRmcb;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getLesseeId() {
        return lesseeId;
    }

    public void setLesseeId(String lesseeId) {
        this.lesseeId = lesseeId;
    }

    public String getOrgname() {
        return orgname;
    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }

    public LoginBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base part goes first to match super(in) at the start of the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.userId);
        dest.writeString(this.token);
        // timestamp and expires are written as 8-byte longs and must be read with readLong.
        // Reading either as an int would take only 4 bytes and misalign every field from phone
        // onward.
        dest.writeLong(this.timestamp);
        dest.writeLong(this.expires);
        dest.writeString(this.phone);
        dest.writeString(this.passWord);
        // writeString keeps null apart from the empty string, so a null cipherIv reads back as
        // null. Code that tests for emptiness must allow for both.
        dest.writeString(this.cipherIv);
        dest.writeString(this.userName);
        dest.writeString(this.imToken);
        // The int flags are not one block: headimg, a string, sits between isReporterAdmin and
        // isNewMedia, so changing the types or order here must be matched read for read.
        dest.writeInt(this.isReporter);
        dest.writeInt(this.isReporterAdmin);
        dest.writeString(this.headimg);
        dest.writeInt(this.isNewMedia);
        dest.writeInt(this.isRmcb);
        dest.writeString(this.siteId);
        dest.writeString(this.lesseeId);
        dest.writeString(this.orgname);
    }

    /**
     * Reads every field in the order writeToParcel wrote them. To add a field, put its write and
     * its read at the same position; otherwise every later field is read from the wrong offset.
     */
    protected LoginBean(Parcel in) {
        super(in);
        this.userId = in.readString();
        this.token = in.readString();
        this.timestamp = in.readLong();
        this.expires = in.readLong();
        this.phone = in.readString();
        this.passWord = in.readString();
        this.cipherIv = in.readString();
        this.userName = in.readString();
        this.imToken = in.readString();
        this.isReporter = in.readInt();
        this.isReporterAdmin = in.readInt();
        this.headimg = in.readString();
        this.isNewMedia = in.readInt();
        this.isRmcb = in.readInt();
        this.siteId = in.readString();
        this.lesseeId = in.readString();
        this.orgname = in.readString();
    }

    /**
     * The CREATOR that Android uses to rebuild a LoginBean from a parcel by calling the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<LoginBean> CREATOR = new Parcelable.Creator<LoginBean>() {
        @Override
        public LoginBean createFromParcel(Parcel source) {
            return new LoginBean(source);
        }

        @Override
        public LoginBean[] newArray(int size) {
            return new LoginBean[size];
        }
    };
}
