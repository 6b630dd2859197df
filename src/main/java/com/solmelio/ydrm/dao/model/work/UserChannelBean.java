/*
 * Carries the list of channel entries from a server response and parcels it for passing between
 * components. Only the list goes through writeToParcel and the Parcel constructor, and both use
 * the ChildrenListBean creator, so each element is written and rebuilt as that type.
 */
package com.solmelio.ydrm.dao.model.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

import java.util.List;

public class UserChannelBean extends BaseResponse {

    /**
     * list : [{"column_id":"1","column_name":"今日关注","isVideo":false},{"column_id":"4","column_name":"国际","isVideo":false},{"column_id":"6","column_name":"云政务","isVideo":false},{"column_id":"7","column_name":"北京","isVideo":false},{"column_id":"8","column_name":"视频新闻","contentModelId":"2","contentType":"3","isVideo":true},{"column_id":"9","column_name":"期货1","contentModelId":"28","contentType":"3","isVideo":true},{"column_id":"10","column_name":"彩票","contentModelId":"5","contentType":"3","isVideo":true}]
     */

    private List<ChildrenListBean> list;

    public List<ChildrenListBean> getList() {
        return list;
    }

    public void setList(List<ChildrenListBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a length first (-1 for a null list) and then each element;
        // createTypedArrayList in the Parcel constructor reads that back and returns null for -1.
        dest.writeTypedList(this.list);
    }

    public UserChannelBean() {
    }

    protected UserChannelBean(Parcel in) {
        this.list = in.createTypedArrayList(ChildrenListBean.CREATOR);
    }

    public static final Creator<UserChannelBean> CREATOR = new Creator<UserChannelBean>() {
        @Override
        public UserChannelBean createFromParcel(Parcel source) {
            return new UserChannelBean(source);
        }

        @Override
        public UserChannelBean[] newArray(int size) {
            return new UserChannelBean[size];
        }
    };
}
