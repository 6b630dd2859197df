/*
 * Carries one page of interview tasks with an admin flag, the total page count and the current
 * page number. It is parcelled as base fields, admin as a byte, the TaskBean list, pages, then
 * pageNum. Each TaskBean writes its own nested lists into this same Parcel, so the Parcel grows
 * with every task and every nested list on the page.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

import java.util.List;

/**
 * 采访任务分页列表
 */
public class TaskListReponse extends BaseResponse {

    private boolean admin;
    private List<TaskBean> list;
    private int pages;
    private int pageNum;

    public boolean isAdmin() {
        return admin;
    }

    public List<TaskBean> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public int getPageNum() {
        return pageNum;
    }

    public TaskListReponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte(this.admin ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.list);
        dest.writeInt(this.pages);
        dest.writeInt(this.pageNum);
    }

    protected TaskListReponse(Parcel in) {
        super(in);
        // admin must be read before the list because it was written first; any non-zero byte means
        // true.
        this.admin = in.readByte() != 0;
        this.list = in.createTypedArrayList(TaskBean.CREATOR);
        this.pages = in.readInt();
        this.pageNum = in.readInt();
    }

    public static final Parcelable.Creator<TaskListReponse> CREATOR = new Parcelable.Creator<TaskListReponse>() {
        @Override
        public TaskListReponse createFromParcel(Parcel source) {
            return new TaskListReponse(source);
        }

        @Override
        public TaskListReponse[] newArray(int size) {
            return new TaskListReponse[size];
        }
    };
}
