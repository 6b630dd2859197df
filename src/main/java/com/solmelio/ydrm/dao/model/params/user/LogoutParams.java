/*
 * Packages a phone number for a request map and for Parcel transport, adding one telephone entry
 * after whatever BaseParam contributes.
 */
package com.solmelio.ydrm.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class LogoutParams extends BaseParam {

    private String telephone;

    @Override
    public HashMap<String,String> getMap(){
        // The return of super.getMap() is unused; telephone is added to the inherited map, which
        // is returned. An unset telephone is stored as a null value, which HashMap accepts.
        super.getMap();
        map.put("telephone",telephone);
        return map;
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

    public static final Parcelable.Creator<LogoutParams> CREATOR = new Parcelable.Creator<LogoutParams>() {
        @Override
        public LogoutParams createFromParcel(Parcel source) {
            return new LogoutParams(source);
        }

        @Override
        public LogoutParams[] newArray(int size) {
            return new LogoutParams[size];
        }
    };
    public LogoutParams() {
    }

    /**
     * Reads telephone after the base fields, the same order writeToParcel writes them.
     */
    protected LogoutParams(Parcel in) {
        super(in);
        this.telephone = in.readString();
    }
}
