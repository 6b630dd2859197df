/*
 * Carries telephone, password and verify code for a password change; getMap adds all three keys as
 * given, and writeToParcel and the Parcel constructor move them in the same order so the object
 * can cross a Bundle.
 */
package com.solmelio.ydrm.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Sets a new password (already MD5) for a telephone, confirmed by a verify code.
 */
public class ModifyUserPassParams extends BaseParam {

    private String telephone;
    /**
     * Stored and sent as set; this class does no hashing, so setPassword must receive the value in
     * the form the request expects.
     */
    private String password;
    private String code;

    public ModifyUserPassParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // super.getMap() runs first and its return value is ignored; the three keys are then put
        // into the inherited map, with null for any field never set.
        super.getMap();
        map.put("telephone", telephone);
        map.put("password", password);
        map.put("code", code);
        return map;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.telephone);
        dest.writeString(this.password);
        dest.writeString(this.code);
    }

    protected ModifyUserPassParams(Parcel in) {
        super(in);
        this.telephone = in.readString();
        this.password = in.readString();
        this.code = in.readString();
    }

    public static final Parcelable.Creator<ModifyUserPassParams> CREATOR = new Parcelable.Creator<ModifyUserPassParams>() {
        @Override
        public ModifyUserPassParams createFromParcel(Parcel source) {
            return new ModifyUserPassParams(source);
        }

        @Override
        public ModifyUserPassParams[] newArray(int size) {
            return new ModifyUserPassParams[size];
        }
    };
}
