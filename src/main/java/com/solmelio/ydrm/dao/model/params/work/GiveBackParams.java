/*
 * Bundles a manusId, a nextId and an opinion text as parameters for sending an item back. getMap
 * fills the inherited map after the superclass call. writeToParcel and the Parcel constructor
 * serialise the three strings in one fixed order behind the superclass data.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * @Description: 回退 选择人员请求参数
 */

public class GiveBackParams extends BaseParam {


    private String manusId;
    private String nextId;
    private String opinion;

    /**
     * Null fields are stored as null values rather than skipped, so all three keys appear in the
     * returned map. They also replace any same-named superclass entry.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("manusId", manusId);
        map.put("nextId", nextId);
        map.put("opinion", opinion);
        return map;
    }

    public String getManusId() {
        return manusId;
    }

    public void setManusId(String manusId) {
        this.manusId = manusId;
    }

    public String getNextId() {
        return nextId;
    }

    public void setNextId(String nextId) {
        this.nextId = nextId;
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
        dest.writeString(this.manusId);
        dest.writeString(this.nextId);
        dest.writeString(this.opinion);
    }

    public GiveBackParams() {
    }

    /**
     * Must read manusId, nextId and opinion in exactly the order writeToParcel wrote them. All
     * three are strings, so swapping two reads would not fail; it would silently swap the values.
     */
    protected GiveBackParams(Parcel in) {
        super(in);
        this.manusId = in.readString();
        this.nextId = in.readString();
        this.opinion = in.readString();
    }

    public static final Parcelable.Creator<GiveBackParams> CREATOR = new Parcelable.Creator<GiveBackParams>() {
        @Override
        public GiveBackParams createFromParcel(Parcel source) {
            return new GiveBackParams(source);
        }

        @Override
        public GiveBackParams[] newArray(int size) {
            return new GiveBackParams[size];
        }
    };
}
