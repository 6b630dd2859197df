/* Stand-in for the NetEase IM SDK (not served by any registry): MsgService over the in-memory server. */
package com.netease.nimlib.server;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class MsgServiceImpl implements MsgService {

    private final ImServer server;

    MsgServiceImpl(ImServer server) {
        this.server = server;
    }

    /** Stores the message as sent by the logged-in account; a team message needs a member sender. */
    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        MessageImpl msg = (MessageImpl) message;
        synchronized (server) {
            if (server.account == null) {
                msg.status = MsgStatusEnum.fail;
                return Call.exception(new IllegalStateException("not logged in"));
            }
            if (msg.sessionType == SessionTypeEnum.Team) {
                TeamImpl team = server.teams.get(msg.sessionId);
                if (team == null) {
                    msg.status = MsgStatusEnum.fail;
                    return Call.failed(Call.TEAM_NOT_FOUND);
                }
                TeamMemberImpl member = team.member(server.account);
                if (member == null || !member.inTeam) {
                    msg.status = MsgStatusEnum.fail;
                    return Call.failed(Call.NO_PERMISSION);
                }
            }
            msg.fromAccount = server.account;
            msg.time = System.currentTimeMillis();
            msg.status = MsgStatusEnum.success;
            if (!resend || !server.messages.contains(msg)) {
                server.messages.remove(msg);
                server.messages.add(msg);
            }
        }
        return Call.success(null);
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return Call.success(queryRecentContactsBlock());
    }

    /** One entry per session the logged-in account can see, newest last message first; empty when logged out. */
    @Override
    public List<RecentContact> queryRecentContactsBlock() {
        List<RecentContact> contacts = new ArrayList<>();
        synchronized (server) {
            String account = server.account;
            if (account == null) {
                return contacts;
            }
            Set<String> seen = new HashSet<>();
            for (int i = server.messages.size() - 1; i >= 0; i--) {
                MessageImpl msg = server.messages.get(i);
                if (!server.visible(msg, account)) {
                    continue;
                }
                String contactId = ImServer.contactId(msg, account);
                if (seen.add(msg.sessionType + "/" + contactId)) {
                    contacts.add(new RecentContactImpl(contactId, msg.sessionType, msg));
                }
            }
        }
        return contacts;
    }
}
