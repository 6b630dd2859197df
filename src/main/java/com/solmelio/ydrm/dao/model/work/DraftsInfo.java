/*
 * Stores a draft both as a row of the draft table through Room and as a Parcelable passed between
 * components. Every field has a getter and a setter so that Room can map it to a column.
 * writeToParcel and the Parcel constructor list the same fourteen fields in one shared order.
 * Images are not kept as objects: beanToJson turns a list of UploadResult into a JSON string for
 * imgList, and getImageList hands that string to DraftFileBean to turn it back into a list.
 */
package com.solmelio.ydrm.dao.model.work;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.solmelio.ydrm.dao.model.response.work.DraftFileBean;
import com.solmelio.ydrm.dao.model.response.work.UploadResult;

import java.util.List;

/**
 * 草稿, 保存在 draft 表中
 */
@Entity(tableName = "draft")
public class DraftsInfo implements Parcelable {

    /**
     * The primary key has no autoGenerate, so Room stores whatever id was set. A draft left at the
     * default of 0 uses 0 as its key.
     */
    @PrimaryKey
    private long id;
    private String userId;
    /** 1 文稿 4 图集 */
    private int origin;
    private int maunsType;
    private String orgId;
    private String orgName;
    /** 图片列表 (UploadResult 的 JSON) */
    private String imgList;
    private int pub;
    private String filePath;
    private String covers;
    private String title;
    private String content;
    /**
     * A long, parcelled with writeLong. This class does not fix its unit.
     */
    private long createTime;
    private String describe;

    /**
     * 把上传后的图片列表转成 JSON 保存在 imgList 中, DraftFileBean.getImageList 再把它读回.
     */
    public static String beanToJson(List<UploadResult> list) {
        // Gson serializes the fields of each UploadResult. An empty list gives "[]", a null list
        // gives "null", and a new Gson is built on each call.
        return new Gson().toJson(list);
    }

    /**
     * Reads imgList back into the uploaded images; null for null or empty JSON.
     */
    public static List<UploadResult> getImageList(String imgList) {
        return DraftFileBean.getImageList(imgList);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getOrigin() {
        return origin;
    }

    public void setOrigin(int origin) {
        this.origin = origin;
    }

    public int getMaunsType() {
        return maunsType;
    }

    public void setMaunsType(int maunsType) {
        this.maunsType = maunsType;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getImgList() {
        return imgList;
    }

    public void setImgList(String imgList) {
        this.imgList = imgList;
    }

    public int getPub() {
        return pub;
    }

    public void setPub(int pub) {
        this.pub = pub;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getCovers() {
        return covers;
    }

    public void setCovers(String covers) {
        this.covers = covers;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public DraftsInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id and createTime are longs, so they use writeLong and readLong. Writing either as an
        // int would misalign every later read.
        dest.writeLong(this.id);
        dest.writeString(this.userId);
        dest.writeInt(this.origin);
        dest.writeInt(this.maunsType);
        dest.writeString(this.orgId);
        dest.writeString(this.orgName);
        // imgList travels as the JSON string, not as parsed UploadResult objects, so a receiver
        // calls getImageList to get the images back.
        dest.writeString(this.imgList);
        dest.writeInt(this.pub);
        dest.writeString(this.filePath);
        dest.writeString(this.covers);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeLong(this.createTime);
        dest.writeString(this.describe);
    }

    /**
     * Reads in the order writeToParcel wrote. When a column is added, keep both lists of fields in
     * step.
     */
    protected DraftsInfo(Parcel in) {
        this.id = in.readLong();
        this.userId = in.readString();
        this.origin = in.readInt();
        this.maunsType = in.readInt();
        this.orgId = in.readString();
        this.orgName = in.readString();
        this.imgList = in.readString();
        this.pub = in.readInt();
        this.filePath = in.readString();
        this.covers = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.createTime = in.readLong();
        this.describe = in.readString();
    }

    /**
     * Rebuilds a draft from a Parcel only; the Room row is neither read nor written here.
     */
    public static final Parcelable.Creator<DraftsInfo> CREATOR = new Parcelable.Creator<DraftsInfo>() {
        @Override
        public DraftsInfo createFromParcel(Parcel source) {
            return new DraftsInfo(source);
        }

        @Override
        public DraftsInfo[] newArray(int size) {
            return new DraftsInfo[size];
        }
    };
}
