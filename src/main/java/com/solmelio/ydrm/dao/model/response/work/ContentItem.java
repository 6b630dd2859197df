/*
 * Holds one content record as a flat set of strings and ints, plus one ImageModel and a list of
 * ImageModel, behind plain getters and setters, and lets it travel as an Android Parcelable.
 * Serialization is positional. writeToParcel first lets BaseResponse write its part and then
 * writes every field in one fixed order. The protected Parcel constructor calls super(in) and
 * reads the fields back in that same order. CREATOR connects the two so the framework can rebuild
 * single items and arrays. No method here checks or changes a value: setters store what they are
 * given, nulls included.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

import java.util.ArrayList;

/**
 * Both serialization directions call into BaseResponse before touching their own fields, so the
 * base part always sits at the front of the parcel.
 */
public class ContentItem extends BaseResponse {

    /**
     * String fields travel through writeString and readString, so a null value comes back as null
     * rather than as an empty string.
     */
    private String author;
    private String channelId;
    private String channelName;
    /**
     * int fields start at 0 on an instance built with the no-argument constructor, and they travel
     * as writeInt, so any int value, negative ones included, comes back unchanged.
     */
    private int contentType;
    private String createType;
    private String createtime;
    private String description;
    private String id;
    private int initvisitCount;
    /**
     * The is-prefixed values are plain ints, not booleans, and nothing in this class limits them
     * to 0 or 1.
     */
    private int isComment;
    private int commentCount;
    private int isCollect;
    private int isPush;
    private int isShield;
    private int ischeck;
    private String keyword;
    private String lastpublishTime;
    private String leaders;
    private int linkType;
    private String longCode;
    private int mCarouselChannel;
    private String mCarouselImg;
    private String mCarouselImg_s;
    private String mCoverImg;
    private String mCoverImg1;
    private String mCoverImg1_s;
    private String mCoverImg2;
    private String mCoverImg2_s;
    private String mCoverImg3;
    private String mCoverImg3_s;
    private String mCoverImg_s;
    private int mListpattern;
    private String mSharePic;
    private String mSharePic_s;
    private String mTopicLogo;
    private String moVideoPath;
    private String offlineTime;
    private String otherUrl;
    private int pics;
    private String publishTime;
    private String pushMsg;
    private String relNewsUrl;
    private String shorttitle;
    private String siteId;
    private String sourceName;
    private String sourceUrl;
    private int state;
    private String tally;
    private String title;
    private String topicBackground;
    private String url;
    private String userId;
    private String userName;

    /**
     * Declared apart from the other strings, but writeToParcel places it directly after userName,
     * so its position in the parcel follows the write sequence, not this declaration.
     */
    private String reviewerId;

    public String getReviewerId() {
        return reviewerId;
    }

    public void setReviewerId(String reviewerId) {
        this.reviewerId = reviewerId;
    }

    /**
     * Parcelled with writeParcelable, which records the concrete class name, so reading it back
     * needs a class loader that can find ImageModel.
     */
    private ImageModel video;

    /**
     * Written as a typed list, so each element is flattened by its own writeToParcel without a
     * class name. A null list is stored as a -1 length and read back as null, and an empty list
     * comes back as a new empty ArrayList.
     */
    private ArrayList<ImageModel> picList;
    /**
     * isAblePublish and isAbleUnPublish are written after picList, near the end of the parcel,
     * even though they are declared among the accessors.
     */
    private int isAblePublish;

    public int getIsAblePublish() {
        return isAblePublish;
    }

    public void setIsAblePublish(int isAblePublish) {
        this.isAblePublish = isAblePublish;
    }

    public int getIsAbleUnPublish() {
        return isAbleUnPublish;
    }

    public void setIsAbleUnPublish(int isAbleUnPublish) {
        this.isAbleUnPublish = isAbleUnPublish;
    }

    private int isAbleUnPublish;

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getCreateType() {
        return createType;
    }

