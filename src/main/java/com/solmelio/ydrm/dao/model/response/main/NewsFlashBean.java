/*
 * Represents one notification entry built on BaseResponse. Its parcel starts with whatever
 * BaseResponse writes, followed by its own fields, including a nested NewsDetailBean. The read
 * flag is the only field with a setter. NewsFlashResponse rebuilds lists of these beans through
 * this class's CREATOR.
 */
package com.solmelio.ydrm.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

/**
 * 通知消息
 */
public class NewsFlashBean extends BaseResponse {

    private String id;
    private int isread;
    private NewsDetailBean json_url;
    private String content;
    private String createtime;

    public String getId() {
        return id;
    }

    public int getIsread() {
        return isread;
    }

    /**
     * Updates only this object's field; a parcel written earlier keeps the old value.
     */
    public void setIsread(int isread) {
        this.isread = isread;
    }

    public NewsDetailBean getJson_url() {
        return json_url;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public NewsFlashBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass part is written first because super(in) is the first step of the Parcel
        // constructor. Moving either call would shift every later field.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeInt(this.isread);
        // writeParcelable records the concrete class name before the data, and a null json_url is
        // written as a null marker that readParcelable turns back into null.
        dest.writeParcelable(this.json_url, flags);
        dest.writeString(this.content);
        dest.writeString(this.createtime);
    }

    protected NewsFlashBean(Parcel in) {
        super(in);
        this.id = in.readString();
        this.isread = in.readInt();
        // Passing NewsDetailBean's class loader lets the app class named in the parcel be found;
        // the default framework loader may not see app classes.
        this.json_url = in.readParcelable(NewsDetailBean.class.getClassLoader());
        this.content = in.readString();
        this.createtime = in.readString();
    }

    public static final Parcelable.Creator<NewsFlashBean> CREATOR = new Parcelable.Creator<NewsFlashBean>() {
        @Override
        public NewsFlashBean createFromParcel(Parcel source) {
            return new NewsFlashBean(source);
        }

        @Override
        public NewsFlashBean[] newArray(int size) {
            return new NewsFlashBean[size];
        }
    };
}
