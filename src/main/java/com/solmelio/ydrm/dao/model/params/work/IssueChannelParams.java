/*
 * Builds query parameters for a channel search from contentType, excludeType and keyword, all
 * strings. getMap turns the two optional fields into non-null text before putting them in the
 * inherited map. The Parcel methods carry all three raw fields, nulls included, after the
 * superclass data.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * @Description: 查询栏目参数
 */

public class IssueChannelParams extends BaseParam {
    /**
     * contentType : 1
     * excludeType :
     * keyword :
     */

    private String contentType;

    private String excludeType;

    private String keyword;

    /**
     * contentType is put as it is and may be null. TextUtils.isEmpty treats null and "" alike, so
     * excludeType and keyword map to "" when unset and to their own value otherwise. For example,
     * a keyword of "news" stays "news", and a null keyword becomes "".
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("contentType", contentType);
        map.put("excludeType", TextUtils.isEmpty(excludeType) ? "" : excludeType);
        map.put("keyword", TextUtils.isEmpty(keyword) ? "" : keyword);
        return map;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getExcludeType() {
        return excludeType;
    }

    public void setExcludeType(String excludeType) {
        this.excludeType = excludeType;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Raw fields are written, not the normalised map values. A null excludeType is therefore still
     * null after the round trip and only becomes "" when getMap runs.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentType);
        dest.writeString(this.excludeType);
        dest.writeString(this.keyword);
    }

    public IssueChannelParams() {
    }

    protected IssueChannelParams(Parcel in) {
        super(in);
        this.contentType = in.readString();
        this.excludeType = in.readString();
        this.keyword = in.readString();
    }

    public static final Parcelable.Creator<IssueChannelParams> CREATOR = new Parcelable.Creator<IssueChannelParams>() {
        @Override
        public IssueChannelParams createFromParcel(Parcel source) {
            return new IssueChannelParams(source);
        }

        @Override
        public IssueChannelParams[] newArray(int size) {
            return new IssueChannelParams[size];
        }
    };
}
