/*
 * Holds a manuscript payload that is waiting to be sent, along with a page-type flag and an audit
 * flow string, and carries all three across Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must stay in step: the int, then the parcelable, then the string, in that
 * order.
 */
package com.solmelio.ydrm.dao.model.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

/**
 * desc   :待发送的稿件详情的实体类
 */
public class ManusDetailsModel<T extends BaseResponse> implements Parcelable {

    public static final int PAGE_EDITOR = 1;
    public static final int PAGE_CMS = 2;
    /**
     * pageType : 来自什么页面
     *            1：来自发稿界面（可编辑）
     *            2：来自网络或者缓存（不可编辑）
     */
    private int pageType;
    /**
     * data : 待提交的新闻数据
     */

    private T data;

    /**
     * auditFlowList : 新闻审核流程集合
     */

    private String auditFlowList;

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    /**
     * Returns the payload as Object rather than T, so callers have to cast it back to the response
     * subclass they expect.
     */
    public Object getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getAuditFlowList() {
        return auditFlowList;
    }

    public void setAuditFlowList(String auditFlowList) {
        this.auditFlowList = auditFlowList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pageType);
        // writeParcelable records the concrete class name of data, so the constructor can rebuild
        // the same BaseResponse subclass; a null data is written as null and read back as null.
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.auditFlowList);
    }

    public ManusDetailsModel() {
    }

    protected ManusDetailsModel(Parcel in) {
        this.pageType = in.readInt();
        // The payload's class is resolved with the loader that loaded this class, so the subclass
        // has to be visible to that loader.
        this.data = in.readParcelable(ManusDetailsModel.class.getClassLoader());
        this.auditFlowList = in.readString();
    }

    /**
     * The creator is raw-typed because T is erased at runtime; the rebuilt object's data keeps
     * whatever subclass was written.
     */
    public static final Creator<ManusDetailsModel> CREATOR = new Creator<ManusDetailsModel>() {
        @Override
        public ManusDetailsModel createFromParcel(Parcel source) {
            return new ManusDetailsModel(source);
        }

        @Override
        public ManusDetailsModel[] newArray(int size) {
            return new ManusDetailsModel[size];
        }
    };
}
