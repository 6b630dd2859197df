/*
 * Paging parameters for a user material list, sent under the keys currentPage and pageSize. The
 * parcel methods write and read the two ints after the base state, in that order.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * One page of user material (the page field is currentPage).
 */
public class UserMaterialParams extends BaseParam {

    private int currentPage;
    private int pageSize;

    public UserMaterialParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Numbers go out as decimal text, so with neither setter called both are sent as "0".
        map.put("currentPage", String.valueOf(currentPage));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order must match the Parcel constructor: currentPage, then pageSize.
        dest.writeInt(this.currentPage);
        dest.writeInt(this.pageSize);
    }

    protected UserMaterialParams(Parcel in) {
        super(in);
        this.currentPage = in.readInt();
        this.pageSize = in.readInt();
    }

    public static final Parcelable.Creator<UserMaterialParams> CREATOR = new Parcelable.Creator<UserMaterialParams>() {
        @Override
        public UserMaterialParams createFromParcel(Parcel source) {
            return new UserMaterialParams(source);
        }

        @Override
        public UserMaterialParams[] newArray(int size) {
            return new UserMaterialParams[size];
        }
    };
}
