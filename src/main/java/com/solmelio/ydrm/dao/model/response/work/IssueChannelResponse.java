/*
 * Wraps a server response carrying a list of IssueChannelBean entries and passes it through an
 * Android Parcel. writeToParcel writes the BaseResponse fields and then the typed list, and the
 * protected constructor reads them back in that order through CREATOR.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

import java.util.List;

public class IssueChannelResponse extends BaseResponse implements Parcelable{


    private List<IssueChannelBean> list;

    public List<IssueChannelBean> getList() {
        return list;
    }

    public void setList(List<IssueChannelBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    public IssueChannelResponse() {
    }

    protected IssueChannelResponse(Parcel in) {
        super(in);
        // Each element is rebuilt by IssueChannelBean.CREATOR; a null list is written as a
        // negative count and comes back null, not empty.
        this.list = in.createTypedArrayList(IssueChannelBean.CREATOR);
    }

    public static final Creator<IssueChannelResponse> CREATOR = new Creator<IssueChannelResponse>() {
        @Override
        public IssueChannelResponse createFromParcel(Parcel source) {
            return new IssueChannelResponse(source);
        }

        @Override
        public IssueChannelResponse[] newArray(int size) {
            return new IssueChannelResponse[size];
        }
    };
}
