/*
 * Carries a phone number as request parameters and lets it travel between Android components as a
 * Parcelable. getMap builds on BaseParam's map, and the parcel constructor reads fields back in
 * the order writeToParcel wrote them, base fields first.
 */
package com.solmelio.ydrm.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class CheckFirstLoginParams extends BaseParam {

    private String telephone;

    @Override
    public HashMap<String,String> getMap(){
        // The return value of the base call is dropped; entries go into the inherited map field,
        // which is also the object returned.
        super.getMap();
        map.put("telephone",telephone);
        // Written after the base call, so it overwrites any token key the base map already holds.
        map.put("token","");
        return map;
    }

    public CheckFirstLoginParams() {
    }
    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.telephone);
    }

    /**
     * Must read in the same order writeToParcel writes: base fields, then telephone.
     */
    protected CheckFirstLoginParams(Parcel in) {
        super(in);
        this.telephone = in.readString();
    }

    public static final Parcelable.Creator<CheckFirstLoginParams> CREATOR = new Parcelable.Creator<CheckFirstLoginParams>() {
        @Override
        public CheckFirstLoginParams createFromParcel(Parcel source) {
            return new CheckFirstLoginParams(source);
        }

        @Override
        public CheckFirstLoginParams[] newArray(int size) {
            return new CheckFirstLoginParams[size];
        }
    };
}
