/*
 * Wraps a server response carrying a list of IssueCloumnBean tree nodes and passes it through an
 * Android Parcel. writeToParcel writes the BaseResponse fields and then the typed list, and the
 * protected constructor restores them in that order through CREATOR.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

import java.util.List;

public class IssueCloumnResponse extends BaseResponse implements Parcelable{


    private List<IssueCloumnBean> list;

    public List<IssueCloumnBean> getList() {
        return list;
    }

    public void setList(List<IssueCloumnBean> list) {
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

    public IssueCloumnResponse() {
    }

    protected IssueCloumnResponse(Parcel in) {
        super(in);
        // Each node is rebuilt by IssueCloumnBean.CREATOR, so its lv0Pos, lv1Pos and lv2Pos come
        // back 0 and it carries no child items.
        this.list = in.createTypedArrayList(IssueCloumnBean.CREATOR);
    }

    public static final Creator<IssueCloumnResponse> CREATOR = new Creator<IssueCloumnResponse>() {
        @Override
        public IssueCloumnResponse createFromParcel(Parcel source) {
            return new IssueCloumnResponse(source);
        }

        @Override
        public IssueCloumnResponse[] newArray(int size) {
            return new IssueCloumnResponse[size];
        }
    };
}
