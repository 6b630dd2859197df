/*
 * Carries a contentId plus reviewerIds and reviewerNames as request parameters. getMap lets the
 * superclass prepare the inherited map first, then adds the three entries as strings.
 * writeToParcel and the Parcel constructor move the same three fields through a Parcel after the
 * superclass part. The write and read sequences must stay in the same order, because a Parcel is
 * read back by position.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * @Description: 审稿参数
 */

public class CmsReviewParams extends BaseParam {

    /**
     * contentId : -690503843708064
     * reviewerIds : 6247510
     */

    private String contentId;

    private String reviewerIds;

    private String reviewerNames;


    /**
     * super.getMap() runs before the puts, so these keys replace any same-named entry the
     * superclass places in the shared map. Unset fields go in as null values, which HashMap
     * accepts, so all three keys are present.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("contentId", contentId);
        map.put("reviewerIds", reviewerIds);
        map.put("reviewerNames", reviewerNames);
        return map;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getReviewerIds() {
        return reviewerIds;
    }

    public void setReviewerIds(String reviewerIds) {
        this.reviewerIds = reviewerIds;
    }

    public String getReviewerNames() {
        return reviewerNames;
    }

    public void setReviewerNames(String reviewerNames) {
        this.reviewerNames = reviewerNames;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Superclass data is written first, so the Parcel constructor, which calls super(in) before
     * reading, finds the three strings right after it. Null fields round-trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentId);
        dest.writeString(this.reviewerIds);
        dest.writeString(this.reviewerNames);
    }

    public CmsReviewParams() {
    }

    protected CmsReviewParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
        this.reviewerIds = in.readString();
        this.reviewerNames = in.readString();
    }

    /**
     * The platform uses this to rebuild instances from a Parcel; newArray returns a typed array
     * whose slots start as null.
     */
    public static final Parcelable.Creator<CmsReviewParams> CREATOR = new Parcelable.Creator<CmsReviewParams>() {
        @Override
        public CmsReviewParams createFromParcel(Parcel source) {
            return new CmsReviewParams(source);
        }

        @Override
        public CmsReviewParams[] newArray(int size) {
            return new CmsReviewParams[size];
        }
    };
}
