/* Stand-in for the NetEase IM UIKit (not served by any registry): the kit's entry point: the account in use and the team cache. */
package com.netease.nim.uikit.api;

import com.netease.nim.uikit.api.model.team.TeamProvider;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderFactory;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class NimUIKit {

    private static String account;
    private static TeamProvider teamProvider;

    /** Called after the IM login succeeds. */
    public static void setAccount(String account) {
        NimUIKit.account = account;
    }

    /** The account logged in through the kit, "" before a login. */
    public static String getAccount() {
        return account == null ? "" : account;
    }

    public static synchronized TeamProvider getTeamProvider() {
        if (teamProvider == null) {
            teamProvider = new DefaultTeamProvider();
        }
        return teamProvider;
    }

    /** The row class for messages carrying the app's own attachment class. */
    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        MsgViewHolderFactory.register(attach, viewHolder);
    }
}
