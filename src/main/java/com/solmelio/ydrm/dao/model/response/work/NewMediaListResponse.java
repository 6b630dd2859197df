/*
 * Holds one media content record on top of the BaseResponse fields: ids, titles, text bodies,
 * times, URLs and integer flags and counts, kept in plain fields with a getter and setter for most
 * of them. writeToParcel appends the fields after the base part, and the Parcel constructor,
 * called through CREATOR, reads them back one by one. The two methods form a fixed positional
 * format: the Parcel stores no field names, so the write sequence and the read sequence must match
 * field for field and type for type.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

public class NewMediaListResponse extends BaseResponse {

    private String author;
    /**
     * contentType, initvisitCount, isComment, isShield, ischeck, linkType, price and state are
     * ints and stay 0 on a freshly constructed object until a setter or the parcel fills them.
     */
    private int contentType;
    /**
     * Times such as createtime, lastpublishTime, offlineTime and publishTime are kept as strings
     * exactly as set; nothing in this class parses or checks them.
     */
    private String createtime;
    private String description;
    private String id;
    private int initvisitCount;
    private int isComment;
    private int isShield;
    private int ischeck;
    private String keyword;
    private String lastpublishTime;
    private int linkType;
    /**
     * The m-prefixed fields are exposed through accessors without the prefix, so getCoverImg
     * returns mCoverImg and getSharePic returns mSharePic.
     */
    private String mCoverImg;
    private String mSharePic;
    /**
     * mTxt is the field behind getTxt and setTxt; the separate txt field further down is a
     * different field with no accessor in this class.
     */
    private String mTxt;
    private String mediaId;
    private String mediaName;
    private String moVideoPath;
    private String offlineTime;
    private String otherUrl;
    private int price;
    private String publishTime;
    private String shorttitle;
    private String siteId;
    private String sourceName;
    private String sourceUrl;
    private int state;
    private String title;
    /**
     * txt is carried through the parcel in its own slot after title, apart from mTxt, so a value
     * held in txt is not what getTxt returns.
     */
    private String txt;
    private String userId;
    private String userName;

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getInitvisitCount() {
        return initvisitCount;
    }

    public void setInitvisitCount(int initvisitCount) {
        this.initvisitCount = initvisitCount;
    }

    public int getIsComment() {
        return isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public int getIsShield() {
        return isShield;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
    }

    public int getIscheck() {
        return ischeck;
    }

    public void setIscheck(int ischeck) {
        this.ischeck = ischeck;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getLastpublishTime() {
        return lastpublishTime;
    }

    public void setLastpublishTime(String lastpublishTime) {
        this.lastpublishTime = lastpublishTime;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getCoverImg() {
        return mCoverImg;
    }

    public void setCoverImg(String coverImg) {
        mCoverImg = coverImg;
    }

    public String getSharePic() {
        return mSharePic;
    }

    public void setSharePic(String sharePic) {
        mSharePic = sharePic;
    }

    /**
     * Returns mTxt, not the txt field.
     */
    public String getTxt() {
        return mTxt;
    }

    /**
     * Writes mTxt only; txt keeps whatever value it had.
     */
    public void setTxt(String txt) {
        mTxt = txt;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaName() {
        return mediaName;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public String getMoVideoPath() {
        return moVideoPath;
    }

    public void setMoVideoPath(String moVideoPath) {
        this.moVideoPath = moVideoPath;
    }

    public String getOfflineTime() {
        return offlineTime;
    }

    public void setOfflineTime(String offlineTime) {
        this.offlineTime = offlineTime;
    }

    public String getOtherUrl() {
        return otherUrl;
    }

    public void setOtherUrl(String otherUrl) {
        this.otherUrl = otherUrl;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getShorttitle() {
        return shorttitle;
    }

    public void setShorttitle(String shorttitle) {
        this.shorttitle = shorttitle;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    /*==========序列化=======*/

    @Override
    public int describeContents() {
        // Zero says the flattened data holds no file descriptors that need special handling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first; the Parcel constructor calls super(in) first for the same
        // reason, so the reads of this class start exactly where the base reads stop.
        super.writeToParcel(dest, flags);
        // From here the order is the format itself: a String slot for each String field and an int
        // slot for each int field. Adding a field means adding it at the same position here and in
        // the Parcel constructor; for example, inserting a writeInt before author with no matching
        // readInt would shift every later read by one slot, so author and all fields after it
        // would come back from the wrong data.
        dest.writeString(this.author);
        dest.writeInt(this.contentType);
        dest.writeString(this.createtime);
        dest.writeString(this.description);
        dest.writeString(this.id);
        dest.writeInt(this.initvisitCount);
        dest.writeInt(this.isComment);
        dest.writeInt(this.isShield);
        dest.writeInt(this.ischeck);
        dest.writeString(this.keyword);
        dest.writeString(this.lastpublishTime);
        dest.writeInt(this.linkType);
        // mCoverImg, mSharePic and mTxt are written under their own field names, mTxt right after
        // mSharePic.
        dest.writeString(this.mCoverImg);
        dest.writeString(this.mSharePic);
        dest.writeString(this.mTxt);
        dest.writeString(this.mediaId);
        dest.writeString(this.mediaName);
        dest.writeString(this.moVideoPath);
        dest.writeString(this.offlineTime);
        dest.writeString(this.otherUrl);
        dest.writeInt(this.price);
        dest.writeString(this.publishTime);
        dest.writeString(this.shorttitle);
        dest.writeString(this.siteId);
        dest.writeString(this.sourceName);
        dest.writeString(this.sourceUrl);
        dest.writeInt(this.state);
        dest.writeString(this.title);
        // txt gets its own slot after title, separate from mTxt earlier, so both values survive a
        // round trip.
        dest.writeString(this.txt);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
    }

    /**
     * Leaves every String null and every int 0 until the setters run.
     */
    public NewMediaListResponse() {
    }

    /**
     * Rebuilds the object from a parcel written by writeToParcel; it is protected, so a subclass
     * can chain to it with super(in) and go on reading its own fields after these.
     */
    protected NewMediaListResponse(Parcel in) {
        super(in);
        // Each read mirrors the write at the same position; readString gives back null where a
        // null String was written.
        this.author = in.readString();
        this.contentType = in.readInt();
        this.createtime = in.readString();
        this.description = in.readString();
        this.id = in.readString();
        this.initvisitCount = in.readInt();
        this.isComment = in.readInt();
        this.isShield = in.readInt();
        this.ischeck = in.readInt();
        this.keyword = in.readString();
        this.lastpublishTime = in.readString();
        this.linkType = in.readInt();
        // Reads the m-prefixed fields in the same slots writeToParcel used for them, between
        // linkType and mediaId.
        this.mCoverImg = in.readString();
        this.mSharePic = in.readString();
        this.mTxt = in.readString();
        this.mediaId = in.readString();
        this.mediaName = in.readString();
        this.moVideoPath = in.readString();
        this.offlineTime = in.readString();
        this.otherUrl = in.readString();
        this.price = in.readInt();
        this.publishTime = in.readString();
        this.shorttitle = in.readString();
        this.siteId = in.readString();
        this.sourceName = in.readString();
        this.sourceUrl = in.readString();
        this.state = in.readInt();
        this.title = in.readString();
        // txt is read after title, matching its write position, and before userId and userName.
        this.txt = in.readString();
        this.userId = in.readString();
        this.userName = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds the type, for
     * example from an Intent extra or a Bundle, so renaming it breaks that lookup.
     */
    public static final Parcelable.Creator<NewMediaListResponse> CREATOR = new Parcelable.Creator<NewMediaListResponse>() {
        @Override
        public NewMediaListResponse createFromParcel(Parcel source) {
            return new NewMediaListResponse(source);
        }

        @Override
        public NewMediaListResponse[] newArray(int size) {
            // Returns an array of nulls of the given size, which the framework fills when it reads
            // an array of this type.
            return new NewMediaListResponse[size];
        }
    };
}
