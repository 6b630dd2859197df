/* A stand-in for the newsroom API gateway, which can't be had here: its data, in memory, seeded from seed.json. */
package com.solmelio.gateway;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Everything the gateway knows: users (with the password as the app sends it, the lower-case hex
 * MD5), departments, sites, the app version record, notices, message categories, issued tokens,
 * SMS codes and served files. Endpoints of every area read and change it; each method is
 * synchronized on the store.
 */
public class Store {

    // ---- the seeded records (field names = seed.json's)

    public static class User {
        public String id;
        public String telephone;
        public String password;
        public String userName;
        public String deptId;
        public String headimg;
        public String imToken;
        public int isReporter;
        public int isReporterAdmin;
        public int isNewMedia;
        public int isRmcb;
        /** true until the user sets a password of their own (checkFirstPass answers state 0) */
        public boolean firstLogin;
        /** sequence number of the last password change; tokens issued before it answer 403 */
        public transient long passwordSeq;
        /** location reporting: 0 on, 1 off; reporting hours; the last reported place */
        public int isClose = 1;
        public String beginStr;
        public String endStr;
        public String addr;
        public String latitude;
        public String longitude;
        public long locatedAt;
    }

    public static class Dept {
        public String id;
        public String name;
        public String lesseeId;
    }

    public static class AppVersion {
        public String version;
        public String content;
        public boolean forceUpdate;
        public String file;
    }

    public static class Notice {
        public String id;
        public String userId;
        public String content;
        public String createtime;
        public int isread;
        public JsonObject json_url;
    }

    /** A message category row: its key and name; MainEndpoints works out what it holds. */
    public static class Category {
        public String key;
        public String name;
    }

    public static class Token {
        public final String value;
        public final String userId;
        public final long seq;
        public final long expiresAt;

        Token(String value, String userId, long seq, long expiresAt) {
            this.value = value;
            this.userId = userId;
            this.seq = seq;
            this.expiresAt = expiresAt;
        }
    }

    public static class StoredFile {
        public final String contentType;
        public final byte[] bytes;

        StoredFile(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** The shape of seed.json. */
    static class Seed {
        long tokenExpires = 7200;
        List<Dept> departments = new ArrayList<>();
        List<User> users = new ArrayList<>();
        List<JsonObject> sites = new ArrayList<>();
        AppVersion appVersion;
        List<Notice> notices = new ArrayList<>();
        List<Category> messageCategories = new ArrayList<>();
    }

    /** Token lifetime in seconds (the login reply's "expires"). */
    public final long tokenExpires;
    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Dept> departments = new LinkedHashMap<>();
    public final List<JsonObject> sites;
    public final AppVersion appVersion;
    public final List<Notice> notices;
    public final List<Category> messageCategories;
    public final Map<String, Token> tokens = new LinkedHashMap<>();
    /** telephone -> [code, expiry ms] */
    private final Map<String, Object[]> smsCodes = new LinkedHashMap<>();
    /** path under the gateway (e.g. "mtwgateway/files/avatar/x.png") -> file */
    private final Map<String, StoredFile> files = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long seq;

    Store(Seed seed) {
        tokenExpires = seed.tokenExpires;
        for (Dept d : seed.departments) {
            departments.put(d.id, d);
        }
        for (User u : seed.users) {
            users.put(u.id, u);
        }
        sites = seed.sites;
        appVersion = seed.appVersion;
        notices = seed.notices;
        messageCategories = seed.messageCategories;
    }

    /**
     * Reads seed.json: the file named by the system property gateway.seed, else the class path
     * resource com/solmelio/gateway/seed.json or seed.json, else stubs/gateway/seed.json under the
     * working directory (the project's root).
     */
    static Store load() {
        Gson gson = new Gson();
        try (Reader reader = openSeed()) {
            return new Store(gson.fromJson(reader, Seed.class));
        } catch (IOException e) {
            throw new IllegalStateException("gateway: cannot read seed.json", e);
        }
    }

    private static Reader openSeed() throws IOException {
        String property = System.getProperty("gateway.seed");
        if (property != null) {
            return Files.newBufferedReader(new File(property).toPath(), StandardCharsets.UTF_8);
        }
        return openSeed("seed.json");
    }

    private static Reader openSeed(String name) throws IOException {
        InputStream in = Store.class.getResourceAsStream(name);
        if (in == null) {
            in = Store.class.getResourceAsStream("/" + name);
        }
        if (in != null) {
            return new InputStreamReader(in, StandardCharsets.UTF_8);
        }
        File file = new File("stubs/gateway/" + name);
        if (!file.exists()) {
            throw new IOException(name + " not found (set -Dgateway.seed=<path> for seed.json)");
        }
        return Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8);
    }

    private final Map<Class<?>, Object> areas = new LinkedHashMap<>();

