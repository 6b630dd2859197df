/*
 * Describes one manuscript, with text fields, URLs and an int type, and parcels it after the
 * BaseResponse state. writeToParcel writes the ten strings and one int in declaration order, and
 * the private Parcel constructor reads them back in that order. CREATOR is the only path to that
 * constructor. ManuscriptListResponse relies on CREATOR to rebuild each list element.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

public class ManuscriptBean extends BaseResponse {
    private String coverUrl;
    private String createtime;
    private String creator;
    private String deptName;
    private String editor;
    private String manuscriptId;
    private String manuscriptUrl;
    private String source;
    private String title;
    private int type;
    private String videoUrl;

    public ManuscriptBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass goes first so its fields lead the stream, matching super(in).
        super.writeToParcel(dest, flags);
        dest.writeString(this.coverUrl);
        dest.writeString(this.createtime);
        dest.writeString(this.creator);
        dest.writeString(this.deptName);
        dest.writeString(this.editor);
        dest.writeString(this.manuscriptId);
        dest.writeString(this.manuscriptUrl);
        dest.writeString(this.source);
        dest.writeString(this.title);
        // type is the only int, written between title and videoUrl. The reader must take it from
        // the same slot, or videoUrl and type get misread.
        dest.writeInt(this.type);
        dest.writeString(this.videoUrl);
    }

    /**
     * Private, so only CREATOR in this class can call it, and no subclass can chain to it. It
     * reads the eleven fields in the write order.
     */
    private ManuscriptBean(Parcel in) {
        super(in);
        this.coverUrl = in.readString();
        this.createtime = in.readString();
        this.creator = in.readString();
        this.deptName = in.readString();
        this.editor = in.readString();
        this.manuscriptId = in.readString();
        this.manuscriptUrl = in.readString();
        this.source = in.readString();
        this.title = in.readString();
        this.type = in.readInt();
        this.videoUrl = in.readString();
    }

    /**
     * ManuscriptListResponse passes this field to createTypedArrayList, so every list element is
     * rebuilt here as a plain ManuscriptBean.
     */
    public static final Parcelable.Creator<ManuscriptBean> CREATOR = new Parcelable.Creator<ManuscriptBean>() {
        @Override
        public ManuscriptBean createFromParcel(Parcel source) {
            return new ManuscriptBean(source);
        }

        @Override
        public ManuscriptBean[] newArray(int size) {
            return new ManuscriptBean[size];
        }
    };

    /**
     * The accessors below only get and set fields; parceling never goes through them.
     */
    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String mCoverUrl) {
        this.coverUrl = mCoverUrl;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String mCreatetime) {
        this.createtime = mCreatetime;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String mCreator) {
        this.creator = mCreator;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String mDeptName) {
        this.deptName = mDeptName;
    }

    public String getEditor() {
        return editor;
    }

    public void setEditor(String mEditor) {
        this.editor = mEditor;
    }

    public String getManuscriptId() {
        return manuscriptId;
    }

    public void setManuscriptId(String mManuscriptId) {
        this.manuscriptId = mManuscriptId;
    }

    public String getManuscriptUrl() {
        return manuscriptUrl;
    }

    public void setManuscriptUrl(String mManuscriptUrl) {
        this.manuscriptUrl = mManuscriptUrl;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String mSource) {
        this.source = mSource;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String mTitle) {
        this.title = mTitle;
    }

    public int getType() {
        return type;
    }

    public void setType(int mType) {
        this.type = mType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String mVideoUrl) {
        this.videoUrl = mVideoUrl;
    }
}
