/*
 * Describes a column lookup by channelId and an integer contentType. getMap converts both to
 * strings after the superclass call. The Parcel methods write the string and then the int behind
 * the superclass data, and read them back in that order.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * @Description: 栏目
 */

public class IssueChannelCloumnParams extends BaseParam {

    /**
     * channelId : 79153376673750080
     * contentType : 20
     */

    private String channelId;

    private int contentType;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // String.valueOf with a String argument resolves to the Object overload. A null channelId
        // therefore becomes the text "null" rather than a null map value, while a set id passes
        // through unchanged.
        map.put("channelId", String.valueOf(channelId));
        // The int is turned into its decimal text: contentType 20 gives "20", and a field that was
        // never set gives "0".
        map.put("contentType", String.valueOf(contentType));
        return map;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.channelId);
        dest.writeInt(this.contentType);
    }

    public IssueChannelCloumnParams() {
    }

    /**
     * The int is read after the string because writeToParcel wrote channelId first.
     */
    protected IssueChannelCloumnParams(Parcel in) {
        super(in);
        this.channelId = in.readString();
        this.contentType = in.readInt();
    }

    public static final Parcelable.Creator<IssueChannelCloumnParams> CREATOR = new Parcelable.Creator<IssueChannelCloumnParams>() {
        @Override
        public IssueChannelCloumnParams createFromParcel(Parcel source) {
            return new IssueChannelCloumnParams(source);
        }

        @Override
        public IssueChannelCloumnParams[] newArray(int size) {
            return new IssueChannelCloumnParams[size];
        }
    };
}
