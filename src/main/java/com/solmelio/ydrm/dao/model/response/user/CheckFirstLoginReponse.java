/*
 * Holds the result of the first-login check: the user's phone, role flags, account state and
 * avatar, plus nested department, site and operation objects. After the BaseResponse part, it is
 * parcelled as telephone, state, isReporter, isReporterAdmin, headimg and userName, then the three
 * nested objects. The protected constructor reads in that same order, which differs from the field
 * declaration order.
 */
package com.solmelio.ydrm.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.model.response.work.OperationInfo;
import com.solmelio.ydrm.dao.model.response.work.SiteInfoResponse;

/**
 * description: 首次登陆验证
 */
public class CheckFirstLoginReponse extends BaseResponse {

    private int isReporter;
    /**
     * A new instance leaves this at 0, which is neither the admin code nor the ordinary-user code.
     */
    private int isReporterAdmin;//1-管理员2-普通用户
    private String telephone;
    /**
     * Stays at 0, read as paused, until it is set or read from a parcel.
     */
    private int state;//状态,0-暂停,1-开启,-2-未发布,-1-删除
    private String headimg;
    /**
     * The three nested objects are parcelled with writeParcelable, which also records the concrete
     * class, so each must be Parcelable and may be null.
     */
    private SiteInfoResponse siteInfo;
    private OperationInfo operation;
    private DeptBean dept;
    private String userName;

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getIsReporter() {
        return isReporter;
    }

    public void setIsReporter(int isReporter) {
        this.isReporter = isReporter;
    }


    public int getIsReporterAdmin() {
        return isReporterAdmin;
    }

    public void setIsReporterAdmin(int isReporterAdmin) {
        this.isReporterAdmin = isReporterAdmin;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public DeptBean getDept() {
        return dept;
    }

    public void setDept(DeptBean dept) {
        this.dept = dept;
    }

    public SiteInfoResponse getSiteInfo() {
        return siteInfo;
    }

    public void setSiteInfo(SiteInfoResponse siteInfo) {
        this.siteInfo = siteInfo;
    }

    public OperationInfo getOperation() {
        return operation;
    }

    public void setOperation(OperationInfo operation) {
        this.operation = operation;
    }



    public CheckFirstLoginReponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.telephone);
        dest.writeInt(this.state);
        dest.writeInt(this.isReporter);
        dest.writeInt(this.isReporterAdmin);
        dest.writeString(this.headimg);
        dest.writeString(this.userName);
        dest.writeParcelable(this.dept, flags);
        dest.writeParcelable(this.siteInfo, flags);
        dest.writeParcelable(this.operation, flags);
    }

    protected CheckFirstLoginReponse(Parcel in) {
        super(in);
        this.telephone = in.readString();
        this.state = in.readInt();
        this.isReporter = in.readInt();
        this.isReporterAdmin = in.readInt();
        this.headimg = in.readString();
        this.userName = in.readString();
        // Each class loader lets readParcelable find the recorded class and its CREATOR; a null
        // written on the other side comes back as null.
        this.dept = in.readParcelable(DeptBean.class.getClassLoader());
        this.siteInfo = in.readParcelable(SiteInfoResponse.class.getClassLoader());
        this.operation = in.readParcelable(OperationInfo.class.getClassLoader());
    }

    /**
     * Rebuilds instances through the protected constructor. It must stay public static and keep
     * the name CREATOR for the framework to find it.
     */
    public static final Parcelable.Creator<CheckFirstLoginReponse> CREATOR = new Parcelable.Creator<CheckFirstLoginReponse>() {
        @Override
        public CheckFirstLoginReponse createFromParcel(Parcel source) {
            return new CheckFirstLoginReponse(source);
        }

        @Override
        public CheckFirstLoginReponse[] newArray(int size) {
            return new CheckFirstLoginReponse[size];
        }
    };
}
