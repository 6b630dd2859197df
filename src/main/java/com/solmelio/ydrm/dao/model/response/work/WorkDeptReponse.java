/*
 * Wraps a list of WorkDeptBean items in a parcelable BaseResponse. It writes the superclass part
 * and then the list, and reads them back in that same order.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

import java.util.List;

public class WorkDeptReponse extends BaseResponse implements Parcelable {

    private List<WorkDeptBean> list;

    public List<WorkDeptBean> getList() {
        return list;
    }

    public void setList(List<WorkDeptBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is stored as -1 and comes back null; otherwise each element is written by
        // WorkDeptBean's own writeToParcel and rebuilt through WorkDeptBean.CREATOR.
        dest.writeTypedList(this.list);
    }

    public WorkDeptReponse() {
    }

    protected WorkDeptReponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(WorkDeptBean.CREATOR);
    }

    public static final Creator<WorkDeptReponse> CREATOR = new Creator<WorkDeptReponse>() {
        @Override
        public WorkDeptReponse createFromParcel(Parcel source) {
            return new WorkDeptReponse(source);
        }

        @Override
        public WorkDeptReponse[] newArray(int size) {
            return new WorkDeptReponse[size];
        }
    };
}
