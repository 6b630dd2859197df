/*
 * Holds a phone number and the code entered for it, exposes them as a request map through getMap,
 * and round-trips them through a Parcel. The base class handles its own entries and parcel fields
 * first; this class then appends telephone and code in a fixed order.
 */
package com.solmelio.ydrm.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * <p>校验验证码</p>
 */

public class CheckVerifyCodeParams extends BaseParam {

    private String telephone;
    private String code;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("telephone", telephone);
        map.put("code", code);
        // Overwrites any token key already in the map, since it is written after super.getMap().
        map.put("token", "");
        return map;
    }

    public CheckVerifyCodeParams() {
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }


    /**
     * Reads telephone then code, matching writeToParcel; swapping either side would load the phone
     * number into code and the code into telephone.
     */
    protected CheckVerifyCodeParams(Parcel in) {
        super(in);
        this.telephone = in.readString();
        this.code = in.readString();
    }

    public static final Parcelable.Creator<CheckVerifyCodeParams> CREATOR = new Parcelable.Creator<CheckVerifyCodeParams>() {
        @Override
        public CheckVerifyCodeParams createFromParcel(Parcel in) {
            return new CheckVerifyCodeParams(in);
        }

        @Override
        public CheckVerifyCodeParams[] newArray(int size) {
            return new CheckVerifyCodeParams[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.telephone);
        dest.writeString(this.code);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
