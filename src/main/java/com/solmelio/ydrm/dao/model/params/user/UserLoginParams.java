/*
 * Carries telephone, password and a boolean flag for a login request; getMap sends the flag as
 * "true" or "false", and the Parcel pair stores it as one byte after the two strings.
 */
package com.solmelio.ydrm.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Login with telephone and MD5 password.
 */
public class UserLoginParams extends BaseParam {

    private String telephone;
    private String password;
    /**
     * Defaults to false when setFlag is never called, so the request then carries "false".
     */
    private boolean flag;

    public UserLoginParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("telephone", telephone);
        map.put("password", password);
        map.put("flag", String.valueOf(flag));
        return map;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.telephone);
        dest.writeString(this.password);
        // The boolean is written as byte 1 or 0; the constructor turns any non-zero byte back into
        // true, and must read it last to match this order.
        dest.writeByte(this.flag ? (byte) 1 : (byte) 0);
    }

    protected UserLoginParams(Parcel in) {
        super(in);
        this.telephone = in.readString();
        this.password = in.readString();
        this.flag = in.readByte() != 0;
    }

    public static final Parcelable.Creator<UserLoginParams> CREATOR = new Parcelable.Creator<UserLoginParams>() {
        @Override
        public UserLoginParams createFromParcel(Parcel source) {
            return new UserLoginParams(source);
        }

        @Override
        public UserLoginParams[] newArray(int size) {
            return new UserLoginParams[size];
        }
    };
}
