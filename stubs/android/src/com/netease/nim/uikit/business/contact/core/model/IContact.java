/* Stand-in for the NetEase IM UIKit (not served by any registry): a contact shown in the kit's lists (a user or a team). */
package com.netease.nim.uikit.business.contact.core.model;

public interface IContact {

    /** the account or team id */
    String getContactId();

    /** what kind of contact this is; the app uses 1 for a user, 2 for a team */
    int getContactType();

    String getDisplayName();
}