    public void setCreateType(String createType) {
        this.createType = createType;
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

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getIsPush() {
        return isPush;
    }

    public void setIsPush(int isPush) {
        this.isPush = isPush;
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

    public String getLeaders() {
        return leaders;
    }

    public void setLeaders(String leaders) {
        this.leaders = leaders;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getLongCode() {
        return longCode;
    }

    public void setLongCode(String longCode) {
        this.longCode = longCode;
    }

    public int getmCarouselChannel() {
        return mCarouselChannel;
    }

    public void setmCarouselChannel(int mCarouselChannel) {
        this.mCarouselChannel = mCarouselChannel;
    }

    public String getmCarouselImg() {
        return mCarouselImg;
    }

    public void setmCarouselImg(String mCarouselImg) {
        this.mCarouselImg = mCarouselImg;
    }

    public String getmCarouselImg_s() {
        return mCarouselImg_s;
    }

    public void setmCarouselImg_s(String mCarouselImg_s) {
        this.mCarouselImg_s = mCarouselImg_s;
    }

    public String getmCoverImg() {
        return mCoverImg;
    }

    public void setmCoverImg(String mCoverImg) {
        this.mCoverImg = mCoverImg;
    }

    public String getmCoverImg1() {
        return mCoverImg1;
    }

    public void setmCoverImg1(String mCoverImg1) {
        this.mCoverImg1 = mCoverImg1;
    }

    public String getmCoverImg1_s() {
        return mCoverImg1_s;
    }

    public void setmCoverImg1_s(String mCoverImg1_s) {
        this.mCoverImg1_s = mCoverImg1_s;
    }

    public String getmCoverImg2() {
        return mCoverImg2;
    }

    public void setmCoverImg2(String mCoverImg2) {
        this.mCoverImg2 = mCoverImg2;
    }

    public String getmCoverImg2_s() {
        return mCoverImg2_s;
    }

    public void setmCoverImg2_s(String mCoverImg2_s) {
        this.mCoverImg2_s = mCoverImg2_s;
    }

    public String getmCoverImg3() {
        return mCoverImg3;
    }

    public void setmCoverImg3(String mCoverImg3) {
        this.mCoverImg3 = mCoverImg3;
    }

    public String getmCoverImg3_s() {
        return mCoverImg3_s;
    }

    public void setmCoverImg3_s(String mCoverImg3_s) {
        this.mCoverImg3_s = mCoverImg3_s;
    }

    public String getmCoverImg_s() {
        return mCoverImg_s;
    }

    public void setmCoverImg_s(String mCoverImg_s) {
        this.mCoverImg_s = mCoverImg_s;
    }

    public int getmListpattern() {
        return mListpattern;
    }

    public void setmListpattern(int mListpattern) {
        this.mListpattern = mListpattern;
    }

    public String getmSharePic() {
        return mSharePic;
    }

    public void setmSharePic(String mSharePic) {
        this.mSharePic = mSharePic;
    }

    public String getmSharePic_s() {
        return mSharePic_s;
    }

    public void setmSharePic_s(String mSharePic_s) {
        this.mSharePic_s = mSharePic_s;
    }

    public String getmTopicLogo() {
        return mTopicLogo;
    }

    public void setmTopicLogo(String mTopicLogo) {
        this.mTopicLogo = mTopicLogo;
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

    public int getPics() {
        return pics;
    }

    public void setPics(int pics) {
        this.pics = pics;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getPushMsg() {
        return pushMsg;
    }

    public void setPushMsg(String pushMsg) {
        this.pushMsg = pushMsg;
    }

    public String getRelNewsUrl() {
        return relNewsUrl;
    }

    public void setRelNewsUrl(String relNewsUrl) {
        this.relNewsUrl = relNewsUrl;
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

    public String getTally() {
        return tally;
    }

    public void setTally(String tally) {
        this.tally = tally;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTopicBackground() {
        return topicBackground;
    }

    public void setTopicBackground(String topicBackground) {
        this.topicBackground = topicBackground;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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

    public ImageModel getVideo() {
        return video;
    }

    public void setVideo(ImageModel video) {
        this.video = video;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes elements
     * changes this item's list.
     */
    public ArrayList<ImageModel> getPicList() {
        return picList;
    }

    /**
     * Keeps the given reference, so later changes the caller makes to that list show up here.
     */
    public void setPicList(ArrayList<ImageModel> picList) {
        this.picList = picList;
    }

    /**
     * txt is the last value in the parcel, so a new field appended after it in writeToParcel must
     * also be read after it in the Parcel constructor.
     */
    private String txt;

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    /**
     * Builds an empty item: every reference is null and every int is 0 until the setters fill it.
     */
    public ContentItem() {
    }

    @Override
    public int describeContents() {
        // 0 means the flattened form holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay first, because the Parcel constructor runs super(in) before reading any of
        // this class's fields.
        super.writeToParcel(dest, flags);
        // From here on, each write pairs with the read at the same position in
        // ContentItem(Parcel), and a swap or omission shifts every later read. For example, if the
        // channelId write were removed, channelId would receive channelName's value, and
        // channelName would then try to read contentType's int slot as a string.
        dest.writeString(this.author);
        dest.writeString(this.channelId);
        dest.writeString(this.channelName);
        // Strings and ints are interleaved, so the read call at each position must match the write
        // call in type as well as in order.
        dest.writeInt(this.contentType);
        dest.writeString(this.createType);
        dest.writeString(this.createtime);
        dest.writeString(this.description);
        dest.writeString(this.id);
        dest.writeInt(this.initvisitCount);
        dest.writeInt(this.isComment);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.isCollect);
        dest.writeInt(this.isPush);
        dest.writeInt(this.isShield);
        dest.writeInt(this.ischeck);
        dest.writeString(this.keyword);
        dest.writeString(this.lastpublishTime);
        dest.writeString(this.leaders);
        dest.writeInt(this.linkType);
        dest.writeString(this.longCode);
        dest.writeInt(this.mCarouselChannel);
        dest.writeString(this.mCarouselImg);
        dest.writeString(this.mCarouselImg_s);
        dest.writeString(this.mCoverImg);
        dest.writeString(this.mCoverImg1);
        dest.writeString(this.mCoverImg1_s);
        dest.writeString(this.mCoverImg2);
        dest.writeString(this.mCoverImg2_s);
        dest.writeString(this.mCoverImg3);
        dest.writeString(this.mCoverImg3_s);
        dest.writeString(this.mCoverImg_s);
        // mListpattern sits between the cover image strings and the share picture strings, so
        // moving it would mis-align both groups on reading.
        dest.writeInt(this.mListpattern);
        dest.writeString(this.mSharePic);
        dest.writeString(this.mSharePic_s);
        dest.writeString(this.mTopicLogo);
        dest.writeString(this.moVideoPath);
        dest.writeString(this.offlineTime);
        dest.writeString(this.otherUrl);
        dest.writeInt(this.pics);
        dest.writeString(this.publishTime);
        dest.writeString(this.pushMsg);
        dest.writeString(this.relNewsUrl);
        dest.writeString(this.shorttitle);
        dest.writeString(this.siteId);
        dest.writeString(this.sourceName);
        dest.writeString(this.sourceUrl);
        dest.writeInt(this.state);
        dest.writeString(this.tally);
        dest.writeString(this.title);
        dest.writeString(this.topicBackground);
        dest.writeString(this.url);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        // reviewerId goes right after userName, ahead of the image data, and the constructor reads
        // it at the same point.
        dest.writeString(this.reviewerId);
        // The flags passed to writeToParcel are forwarded so ImageModel sees the same write
        // context.
        dest.writeParcelable(this.video, flags);
        // Must match the createTypedArrayList call with ImageModel.CREATOR on reading, since this
        // form stores no class names for the elements.
        dest.writeTypedList(this.picList);
        dest.writeInt(this.isAblePublish);
        dest.writeInt(this.isAbleUnPublish);
        // Last write, so the parcel read for this item ends with txt.
        dest.writeString(this.txt);
    }

    /**
     * Rebuilds an item from a parcel produced by writeToParcel. Outside code reaches it through
     * CREATOR, and being protected also lets subclasses chain to it.
     */
    protected ContentItem(Parcel in) {
        // Consumes BaseResponse's part first, so the reads below start at author, the first value
        // this class wrote.
        super(in);
        this.author = in.readString();
        this.channelId = in.readString();
        this.channelName = in.readString();
        this.contentType = in.readInt();
        this.createType = in.readString();
        this.createtime = in.readString();
        this.description = in.readString();
        this.id = in.readString();
        this.initvisitCount = in.readInt();
        this.isComment = in.readInt();
        this.commentCount = in.readInt();
        this.isCollect = in.readInt();
        this.isPush = in.readInt();
        this.isShield = in.readInt();
        this.ischeck = in.readInt();
        this.keyword = in.readString();
        this.lastpublishTime = in.readString();
        this.leaders = in.readString();
        this.linkType = in.readInt();
        this.longCode = in.readString();
        this.mCarouselChannel = in.readInt();
        this.mCarouselImg = in.readString();
        this.mCarouselImg_s = in.readString();
        this.mCoverImg = in.readString();
        this.mCoverImg1 = in.readString();
        this.mCoverImg1_s = in.readString();
        this.mCoverImg2 = in.readString();
        this.mCoverImg2_s = in.readString();
        this.mCoverImg3 = in.readString();
        this.mCoverImg3_s = in.readString();
        this.mCoverImg_s = in.readString();
        this.mListpattern = in.readInt();
        this.mSharePic = in.readString();
        this.mSharePic_s = in.readString();
        this.mTopicLogo = in.readString();
        this.moVideoPath = in.readString();
        this.offlineTime = in.readString();
        this.otherUrl = in.readString();
        this.pics = in.readInt();
        this.publishTime = in.readString();
        this.pushMsg = in.readString();
        this.relNewsUrl = in.readString();
        this.shorttitle = in.readString();
        this.siteId = in.readString();
        this.sourceName = in.readString();
        this.sourceUrl = in.readString();
        this.state = in.readInt();
        this.tally = in.readString();
        this.title = in.readString();
        this.topicBackground = in.readString();
        this.url = in.readString();
        this.userId = in.readString();
        this.userName = in.readString();
        this.reviewerId = in.readString();
        // Uses ImageModel's class loader to resolve the class name that writeParcelable stored; a
        // null video comes back as null.
        this.video = in.readParcelable(ImageModel.class.getClassLoader());
        // Rebuilds each element with ImageModel.CREATOR. A stored -1 length yields null instead of
        // a list.
        this.picList = in.createTypedArrayList(ImageModel.CREATOR);
        this.isAblePublish = in.readInt();
        this.isAbleUnPublish = in.readInt();
        // Reads txt last, mirroring its position as the final write.
        this.txt = in.readString();
    }

    /**
     * Android finds this public static field named CREATOR by reflection when it unparcels a
     * ContentItem, so the field name and its static modifier must stay as they are.
     */
    public static final Parcelable.Creator<ContentItem> CREATOR = new Parcelable.Creator<ContentItem>() {
        @Override
        public ContentItem createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which reads the whole field sequence, base
            // part included.
            return new ContentItem(source);
        }

        @Override
        public ContentItem[] newArray(int size) {
            // Returns an array of nulls of the requested length, which the framework then fills.
            return new ContentItem[size];
        }
    };
}
