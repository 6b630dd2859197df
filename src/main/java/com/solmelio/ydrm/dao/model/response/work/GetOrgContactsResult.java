/*
 * Holds a server response whose list groups contact entries into OrgBean groups, and can flatten
 * those groups into one list of OrgContactBean people. The group list is written to an Android
 * Parcel after the BaseResponse fields, and the Parcel constructor used by CREATOR must read it
 * back in that same order.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class GetOrgContactsResult extends BaseResponse implements Parcelable{


    private List<OrgBean> list;

    /**
     * 获取人员列表
     */
    public List<OrgContactBean> getOrgContactBeanList(){
        // Returns a fresh list on every call and never null. Null or empty groups are skipped, and
        // a person listed in two groups appears twice, so groups holding 2, 0 and null people give
        // 2 entries.
        List<OrgContactBean> contactBeanList=new ArrayList<>();
        if (list!=null&&list.size()>0){
            for (OrgBean detail:list){
                if (detail.getList()!=null&&detail.getList().size()>0){
                    for (OrgContactBean person:detail.getList()){
                        contactBeanList.add(person);
                    }
                }
            }
        }
        return contactBeanList;
    }

    public List<OrgBean> getList() {
        return list;
    }

    public void setList(List<OrgBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as a negative count and comes back null from
        // createTypedArrayList, so null and empty stay distinct.
        dest.writeTypedList(this.list);
    }

    public GetOrgContactsResult() {
    }

    protected GetOrgContactsResult(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(OrgBean.CREATOR);
    }

    public static final Creator<GetOrgContactsResult> CREATOR = new Creator<GetOrgContactsResult>() {
        @Override
        public GetOrgContactsResult createFromParcel(Parcel source) {
            return new GetOrgContactsResult(source);
        }

        @Override
        public GetOrgContactsResult[] newArray(int size) {
            return new GetOrgContactsResult[size];
        }
    };
}
