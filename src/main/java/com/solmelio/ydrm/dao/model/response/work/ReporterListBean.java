/*
 * Holds a response with two lists of ReporterBean items and a single ReporterBean in cur, and
 * moves them between Android components through a Parcel. writeToParcel and the Parcel constructor
 * must handle the same values in the same order: the BaseResponse part first, then list, then
 * commAuditList, then cur.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

import java.util.List;

public class ReporterListBean extends BaseResponse implements Parcelable {

    private List<ReporterBean> list;
    private List<ReporterBean> commAuditList;
    private ReporterBean cur;

    public List<ReporterBean> getCommAuditList() {
        return commAuditList;
    }

    public void setCommAuditList(List<ReporterBean> commAuditList) {
        this.commAuditList = commAuditList;
    }

    public ReporterBean getCur() {
        return cur;
    }

    public void setCur(ReporterBean cur) {
        this.cur = cur;
    }

    public List<ReporterBean> getList() {
        return list;
    }

    public void setList(List<ReporterBean> list) {
        this.list = list;
    }

    public ReporterListBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as a length of -1, so createTypedArrayList returns null for it
        // rather than an empty list.
        dest.writeTypedList(this.list);
        dest.writeTypedList(this.commAuditList);
        // writeParcelable records the concrete class name before the contents, which is why the
        // reader passes ReporterBean's class loader.
        dest.writeParcelable(this.cur, flags);
    }

    protected ReporterListBean(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(ReporterBean.CREATOR);
        this.commAuditList = in.createTypedArrayList(ReporterBean.CREATOR);
        this.cur = in.readParcelable(ReporterBean.class.getClassLoader());
    }

    public static final Creator<ReporterListBean> CREATOR = new Creator<ReporterListBean>() {
        @Override
        public ReporterListBean createFromParcel(Parcel source) {
            return new ReporterListBean(source);
        }

        @Override
        public ReporterListBean[] newArray(int size) {
            return new ReporterListBean[size];
        }
    };
}
