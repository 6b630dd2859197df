/*
 * Wraps a nested UserInfo of five strings under a BaseResponse. The outer writeToParcel writes the
 * base part and then the UserInfo as a Parcelable, which writes its own strings in order. Reading
 * takes the same path back through super(in), readParcelable and UserInfo's Parcel constructor. On
 * the nested object only headimg has a setter.
 */
package com.solmelio.ydrm.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

/**
 * 个人信息
 */
public class UserInfoBean extends BaseResponse {

    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public UserInfoBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null userInfo is written as a null marker and read back as null, so after a round trip
        // getUserInfo may return null.
        dest.writeParcelable(this.userInfo, flags);
    }

    protected UserInfoBean(Parcel in) {
        super(in);
        // Passing UserInfo's class loader lets the class name recorded in the parcel resolve to
        // this nested class.
        this.userInfo = in.readParcelable(UserInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserInfoBean> CREATOR = new Parcelable.Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel source) {
            return new UserInfoBean(source);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };

    /**
     * Because it is static, UserInfo holds no reference to an enclosing UserInfoBean and can be
     * parcelled on its own.
     */
    public static class UserInfo implements Parcelable {

        private String id;
        private String username;
        private String telephone;
        private String headimg;
        private String deptName;

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getHeadimg() {
            return headimg;
        }

        /**
         * The outer UserInfoBean holds this same object, so getUserInfo sees the new headimg at
         * once.
         */
        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getDeptName() {
            return deptName;
        }

        public UserInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes id, username, telephone, headimg, then deptName; the Parcel constructor below
         * reads them in that order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.username);
            dest.writeString(this.telephone);
            dest.writeString(this.headimg);
            dest.writeString(this.deptName);
        }

        protected UserInfo(Parcel in) {
            this.id = in.readString();
            this.username = in.readString();
            this.telephone = in.readString();
            this.headimg = in.readString();
            this.deptName = in.readString();
        }

        /**
         * readParcelable finds this CREATOR by name once the UserInfo class is loaded.
         */
        public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
            @Override
            public UserInfo createFromParcel(Parcel source) {
                return new UserInfo(source);
            }

            @Override
            public UserInfo[] newArray(int size) {
                return new UserInfo[size];
            }
        };
    }
}
