/*
 * Carries one manusId as request parameters. It is added to the inherited map after the superclass
 * fills it, and it follows the superclass fields in the Parcel.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * @Description: 查看退回审核人的参数
 */

public class GiveBackPersonParams extends BaseParam {
    private String manusId;

    /**
     * Calling super.getMap() first and then returning the field map means the manusId entry set
     * here wins over any superclass entry with the same key.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("manusId", manusId);
        return map;
    }

    public String getManusId() {
        return manusId;
    }

    public void setManusId(String manusId) {
        this.manusId = manusId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.manusId);
    }

    public GiveBackPersonParams() {
    }

    /**
     * Protected, so a subclass can chain its own Parcel reading after this one. CREATOR calls it
     * for direct instances.
     */
    protected GiveBackPersonParams(Parcel in) {
        super(in);
        this.manusId = in.readString();
    }

    public static final Parcelable.Creator<GiveBackPersonParams> CREATOR = new Parcelable.Creator<GiveBackPersonParams>() {
        @Override
        public GiveBackPersonParams createFromParcel(Parcel source) {
            return new GiveBackPersonParams(source);
        }

        @Override
        public GiveBackPersonParams[] newArray(int size) {
            return new GiveBackPersonParams[size];
        }
    };
}
