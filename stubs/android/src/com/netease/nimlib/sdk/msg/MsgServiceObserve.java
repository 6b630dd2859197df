/* Stand-in for the NetEase IM SDK (not served by any registry): listeners for messages, sessions and custom notifications of the logged-in account. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgServiceObserve {

    /** New messages for the logged-in account (from others). register false removes the observer. */
    void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register);

    /** Sessions of the logged-in account that changed (a message sent or received, a tag, unread count). */
    void observeRecentContact(Observer<List<RecentContact>> observer, boolean register);

    /** A session removed from the recent list. */
    void observeRecentContactDeleted(Observer<RecentContact> observer, boolean register);

    /** Commands sent to the logged-in account. */
    void observeCustomNotification(Observer<CustomNotification> observer, boolean register);
}
