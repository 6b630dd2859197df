/*
 * Carries an id, a nextAuditorId, an integer type and an opinion as request parameters. getMap
 * adds them to the inherited map after the superclass call, converting type to text. The Parcel
 * methods write and read the four fields in matching order behind the superclass data.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class ManusCheckParams extends BaseParam {

    /**
     * type : 0
     */

    private String id;

    private String nextAuditorId;

    /**
     * Primitive, so it defaults to 0, and getMap sends "0" when setType was never called. Any
     * value that is set is sent as its decimal text, so 1 becomes "1".
     */
    private int type;

    private String opinion;

    /**
     * The superclass call runs first, so these four keys replace any same-named superclass
     * entries. Null strings are stored as null values.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("id", id);
        map.put("nextAuditorId", nextAuditorId);
        map.put("type", String.valueOf(type));
        map.put("opinion", opinion);
        return map;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNextAuditorId() {
        return nextAuditorId;
    }

    public void setNextAuditorId(String nextAuditorId) {
        this.nextAuditorId = nextAuditorId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public ManusCheckParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The int sits between strings, so the Parcel constructor must read string, string, int,
     * string in exactly this order to stay aligned.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.nextAuditorId);
        dest.writeInt(this.type);
        dest.writeString(this.opinion);
    }

    protected ManusCheckParams(Parcel in) {
        super(in);
        this.id = in.readString();
        this.nextAuditorId = in.readString();
        this.type = in.readInt();
        this.opinion = in.readString();
    }

    public static final Parcelable.Creator<ManusCheckParams> CREATOR = new Parcelable.Creator<ManusCheckParams>() {
        @Override
        public ManusCheckParams createFromParcel(Parcel source) {
            return new ManusCheckParams(source);
        }

        @Override
        public ManusCheckParams[] newArray(int size) {
            return new ManusCheckParams[size];
        }
    };
}
