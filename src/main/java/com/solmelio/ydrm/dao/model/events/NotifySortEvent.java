/*
 * Event wrapping a list of MainMessageBean; the constructor and setter store the given list
 * reference, so later changes to that list show through the getter.
 */
package com.solmelio.ydrm.dao.model.events;

import com.solmelio.ydrm.dao.model.response.main.MainMessageBean;

import java.util.List;

public class NotifySortEvent {
    List<MainMessageBean> mSublist;

    public List<MainMessageBean> getmSublist() {
        return mSublist;
    }

    public void setmSublist(List<MainMessageBean> mSublist) {
        this.mSublist = mSublist;
    }

    public NotifySortEvent(List<MainMessageBean> mSublist) {
        this.mSublist = mSublist;
    }
}
