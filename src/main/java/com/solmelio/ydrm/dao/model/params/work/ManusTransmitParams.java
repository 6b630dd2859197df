/*
 * Holds the fields for passing an item on: its id, receiveIds, deptIds and an opinion, all
 * strings. getMap layers the four entries onto the inherited map after the superclass has built
 * it. writeToParcel and the Parcel constructor move the same four fields in the same order after
 * the superclass part. This keeps an instance intact when it is handed between Android components.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
* @Description: 审核，或者是 转发
*/

public class ManusTransmitParams extends BaseParam {

    /**
     * id : 675280725349314560
     * receiveIds : 277330721390007290
     * deptIds : 279821117370059800
     * opinion : dfgfd gfd gfd
     */

    private String id;

    private String receiveIds;

    private String deptIds;

    private String opinion;

    /**
     * Each field is put without a null check, so unset fields produce keys mapped to null. Each
     * put replaces, and does not add to, any superclass entry with the same key.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("id", id);
        map.put("receiveIds", receiveIds);
        map.put("deptIds", deptIds);
        map.put("opinion", opinion);
        return map;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReceiveIds() {
        return receiveIds;
    }

    public void setReceiveIds(String receiveIds) {
        this.receiveIds = receiveIds;
    }

    public String getDeptIds() {
        return deptIds;
    }

    public void setDeptIds(String deptIds) {
        this.deptIds = deptIds;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.receiveIds);
        dest.writeString(this.deptIds);
        dest.writeString(this.opinion);
    }

    public ManusTransmitParams() {
    }

    /**
     * The order id, receiveIds, deptIds, opinion must match writeToParcel. All four are strings,
     * so a mismatch would not fail; it would shift values into the wrong fields.
     */
    protected ManusTransmitParams(Parcel in) {
        super(in);
        this.id = in.readString();
        this.receiveIds = in.readString();
        this.deptIds = in.readString();
        this.opinion = in.readString();
    }

    /**
     * newArray supplies the typed array the platform needs when unparcelling arrays of this class;
     * its slots start as null.
     */
    public static final Parcelable.Creator<ManusTransmitParams> CREATOR = new Parcelable.Creator<ManusTransmitParams>() {
        @Override
        public ManusTransmitParams createFromParcel(Parcel source) {
            return new ManusTransmitParams(source);
        }

        @Override
        public ManusTransmitParams[] newArray(int size) {
            return new ManusTransmitParams[size];
        }
    };
}
