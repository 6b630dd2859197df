/*
 * Collects the values for submitting a photo-set manuscript: uploader, picture list, organisation,
 * title, type and state codes, description and cover image. Callers fill it through setters,
 * several of which have no matching getter, and it can then be passed between components as a
 * Parcelable. Serialization is a flat sequence of five strings, four ints and two strings, read
 * back in the same sequence by the Parcel constructor.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 图集稿件提交参数
 */
public class CmsPhotoBean implements Parcelable {

    private String userId;
    /**
     * The picture list is held as one String rather than a collection, so whoever sets it does any
     * joining or encoding of several pictures.
     */
    private String picList;
    private String org;
    private String orgName;
    private String contentTitle;
    /**
     * The four int fields stay 0 when no setter is called, and 0 is what gets parcelled in that
     * case.
     */
    private int manusType;
    private int state;
    private int operate;
    private int ispub;
    private String describe;
    private String coverImgFile;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPicList() {
        return picList;
    }

    public void setPicList(String picList) {
        this.picList = picList;
    }

    public String getOrg() {
        return org;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public void setManusType(int manusType) {
        this.manusType = manusType;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }

    public void setIspub(int ispub) {
        this.ispub = ispub;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setCoverImgFile(String coverImgFile) {
        this.coverImgFile = coverImgFile;
    }

    public CmsPhotoBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.picList);
        dest.writeString(this.org);
        dest.writeString(this.orgName);
        dest.writeString(this.contentTitle);
        // The int block sits between contentTitle and describe, and the reader switches from
        // readString to readInt at the same point. Moving a field here without moving its read
        // would misalign every later value.
        dest.writeInt(this.manusType);
        dest.writeInt(this.state);
        dest.writeInt(this.operate);
        dest.writeInt(this.ispub);
        dest.writeString(this.describe);
        dest.writeString(this.coverImgFile);
    }

    protected CmsPhotoBean(Parcel in) {
        this.userId = in.readString();
        this.picList = in.readString();
        this.org = in.readString();
        this.orgName = in.readString();
        this.contentTitle = in.readString();
        this.manusType = in.readInt();
        this.state = in.readInt();
        this.operate = in.readInt();
        this.ispub = in.readInt();
        this.describe = in.readString();
        this.coverImgFile = in.readString();
    }

    public static final Parcelable.Creator<CmsPhotoBean> CREATOR = new Parcelable.Creator<CmsPhotoBean>() {
        @Override
        public CmsPhotoBean createFromParcel(Parcel source) {
            return new CmsPhotoBean(source);
        }

        @Override
        public CmsPhotoBean[] newArray(int size) {
            return new CmsPhotoBean[size];
        }
    };
}
