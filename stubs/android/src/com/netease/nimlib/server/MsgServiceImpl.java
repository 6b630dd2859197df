/* Stand-in for the NetEase IM SDK (not served by any registry): MsgService (and its observers) over the in-memory server. */
package com.netease.nimlib.server;

import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class MsgServiceImpl implements MsgService, MsgServiceObserve {

    private final ImServer server;
    private final List<Observer<List<IMMessage>>> receiveObservers = new ArrayList<>();
    private final List<Observer<List<RecentContact>>> recentObservers = new ArrayList<>();
    private final List<Observer<RecentContact>> recentDeletedObservers = new ArrayList<>();
    private final List<Observer<CustomNotification>> notificationObservers = new ArrayList<>();

    MsgServiceImpl(ImServer server) {
        this.server = server;
    }

    /** Stores the message as sent by the logged-in account; a team message needs a member sender. */
    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        MessageImpl msg = (MessageImpl) message;
        RecentContact changed;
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
            } else {
                server.ensureUser(msg.sessionId);
            }
            msg.fromAccount = server.account;
            msg.time = System.currentTimeMillis();
            msg.status = MsgStatusEnum.success;
            if (msg.attachment instanceof FileAttachment) {
                FileAttachment file = (FileAttachment) msg.attachment;
                // the server keeps the file under an address of its own
                if (TextUtils.isEmpty(file.getUrl())) {
                    file.setUrl("nim://" + msg.uuid + "/" + file.getDisplayName());
                }
            }
            if (!resend || !server.messages.contains(msg)) {
                server.messages.remove(msg);
                msg.seq = server.newSeq();
                server.messages.add(msg);
            }
            // what the sender sends, the sender has read
            server.readUpTo.put(ImServer.sessionKey(server.account, msg.sessionType, ImServer.contactId(msg, server.account)), msg.seq);
            changed = recentOf(ImServer.contactId(msg, server.account), msg.sessionType);
        }
        if (changed != null) {
            ImServer.notify(recentObservers, Collections.singletonList(changed));
        }
        return Call.success(null);
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return Call.success(queryRecentContactsBlock());
    }

    /**
     * One entry per session the logged-in account can see, newest last message first (its task teams taken
     * first); empty when logged out.
     */
    @Override
    public List<RecentContact> queryRecentContactsBlock() {
        server.takeTaskTeams();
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
                    RecentContact recent = recentOf(contactId, msg.sessionType);
                    if (recent != null) {
                        contacts.add(recent);
                    }
                }
            }
        }
        return contacts;
    }

    @Override
    public RecentContact queryRecentContact(String contactId, SessionTypeEnum sessionType) {
        synchronized (server) {
            return server.account == null ? null : recentOf(contactId, sessionType);
        }
    }

    /** The logged-in account's session with the contact, or null when it has no message or was removed since. */
    private RecentContact recentOf(String contactId, SessionTypeEnum sessionType) {
        String account = server.account;
        String key = ImServer.sessionKey(account, sessionType, contactId);
        long read = ImServer.mark(server.readUpTo, key);
        MessageImpl last = null;
        int unread = 0;
        for (MessageImpl msg : server.messages) {
            if (msg.sessionType != sessionType || !server.visible(msg, account)
                    || !contactId.equals(ImServer.contactId(msg, account))) {
                continue;
            }
            last = msg;
            if (msg.seq > read && !account.equals(msg.fromAccount) && msg.countsUnread()) {
                unread++;
            }
        }
        if (last == null || last.seq <= ImServer.mark(server.removedUpTo, key)) {
            return null;
        }
        return new RecentContactImpl(contactId, sessionType, last, unread, ImServer.mark(server.tags, key));
    }

    @Override
    public void updateRecent(RecentContact recent) {
        if (recent == null) {
            return;
        }
        RecentContact changed;
        synchronized (server) {
            if (server.account == null) {
                return;
            }
            Long tag = recent.getTag();
            server.tags.put(ImServer.sessionKey(server.account, recent.getSessionType(), recent.getContactId()),
                    tag == null ? 0L : tag);
            changed = recentOf(recent.getContactId(), recent.getSessionType());
        }
        if (changed != null) {
            ImServer.notify(recentObservers, Collections.singletonList(changed));
        }
    }

    @Override
    public void deleteRecentContact(RecentContact recent) {
        if (recent == null) {
            return;
        }
        synchronized (server) {
            if (server.account == null) {
                return;
            }
            RecentContact current = recentOf(recent.getContactId(), recent.getSessionType());
            if (current == null) {
                return;
            }
            String key = ImServer.sessionKey(server.account, recent.getSessionType(), recent.getContactId());
            long lastSeq = ((RecentContactImpl) current).lastMessage.seq;
            server.removedUpTo.put(key, lastSeq);
            server.readUpTo.put(key, lastSeq);
        }
        ImServer.notify(recentDeletedObservers, recent);
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        List<IMMessage> page = new ArrayList<>();
        synchronized (server) {
            String account = server.account;
            if (account == null) {
                return Call.exception(new IllegalStateException("not logged in"));
            }
            MessageImpl from = (MessageImpl) anchor;
            String contactId = from.seq == 0 ? from.sessionId : ImServer.contactId(from, account);
            long cleared = ImServer.mark(server.clearedUpTo, ImServer.sessionKey(account, from.sessionType, contactId));
            boolean old = direction == QueryDirectionEnum.QUERY_OLD;
            // an unsent anchor stands for "after the newest" (old) or "before the oldest" (new)
            long edge = from.seq == 0 ? (old ? Long.MAX_VALUE : 0) : from.seq;
            for (int n = 0; n < server.messages.size() && page.size() < limit; n++) {
                MessageImpl msg = server.messages.get(old ? server.messages.size() - 1 - n : n);
                if (msg.sessionType != from.sessionType || !server.visible(msg, account)
                        || !contactId.equals(ImServer.contactId(msg, account)) || msg.seq <= cleared) {
                    continue;
                }
                if (old ? msg.seq < edge : msg.seq > edge) {
                    page.add(msg);
                }
            }
        }
        // collected away from the anchor; asc wants the oldest first
        if (direction == QueryDirectionEnum.QUERY_OLD == asc) {
            Collections.reverse(page);
        }
        return Call.success(page);
    }

    @Override
    public void clearChattingHistory(String contactId, SessionTypeEnum sessionType) {
        synchronized (server) {
            if (server.account == null) {
                return;
            }
            long last = 0;
            for (MessageImpl msg : server.messages) {
                if (msg.sessionType == sessionType && server.visible(msg, server.account)
                        && contactId.equals(ImServer.contactId(msg, server.account))) {
                    last = msg.seq;
                }
            }
            String key = ImServer.sessionKey(server.account, sessionType, contactId);
            server.clearedUpTo.put(key, last);
            server.readUpTo.put(key, last);
        }
    }

    @Override
    public void clearUnreadCount(String contactId, SessionTypeEnum sessionType) {
        RecentContact changed;
        synchronized (server) {
            if (server.account == null) {
                return;
            }
            RecentContact recent = recentOf(contactId, sessionType);
            if (recent == null || recent.getUnreadCount() == 0) {
                return;
            }
            server.readUpTo.put(ImServer.sessionKey(server.account, sessionType, contactId),
                    ((RecentContactImpl) recent).lastMessage.seq);
            changed = recentOf(contactId, sessionType);
        }
        if (changed != null) {
            ImServer.notify(recentObservers, Collections.singletonList(changed));
        }
    }

    @Override
    public int getTotalUnreadCount() {
        int total = 0;
        for (RecentContact recent : queryRecentContactsBlock()) {
            total += recent.getUnreadCount();
        }
        return total;
    }

    /** The file is on this device when its path names an existing file; that is the outcome. */
    @Override
    public InvocationFuture<Void> downloadAttachment(IMMessage message, boolean thumb) {
        if (message == null || !(message.getAttachment() instanceof FileAttachment)) {
            return Call.failed(Call.NOT_FOUND);
        }
        String path = ((FileAttachment) message.getAttachment()).getPath();
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return Call.failed(Call.NOT_FOUND);
        }
        return Call.success(null);
    }

    /** No words are on the filter list here: every text passes. */
    @Override
    public LocalAntiSpamResult checkLocalAntiSpam(String content, String replacement) {
        return new LocalAntiSpamResult(0, content);
    }

    /** Delivered to this process's observers when the logged-in account is a receiver (P2P: the session, Team: a member). */
    @Override
    public InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
        boolean deliver;
        synchronized (server) {
            if (server.account == null) {
                return Call.exception(new IllegalStateException("not logged in"));
            }
            notification.setFromAccount(server.account);
            notification.setTime(System.currentTimeMillis());
            if (notification.getSessionType() == SessionTypeEnum.Team) {
                TeamImpl team = server.teams.get(notification.getSessionId());
                TeamMemberImpl member = team == null ? null : team.member(server.account);
                deliver = false;
                if (member == null || !member.inTeam) {
                    return Call.failed(Call.NO_PERMISSION);
                }
            } else {
                deliver = server.account.equalsIgnoreCase(notification.getSessionId());
            }
        }
        if (deliver) {
            ImServer.notify(notificationObservers, notification);
        }
        return Call.success(null);
    }

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        register(receiveObservers, observer, register);
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        register(recentObservers, observer, register);
    }

    @Override
    public void observeRecentContactDeleted(Observer<RecentContact> observer, boolean register) {
        register(recentDeletedObservers, observer, register);
    }

    @Override
    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        register(notificationObservers, observer, register);
    }

    private static <T> void register(List<Observer<T>> observers, Observer<T> observer, boolean register) {
        synchronized (observers) {
            observers.remove(observer);
            if (register) {
                observers.add(observer);
            }
        }
    }
}