    /**
     * An area's own records (manuscripts, clues, sessions…): read once from its seed file (looked
     * for where seed.json is) into the given shape, then kept with this store.
     */
    public synchronized <T> T area(String seedFile, Class<T> type) {
        Object data = areas.get(type);
        if (data == null) {
            try (Reader reader = openSeed(seedFile)) {
                data = new Gson().fromJson(reader, type);
            } catch (IOException e) {
                throw new IllegalStateException("gateway: cannot read " + seedFile, e);
            }
            areas.put(type, data);
        }
        return type.cast(data);
    }

    /** The gateway's time stamp for stored records, "yyyy-MM-dd HH:mm:ss". */
    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    // ---- users and tokens

    public synchronized User userByPhone(String telephone) {
        for (User u : users.values()) {
            if (u.telephone != null && u.telephone.equals(telephone)) {
                return u;
            }
        }
        return null;
    }

    public synchronized Dept deptOf(User user) {
        return user.deptId == null ? null : departments.get(user.deptId);
    }

    public synchronized String lesseeIdOf(User user) {
        Dept dept = deptOf(user);
        return dept == null ? null : dept.lesseeId;
    }

    public synchronized JsonObject siteOf(String lesseeId) {
        for (JsonObject site : sites) {
            if (site.has("lesseeId") && site.get("lesseeId").getAsString().equals(lesseeId)) {
                return site;
            }
        }
        return null;
    }

    /**
     * Issues a token for the user. A fresh login from the login screen (singleDevice) ends the
     * user's other tokens, which then answer 400 ("logged in on another device").
     */
    public synchronized Token issueToken(User user, boolean singleDevice) {
        if (singleDevice) {
            tokens.values().removeIf(t -> t.userId.equals(user.id));
        }
        Token token = new Token(randomHex(16), user.id, ++seq,
                System.currentTimeMillis() + tokenExpires * 1000L);
        tokens.put(token.value, token);
        return token;
    }

    public synchronized void revoke(String token) {
        if (token != null) {
            tokens.remove(token);
        }
    }

    /**
     * The token rules: none or unknown -> 400; issued before the user's last password change ->
     * 403; past its expiry -> 402.
     */
    public synchronized User authenticate(String tokenValue) throws GatewayError {
        Token token = tokenValue == null ? null : tokens.get(tokenValue);
        User user = token == null ? null : users.get(token.userId);
        if (user == null) {
            throw new GatewayError(400, "登录信息无效，请重新登录");
        }
        if (token.seq < user.passwordSeq) {
            throw new GatewayError(403, "密码已修改，请重新登录");
        }
        if (System.currentTimeMillis() > token.expiresAt) {
            throw new GatewayError(402, "登录信息已过期，请重新登录");
        }
        return user;
    }

    /** Sets a new password: tokens issued before now answer 403. */
    public synchronized void changePassword(User user, String password) {
        user.password = password;
        user.firstLogin = false;
        user.passwordSeq = ++seq;
    }

    // ---- SMS codes

    /** A new 6-digit code for the phone, good for 5 minutes. */
    public synchronized String newSmsCode(String telephone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(telephone, new Object[]{code, System.currentTimeMillis() + 5 * 60 * 1000L});
        return code;
    }

    /** The last code sent to the phone (what its SMS showed), or null. */
    public synchronized String smsCode(String telephone) {
        Object[] sent = smsCodes.get(telephone);
        return sent == null ? null : (String) sent[0];
    }

    /** Whether the code is the last one sent to the phone and still good; consume uses it up. */
    public synchronized boolean checkSmsCode(String telephone, String code, boolean consume) {
        Object[] sent = smsCodes.get(telephone);
        boolean good = sent != null && code != null && sent[0].equals(code.trim())
                && System.currentTimeMillis() <= (Long) sent[1];
        if (good && consume) {
            smsCodes.remove(telephone);
        }
        return good;
    }

    // ---- notices

    /** The user's notices, newest first. */
    public synchronized List<Notice> noticesOf(User user) {
        List<Notice> list = new ArrayList<>();
        for (Notice n : notices) {
            if (user.id.equals(n.userId)) {
                list.add(n);
            }
        }
        list.sort((a, b) -> String.valueOf(b.createtime).compareTo(String.valueOf(a.createtime)));
        return list;
    }

    public synchronized int removeNoticesOf(User user) {
        int removed = 0;
        for (Iterator<Notice> it = notices.iterator(); it.hasNext(); ) {
            if (user.id.equals(it.next().userId)) {
                it.remove();
                removed++;
            }
        }
        return removed;
    }

    // ---- served files

    public synchronized void putFile(String path, String contentType, byte[] bytes) {
        files.put(path, new StoredFile(contentType, bytes));
    }

    public synchronized StoredFile file(String path) {
        return files.get(path);
    }

    public synchronized String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }
}
