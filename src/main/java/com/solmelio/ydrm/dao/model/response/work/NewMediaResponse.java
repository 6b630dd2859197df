/*
 * Describes one media account record on top of the BaseResponse fields: code, names, logo, counts,
 * sort keys, contact text and int flags, with a getter and setter per field. writeToParcel
 * flattens the base part and then every field in a fixed order, and the private Parcel
 * constructor, reached only through CREATOR, reads them back in that order. NewMediaNumberResponse
 * builds its list through this CREATOR, so any change to the format here changes what that list
 * reads.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

public class NewMediaResponse extends BaseResponse {

    private String code;
    /**
     * contentCount, praiseCount, shareCount and visitCount are plain ints that stay 0 on a freshly
     * constructed object until set.
     */
    private int contentCount;
    private String createtime;
    private String description;
    private String id;
    private String idNumber;
    private int isSubscribe;
    private String logo;
    private int mediaType;
    private String name;
    private String orgId;
    private int praiseCount;
    /**
     * rdSort and sort are two separate int fields, each with its own accessor and its own parcel
     * slot.
     */
    private int rdSort;
    private String realName;
    private int shareCount;
    private String siteId;
    private int sort;
    /**
     * sourceType is a String while mediaType is an int, and each is written with the matching
     * Parcel method.
     */
    private String sourceType;
    private int visitCount;
    private String phone;
    private String rank;
    private String personnalSign;
    private int isContentPayment;
    private int isVipAuthentication;

    /**
     * Leaves every String null and every int 0 until a setter or the parcel fills them.
     */
    public NewMediaResponse() {
    }

    @Override
    public int describeContents() {
        // Zero says the flattened data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base part goes first, and the Parcel constructor reads it first with super(in), so
        // the reads of this class line up with these writes.
        super.writeToParcel(dest, flags);
        // From here the order is the format: code takes the first String slot after the base part
        // and contentCount the int slot after it. Swapping any two writes without swapping the
        // matching reads would make every later field come back from the wrong slot.
        dest.writeString(this.code);
        dest.writeInt(this.contentCount);
        dest.writeString(this.createtime);
        dest.writeString(this.description);
        dest.writeString(this.id);
        dest.writeString(this.idNumber);
        dest.writeInt(this.isSubscribe);
        dest.writeString(this.logo);
        dest.writeInt(this.mediaType);
        dest.writeString(this.name);
        dest.writeString(this.orgId);
        dest.writeInt(this.praiseCount);
        dest.writeInt(this.rdSort);
        dest.writeString(this.realName);
        dest.writeInt(this.shareCount);
        dest.writeString(this.siteId);
        dest.writeInt(this.sort);
        dest.writeString(this.sourceType);
        dest.writeInt(this.visitCount);
        // phone, rank and personnalSign follow visitCount as Strings, and the two int flags close
        // the record; a new field must be added at the same position both here and in the Parcel
        // constructor.
        dest.writeString(this.phone);
        dest.writeString(this.rank);
        dest.writeString(this.personnalSign);
        dest.writeInt(this.isContentPayment);
        dest.writeInt(this.isVipAuthentication);
    }

    /**
     * Private, so only CREATOR in this class can build an instance from a parcel, and no subclass
     * can chain to it with super(in).
     */
    private NewMediaResponse(Parcel in) {
        super(in);
        // Each read mirrors the write at the same position and with the same type; readString
        // returns null where a null String was written.
        this.code = in.readString();
        this.contentCount = in.readInt();
        this.createtime = in.readString();
        this.description = in.readString();
        this.id = in.readString();
        this.idNumber = in.readString();
        this.isSubscribe = in.readInt();
        this.logo = in.readString();
        this.mediaType = in.readInt();
        this.name = in.readString();
        this.orgId = in.readString();
        this.praiseCount = in.readInt();
        this.rdSort = in.readInt();
        this.realName = in.readString();
        this.shareCount = in.readInt();
        this.siteId = in.readString();
        this.sort = in.readInt();
        this.sourceType = in.readString();
        this.visitCount = in.readInt();
        this.phone = in.readString();
        this.rank = in.readString();
        this.personnalSign = in.readString();
        this.isContentPayment = in.readInt();
        this.isVipAuthentication = in.readInt();
    }

    /**
     * Android looks this field up by the name CREATOR; it is also passed to createTypedArrayList
     * in NewMediaNumberResponse to rebuild each list element.
     */
    public static final Parcelable.Creator<NewMediaResponse> CREATOR = new Parcelable.Creator<NewMediaResponse>() {
        @Override
        public NewMediaResponse createFromParcel(Parcel source) {
            return new NewMediaResponse(source);
        }

        @Override
        public NewMediaResponse[] newArray(int size) {
            // Returns an array of nulls of the given size for the framework to fill.
            return new NewMediaResponse[size];
        }
    };

    /**
     * The accessors read and write the fields directly with no checks; the m-prefixed parameter
     * names are only local names for the field being set.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String mCode) {
        code = mCode;
    }

    public int getContentCount() {
        return contentCount;
    }

    public void setContentCount(int mContentCount) {
        contentCount = mContentCount;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String mCreatetime) {
        createtime = mCreatetime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String mDescription) {
        description = mDescription;
    }

    public String getId() {
        return id;
    }

    public void setId(String mId) {
        id = mId;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String mIdNumber) {
        idNumber = mIdNumber;
    }

    public int getIsSubscribe() {
        return isSubscribe;
    }

    public void setIsSubscribe(int mIsSubscribe) {
        isSubscribe = mIsSubscribe;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String mLogo) {
        logo = mLogo;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mMediaType) {
        mediaType = mMediaType;
    }

    public String getName() {
        return name;
    }

    public void setName(String mName) {
        name = mName;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String mOrgId) {
        orgId = mOrgId;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int mPraiseCount) {
        praiseCount = mPraiseCount;
    }

    public int getRdSort() {
        return rdSort;
    }

    public void setRdSort(int mRdSort) {
        rdSort = mRdSort;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String mRealName) {
        realName = mRealName;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int mShareCount) {
        shareCount = mShareCount;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String mSiteId) {
        siteId = mSiteId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int mSort) {
        sort = mSort;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String mSourceType) {
        sourceType = mSourceType;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(int mVisitCount) {
        visitCount = mVisitCount;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String mPhone) {
        phone = mPhone;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String mRank) {
        rank = mRank;
    }

    public String getPersonnalSign() {
        return personnalSign;
    }

    public void setPersonnalSign(String mPersonnalSign) {
        personnalSign = mPersonnalSign;
    }

    public int getIsContentPayment() {
        return isContentPayment;
    }

    public void setIsContentPayment(int mIsContentPayment) {
        isContentPayment = mIsContentPayment;
    }

    public int getIsVipAuthentication() {
        return isVipAuthentication;
    }

    public void setIsVipAuthentication(int mIsVipAuthentication) {
        isVipAuthentication = mIsVipAuthentication;
    }
}
