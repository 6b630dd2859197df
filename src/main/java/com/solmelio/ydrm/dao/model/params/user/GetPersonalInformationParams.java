/*
 * Sends a single id as a request parameter and keeps a userId of its own that overrides the base
 * accessors, so code calling getUserId or setUserId through BaseParam reaches this field. Both
 * strings travel through a Parcel after the base fields.
 */
package com.solmelio.ydrm.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * <p>获取个人信息</p>
 */

public class GetPersonalInformationParams extends BaseParam {

    private String    id;

    public GetPersonalInformationParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Only id is added here; this method does not put userId into the map.
        map.put("id", id);
        return map;
    }

    protected GetPersonalInformationParams(Parcel in) {
        super(in);
        // Order must mirror writeToParcel: base fields, then userId, then id.
        this.userId = in.readString();
        this.id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.userId);
        dest.writeString(this.id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetPersonalInformationParams> CREATOR = new Parcelable.Creator<GetPersonalInformationParams>() {
        @Override
        public GetPersonalInformationParams createFromParcel(Parcel in) {
            return new GetPersonalInformationParams(in);
        }

        @Override
        public GetPersonalInformationParams[] newArray(int size) {
            return new GetPersonalInformationParams[size];
        }
    };

    private String userId;

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }


    /**
     * Read and write the id field that getMap sends under the key id.
     */
    public String getIds() {
        return id;
    }

    public void setIds(String id) {
        this.id = id;
    }


}
