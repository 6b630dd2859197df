/*
 * Carries the strings starttime and endtime and the int isClose after the BaseResponse part, and
 * parcels them in that order.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

/**
 * 记者位置上报设置
 */
public class AddrResponse extends BaseResponse {

    private String starttime;
    private String endtime;
    private int isClose;

    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public int getIsClose() {
        return isClose;
    }

    public AddrResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Both values travel as the strings they were received as; nothing here parses or checks
        // them, so an empty or badly formed value passes through unchanged.
        dest.writeString(this.starttime);
        dest.writeString(this.endtime);
        dest.writeInt(this.isClose);
    }

    protected AddrResponse(Parcel in) {
        // The base part is read first, as writeToParcel wrote it first.
        super(in);
        this.starttime = in.readString();
        this.endtime = in.readString();
        // isClose is read last because it was written last.
        this.isClose = in.readInt();
    }

    public static final Parcelable.Creator<AddrResponse> CREATOR = new Parcelable.Creator<AddrResponse>() {
        @Override
        public AddrResponse createFromParcel(Parcel source) {
            return new AddrResponse(source);
        }

        @Override
        public AddrResponse[] newArray(int size) {
            return new AddrResponse[size];
        }
    };
}
