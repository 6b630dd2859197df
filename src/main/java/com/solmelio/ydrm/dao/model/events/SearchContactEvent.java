/*
 * Event carrying a list of OrgContactBean, stored by reference in the package-private mContactList
 * field and exposed through a getter and setter; null is kept as is.
 */
package com.solmelio.ydrm.dao.model.events;

import com.solmelio.ydrm.dao.model.response.work.OrgContactBean;

import java.util.List;

public class SearchContactEvent {
    List<OrgContactBean> mContactList;

    public List<OrgContactBean> getmContactList() {
        return mContactList;
    }

    public void setmContactList(List<OrgContactBean> mContactList) {
        this.mContactList = mContactList;
    }

    public SearchContactEvent(List<OrgContactBean> mContactList) {
        this.mContactList = mContactList;
    }
}
