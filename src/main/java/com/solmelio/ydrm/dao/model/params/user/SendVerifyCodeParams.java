/*
 * Carries a phone number into a parameter map and across a Parcel. getMap and writeToParcel both
 * defer to BaseParam first and then add telephone, and the parcel constructor reads in that same
 * order.
 */
package com.solmelio.ydrm.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * <p>发送验证码</p>
 */

public class SendVerifyCodeParams extends BaseParam {

    private String telephone;

    @Override
    public HashMap<String,String> getMap(){
        super.getMap();
        map.put("telephone",telephone);
        // Written after the base call, so it overwrites any token key the base map held.
        map.put("token","");
        return map;
    }

    public SendVerifyCodeParams() {
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }


    /**
     * Read order mirrors writeToParcel: base fields, then telephone; both sides must change
     * together.
     */
    protected SendVerifyCodeParams(Parcel in) {
        super(in);
        this.telephone = in.readString();
    }

    public static final Parcelable.Creator<SendVerifyCodeParams> CREATOR = new Parcelable.Creator<SendVerifyCodeParams>() {
        @Override
        public SendVerifyCodeParams createFromParcel(Parcel in) {
            return new SendVerifyCodeParams(in);
        }

        @Override
        public SendVerifyCodeParams[] newArray(int size) {
            return new SendVerifyCodeParams[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.telephone);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
