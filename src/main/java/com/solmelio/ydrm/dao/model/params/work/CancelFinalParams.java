/*
 * Collects an id, a next auditor id and an opinion text into a request map and a Parcel. All three
 * keys are written on every getMap call, and the parcel constructor restores them in the same
 * order writeToParcel emits them after the base fields.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class CancelFinalParams extends BaseParam {

    private String id;
    private String nextauditorId;
    private String opinion;

    public CancelFinalParams() {
    }

    @Override
    public HashMap<String,String> getMap(){
        // Each field is put unconditionally; a field left unset becomes a null value under its key
        // rather than a missing key.
        super.getMap();
        map.put("id",id);
        map.put("nextauditorId",nextauditorId);
        map.put("opinion",opinion);
        return map;
    }
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNextauditorId() {
        return nextauditorId;
    }

    public void setNextauditorId(String nextauditorId) {
        this.nextauditorId = nextauditorId;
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

    /**
     * Base fields are written first so the base parcel constructor can read them before this
     * class's three strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.nextauditorId);
        dest.writeString(this.opinion);
    }

    /**
     * Reads id, nextauditorId, then opinion; this must match writeToParcel line for line.
     */
    protected CancelFinalParams(Parcel in) {
        super(in);
        this.id = in.readString();
        this.nextauditorId = in.readString();
        this.opinion = in.readString();
    }

    public static final Parcelable.Creator<CancelFinalParams> CREATOR = new Parcelable.Creator<CancelFinalParams>() {
        @Override
        public CancelFinalParams createFromParcel(Parcel source) {
            return new CancelFinalParams(source);
        }

        @Override
        public CancelFinalParams[] newArray(int size) {
            return new CancelFinalParams[size];
        }
    };
}
