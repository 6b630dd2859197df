/* Stand-in for the NetEase IM SDK (not served by any registry): the IM server and the SDK's local store in one process, all in memory.
   Holds the logged-in account, the messages, the teams with their members and the known users; the services
   (package-private classes here) read and change this state, and sessions are worked out from the messages
   that the logged-in account can see. Each account's marks on its sessions (tag, read up to, cleared up to,
   removed from the list up to) are kept per account, so what one account sends is what the other account of
   that session sees when it logs in. Observers registered through MsgServiceObserve hear of changes on the
   main thread. The teams the newsroom's server makes for its team tasks are taken from the gateway (the app's
   ydrm.gateway setting) when the account asks for its sessions. Once the app hands over its StatusBarNotificationConfig,
   the account's unread messages are posted as status bar notices at login (in one process, another account's messages
   reach an account only while it is logged out), one a session, opening the app's launcher activity as the SDK's do. */
package com.netease.nimlib.server;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.search.LuceneService;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.solmelio.ydrm.common.http.dac.DAC;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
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
    /** the logged-in account's IM token */
    String token;
    /** every message sent, oldest first */
    final List<MessageImpl> messages = new ArrayList<>();
    final Map<String, TeamImpl> teams = new LinkedHashMap<>();
    final Map<String, UserImpl> users = new HashMap<>();
    /** team task id -> the id of the team made for it */
    final Map<String, String> taskTeams = new HashMap<>();
    /** per account and session (see sessionKey): the session's tag bits */
    final Map<String, Long> tags = new HashMap<>();
    /** per account and session: messages up to this seq are read */
    final Map<String, Long> readUpTo = new HashMap<>();
    /** per account and session: messages up to this seq are cleared from the history */
    final Map<String, Long> clearedUpTo = new HashMap<>();
    /** per account and session: the session was removed from the recent list when this seq was the last */
    final Map<String, Long> removedUpTo = new HashMap<>();
    /** per account and session: messages up to this seq have been posted in the status bar */
    final Map<String, Long> notifiedUpTo = new HashMap<>();
    /** the app's status bar notice settings; null: no notices */
    private StatusBarNotificationConfig notificationConfig;
    private long nextTeamId = 10001;
    private long nextMessageId = 1;
    private long nextSeq = 1;

    private ImServer() {
        services.put(AuthService.class, new AuthServiceImpl(this));
        MsgServiceImpl msgService = new MsgServiceImpl(this);
        services.put(MsgService.class, msgService);
        services.put(MsgServiceObserve.class, msgService);
        services.put(TeamService.class, new TeamServiceImpl(this));
        services.put(UserService.class, new UserServiceImpl(this));
        services.put(LuceneService.class, new LuceneServiceImpl(this));
        registerNewsroomAccounts();
    }

    /**
     * The accounts the newsroom registered with the IM server: each user of the gateway's data
     * (seed.json: the file of the system property gateway.seed, else seed.json on the class path,
     * else stubs/gateway/seed.json) under the user's id, with the user's name. Without that file
     * accounts are registered as they log in or are asked for, named by their account.
     */
    private void registerNewsroomAccounts() {
        String property = System.getProperty("gateway.seed");
        java.io.File file = new java.io.File(property != null ? property : "stubs/gateway/seed.json");
        try {
            java.io.InputStream in = property == null ? ImServer.class.getResourceAsStream("/seed.json") : null;
            if (in == null) {
                if (!file.exists()) {
                    return;
                }
                in = new java.io.FileInputStream(file);
            }
            try (java.io.Reader reader = new java.io.InputStreamReader(in, "UTF-8")) {
                com.google.gson.JsonObject seed = new com.google.gson.JsonParser().parse(reader).getAsJsonObject();
                for (com.google.gson.JsonElement e : seed.getAsJsonArray("users")) {
                    com.google.gson.JsonObject u = e.getAsJsonObject();
                    if (u.has("id") && u.has("userName")) {
                        updateUser(u.get("id").getAsString(), u.get("userName").getAsString(), null);
                    }
                }
            }
        } catch (Exception e) {
            // no directory: accounts are named by their account
        }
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

    /** The logged-in account, or null. */
    public synchronized String account() {
        return account;
    }

    /** A new, unsent message of the logged-in account for the session. */
    public synchronized IMMessage createMessage(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum type) {
        return new MessageImpl("msg-" + (nextMessageId++), sessionId, sessionType, type, account);
    }

    /** The team if the logged-in account is or was one of its members (the local copy), else null. */
    public synchronized Team findLocalTeam(String teamId) {
        TeamImpl team = teams.get(teamId);
        return team != null && team.member(account) != null ? team : null;
    }

    /** The name the server holds for the account, or the account when it has none. */
    public synchronized String nameOf(String account) {
        UserImpl user = account == null ? null : users.get(account);
        return user != null ? user.getName() : account;
    }

    /** Whether the server holds a profile of the account. */
    public synchronized boolean hasUser(String account) {
        return account != null && users.containsKey(account);
    }

    /** Sets the name (and avatar, if given) of an account; the account is registered if new. */
    public synchronized void updateUser(String account, String name, String avatar) {
        UserImpl user = ensureUser(account);
        if (name != null && !name.isEmpty()) {
            user.name = name;
        }
        if (avatar != null) {
            user.avatar = avatar;
        }
    }

    /**
     * Takes the logged-in account's team tasks from the gateway (its task/imTeams, at the app's ydrm.gateway
     * setting) as the newsroom's server would push their teams: a task's team is made once, named after the
     * task, its server extension the task info, its first charger the owner, and every member the task lists
     * joins, with a tip in the team naming who joined. Without the setting, the gateway or its list the teams stay
     * as they are.
     */
    void takeTaskTeams() {
        String base = System.getProperty(DAC.GATEWAY_PROPERTY);
        String account;
        String token;
        synchronized (this) {
            account = this.account;
            token = this.token;
        }
        if (base == null || account == null || token == null) {
            return;
        }
        JsonArray tasks;
        try {
            URL url = new URL((base.endsWith("/") ? base : base + "/") + "mtwgateway/rmcbGroupApi/center/task/imTeams?accid="
                    + URLEncoder.encode(account, "UTF-8") + "&token=" + URLEncoder.encode(token, "UTF-8"));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(2000);
            connection.setReadTimeout(5000);
            try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                tasks = new JsonParser().parse(reader).getAsJsonObject().getAsJsonArray("list");
            }
        } catch (Exception e) {
            return;
        }
        if (tasks == null) {
            return;
        }
        synchronized (this) {
            for (JsonElement element : tasks) {
                JsonObject task = element.getAsJsonObject();
                String taskId = task.get("taskId").getAsString();
                String owner = task.get("owner").getAsString();
                TeamImpl team = teams.get(taskTeams.get(taskId));
                List<String> joined = new ArrayList<>();
                if (team == null) {
                    team = new TeamImpl(newTeamId(), TeamTypeEnum.Advanced);
                    team.fields.put(TeamFieldEnum.Name, task.get("name").getAsString());
                    team.fields.put(TeamFieldEnum.Ext_Server, task.get("extServer").getAsString());
                    team.members.add(new TeamMemberImpl(owner, TeamMemberType.Owner));
                    teams.put(team.id, team);
                    taskTeams.put(taskId, team.id);
                    joined.add(ensureUser(owner).getName());
                }
                for (JsonElement member : task.getAsJsonArray("members")) {
                    String id = member.getAsString();
                    if (team.member(id) == null) {
                        team.members.add(new TeamMemberImpl(id, TeamMemberType.Normal));
                        joined.add(ensureUser(id).getName());
                    }
                }
                if (!joined.isEmpty()) {
                    MessageImpl tip = new MessageImpl("msg-" + (nextMessageId++), team.id, SessionTypeEnum.Team, MsgTypeEnum.tip, owner);
                    tip.content = String.join(",", joined) + "加入群组";
                    tip.status = MsgStatusEnum.success;
                    tip.seq = newSeq();
                    messages.add(tip);
                }
            }
        }
    }

    synchronized String newTeamId() {
        return String.valueOf(nextTeamId++);
    }

    synchronized long newSeq() {
        return nextSeq++;
    }

    public synchronized void notificationConfig(StatusBarNotificationConfig config) {
        notificationConfig = config;
    }

    /**
     * Posts a notice for each session of the logged-in account with unread messages not posted before (the session with
     * the newest last):
     * its newest unread message's text under the sender's (team: the team's) name; a tap opens the app's launcher
     * activity with that message under com.netease.nim.EXTRA.NOTIFY_CONTENT and clears the notice.
     */
    synchronized void postUnread() {
        if (notificationConfig == null || account == null) {
            return;
        }
        Map<String, MessageImpl> newest = new LinkedHashMap<>();
        for (MessageImpl msg : messages) {
            String key = visible(msg, account) ? sessionKey(account, msg.sessionType, contactId(msg, account)) : null;
            if (key != null && !account.equals(msg.fromAccount) && msg.countsUnread()
                    && msg.seq > Math.max(mark(readUpTo, key), mark(notifiedUpTo, key))) {
                newest.remove(key);
                newest.put(key, msg);
            }
        }
        Context app;
        try {
            // the app hands the SDK no Context: it takes the process's application (a hidden API, so by reflection)
            app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return;
        }
        Intent launch = app == null ? null : app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null || newest.isEmpty()) {
            return;
        }
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("nim_message", "消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        for (Map.Entry<String, MessageImpl> entry : newest.entrySet()) {
            MessageImpl msg = entry.getValue();
            notifiedUpTo.put(entry.getKey(), msg.seq);
            ArrayList<IMMessage> content = new ArrayList<>();
            content.add(msg);
            Intent open = new Intent(launch).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", content);
            Notification notice = new NotificationCompat.Builder(app, "nim_message")
                    .setSmallIcon(notificationConfig.notificationSmallIconId)
                    .setContentTitle(msg.sessionType == SessionTypeEnum.Team ? teams.get(msg.sessionId).getName() : nameOf(msg.fromAccount))
                    .setContentText(msg.content)
                    .setAutoCancel(true)
                    .setContentIntent(PendingIntent.getActivity(app, entry.getKey().hashCode(), open, PendingIntent.FLAG_UPDATE_CURRENT))
                    .build();
            manager.notify(entry.getKey(), 0, notice);
        }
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

    /** Key of one account's marks on one of its sessions. */
    static String sessionKey(String account, SessionTypeEnum type, String contactId) {
        return account + "/" + type + "/" + contactId;
    }

    static long mark(Map<String, Long> marks, String key) {
        Long value = marks.get(key);
        return value == null ? 0 : value;
    }

    /** Runs the observers' events on the main thread (at once when there is no looper). */
    static <T> void notify(List<Observer<T>> observers, final T event) {
        final List<Observer<T>> copy = new ArrayList<>(observers);
        if (copy.isEmpty()) {
            return;
        }
        Runnable deliver = new Runnable() {
            @Override
            public void run() {
                for (Observer<T> observer : copy) {
                    observer.onEvent(event);
                }
            }
        };
        Looper main = Looper.getMainLooper();
        if (main != null) {
            new Handler(main).post(deliver);
        } else {
            deliver.run();
        }
    }
}
