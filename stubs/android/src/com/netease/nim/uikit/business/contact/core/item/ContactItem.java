/* Stand-in for the NetEase IM UIKit (not served by any registry): a list row that shows one contact. */
package com.netease.nim.uikit.business.contact.core.item;

import com.netease.nim.uikit.business.contact.core.model.IContact;

public class ContactItem extends AbsContactItem {

    private final IContact contact;
    /** the row type in the list */
    private final int dataItemType;

    public ContactItem(IContact contact, int dataItemType) {
        this.contact = contact;
        this.dataItemType = dataItemType;
    }

    public IContact getContact() {
        return contact;
    }

    public int getItemType() {
        return dataItemType;
    }
}
