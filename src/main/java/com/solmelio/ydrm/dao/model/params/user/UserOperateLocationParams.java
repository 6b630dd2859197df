/*
 * Sends a user id and an int flag as string request parameters and carries both through a Parcel.
 * The userId field overrides BaseParam's accessors, so base-class callers of getUserId and
 * setUserId see this value.
 */
package com.solmelio.ydrm.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class UserOperateLocationParams extends BaseParam {

    private String    userId;
    private int isClose;

    public UserOperateLocationParams() {
    }
    @Override
    public HashMap<String,String> getMap(){
        super.getMap();
        map.put("userId",userId);
        // The int is turned into a string; an unset flag is 0 and goes out as "0", so the key is
        // never omitted.
        map.put("isClose",String.valueOf(isClose));
        return map;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getIsClose() {
        return isClose;
    }

    public void setIsClose(int isClose) {
        this.isClose = isClose;
    }


    /**
     * Reads userId as a string, then isClose as an int, the same order and types writeToParcel
     * uses; a mismatch would misalign every later read.
     */
    protected UserOperateLocationParams(Parcel in) {
        super(in);
        this.userId = in.readString();
        this.isClose = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.userId);
        dest.writeInt(this.isClose);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UserOperateLocationParams> CREATOR = new Parcelable.Creator<UserOperateLocationParams>() {
        @Override
        public UserOperateLocationParams createFromParcel(Parcel in) {
            return new UserOperateLocationParams(in);
        }

        @Override
        public UserOperateLocationParams[] newArray(int size) {
            return new UserOperateLocationParams[size];
        }
    };
}
