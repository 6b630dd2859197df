/*
 * Carries a list of PassOnBean items on top of the BaseResponse fields through a Parcel: the base
 * part first, then the typed list, read back in the same order with PassOnBean.CREATOR.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

import java.util.List;

public class PassOnResponse extends BaseResponse {
    private List<PassOnBean> list;

    public List<PassOnBean> getList() {
        return list;
    }

    public void setList(List<PassOnBean> list) {
        this.list = list;
    }

	/* -----------序列化流程-----------------*/

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    public PassOnResponse() {
    }

    protected PassOnResponse(Parcel in) {
        super(in);
        // A list written as null is read back as null, and each element is rebuilt by PassOnBean's
        // own Parcel format.
        this.list = in.createTypedArrayList(PassOnBean.CREATOR);
    }

    public static final Parcelable.Creator<PassOnResponse> CREATOR = new Parcelable.Creator<PassOnResponse>() {
        @Override
        public PassOnResponse createFromParcel(Parcel source) {
            return new PassOnResponse(source);
        }

        @Override
        public PassOnResponse[] newArray(int size) {
            return new PassOnResponse[size];
        }
    };
}
