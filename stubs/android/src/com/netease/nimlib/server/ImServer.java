/* Stand-in for the NetEase IM SDK (not served by any registry): the IM server and the SDK's local store in one process, all in memory.
   Holds the logged-in account, the messages, the teams with their members and the known users; the services
   (package-private classes here) read and change this state, and sessions are worked out from the messages
   that the logged-in account can see. */
package com.netease.nimlib.server;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.search.LuceneService;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ImServer {

    private static ImServer instance;

    private final Map<Class<?>, Object> services = new HashMap<>();

    /** logged-in account, null when logged out */
    String account;
    /** every message sent, oldest first */
    final List<MessageImpl> messages = new ArrayList<>();
    final Map<String, TeamImpl> teams = new LinkedHashMap<>();
    final Map<String, UserImpl> users = new HashMap<>();
    private long nextTeamId = 10001;
    private long nextMessageId = 1;

    private ImServer() {
        services.put(AuthService.class, new AuthServiceImpl(this));
        services.put(MsgService.class, new MsgServiceImpl(this));
        services.put(TeamService.class, new TeamServiceImpl(this));
        services.put(UserService.class, new UserServiceImpl(this));
        services.put(LuceneService.class, new LuceneServiceImpl(this));
    }

    public static synchronized ImServer get() {
        if (instance == null) {
            instance = new ImServer();
        }
        return instance;
    }

    public <T> T service(Class<T> clazz) {
        Object service = services.get(clazz);
        if (service == null) {
            throw new IllegalArgumentException("no IM service " + clazz.getName());
        }
        return clazz.cast(service);
    }

    /** A new, unsent message of the logged-in account for the session. */
    public synchronized IMMessage createMessage(String sessionId, SessionTypeEnum sessionType) {
        return new MessageImpl("msg-" + (nextMessageId++), sessionId, sessionType, account);
    }

    /** The team if the logged-in account is or was one of its members (the local copy), else null. */
    public synchronized Team findLocalTeam(String teamId) {
        TeamImpl team = teams.get(teamId);
        return team != null && team.member(account) != null ? team : null;
    }

    synchronized String newTeamId() {
        return String.valueOf(nextTeamId++);
    }

    /** Registers an account seen by the server; its name is the account until one is set. */
    synchronized UserImpl ensureUser(String account) {
        UserImpl user = users.get(account);
        if (user == null) {
            user = new UserImpl(account, null);
            users.put(account, user);
        }
        return user;
    }

    /** Whether the account can see the message: a party of a P2P message, a (former) member of the team. */
    synchronized boolean visible(MessageImpl message, String account) {
        if (message.sessionType == SessionTypeEnum.Team) {
            TeamImpl team = teams.get(message.sessionId);
            return team != null && team.member(account) != null;
        }
        return account.equals(message.fromAccount) || account.equals(message.sessionId);
    }

    /** The session a visible message is filed under for the account: a P2P message received goes under its sender. */
    static String contactId(MessageImpl message, String account) {
        return message.sessionType == SessionTypeEnum.P2P && account.equals(message.sessionId)
                ? message.fromAccount : message.sessionId;
    }
}
