/*
 * One entry in a content list: an id, an integer content type and a nested ContentItem payload. It
 * extends BaseResponse and parcels the superclass data first, then its own three fields.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

/**
 * 内容列表项
 */
public class ContentBean extends BaseResponse {

    private String id;
    private int contentType;
    private ContentItem data;

    public String getId() {
        return id;
    }

    public int getContentType() {
        return contentType;
    }

    public ContentItem getData() {
        return data;
    }

    public ContentBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeInt(this.contentType);
        // writeParcelable records the payload's class name before its data, so a null data field
        // round-trips as null.
        dest.writeParcelable(this.data, flags);
    }

    protected ContentBean(Parcel in) {
        super(in);
        this.id = in.readString();
        this.contentType = in.readInt();
        // The ContentItem class loader is passed so the nested Parcelable's class can be resolved
        // while unmarshalling.
        this.data = in.readParcelable(ContentItem.class.getClassLoader());
    }

    public static final Parcelable.Creator<ContentBean> CREATOR = new Parcelable.Creator<ContentBean>() {
        @Override
        public ContentBean createFromParcel(Parcel source) {
            return new ContentBean(source);
        }

        @Override
        public ContentBean[] newArray(int size) {
            return new ContentBean[size];
        }
    };
}
