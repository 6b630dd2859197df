/* A stand-in for the newsroom API gateway, which can't be had here: the home screen's endpoints (MainDao):
 * notices (news flash) with paging, read one / read all / clear all, the message categories worked out
 * from the areas' records, the app version check; and the site info. */
package com.solmelio.gateway;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reply fields follow the app's beans: NewsFlashResponse (NewsFlashBean, NewsDetailBean),
 * MainMessageResponse (MainMessageBean, MainMessageItemBean), BaseResponse, VersionUpdateResult,
 * SiteInfoBean / SiteInfoResponse.
 */
public final class MainEndpoints {

    static final String MTW = "mtwgateway/mtwApi/mtw/";

    private MainEndpoints() {
    }

    public static void register(Gateway gateway) {
        Store store = gateway.store();

        // the package the version record offers, served for the app's download
        if (store.appVersion != null && store.appVersion.file != null) {
            store.putFile(appFilePath(store.appVersion), "application/vnd.android.package-archive",
                    ("stand-in package of ydrm " + store.appVersion.version + "\n").getBytes(StandardCharsets.UTF_8));
        }

        // NewsFlashResponse: the user's notices, newest first, pageNum (from 1) of pageSize;
        // read ("0"/"1") keeps only unread/read ones when sent
        gateway.register(MTW + "noticeMsgList", req -> {
            Store.User user = req.user();
            String read = req.param("read");
            int pageNum = Math.max(1, req.intParam("pageNum", 1));
            int pageSize = req.intParam("pageSize", 10);
            if (pageSize <= 0) {
                pageSize = 10;
            }
            List<Map<String, Object>> all = new ArrayList<>();
            synchronized (store) {
                for (Store.Notice n : store.noticesOf(user)) {
                    if (read != null && !read.equals(String.valueOf(n.isread))) {
                        continue;
                    }
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("id", n.id);
                    item.put("isread", n.isread);
                    item.put("json_url", n.json_url == null ? new JsonObject() : n.json_url);
                    item.put("content", n.content);
                    item.put("createtime", n.createtime);
                    all.add(item);
                }
            }
            int pages = (all.size() + pageSize - 1) / pageSize;
            int from = Math.min(all.size(), (pageNum - 1) * pageSize);
            int to = Math.min(all.size(), from + pageSize);
            return Reply.ok()
                    .with("list", new ArrayList<>(all.subList(from, to)))
                    .with("pages", pages)
                    .with("pageNum", pageNum);
        });

        // MainMessageResponse: the message categories (seed.json's keys and names, in its order),
        // each with the titles it holds for the user, latest first, and their count
        gateway.register(MTW + "notice", req -> {
            Store.User user = req.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Category c : store.messageCategories) {
                List<Map<String, Object>> items = new ArrayList<>();
                for (String title : titles(store, c.key, user)) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("title", title);
                    items.add(item);
                }
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("key", c.key);
                bean.put("name", c.name);
                bean.put("num", items.size());
                bean.put("isSelect", true);
                bean.put("list", items);
                list.add(bean);
            }
            return Reply.ok().with("list", list);
        });

        gateway.register(MTW + "read", req -> {
            Store.User user = req.user();
            String id = req.required("id");
            synchronized (store) {
                for (Store.Notice n : store.noticesOf(user)) {
                    if (id.equals(n.id)) {
                        n.isread = 1;
                        return Reply.ok();
                    }
                }
            }
            throw new GatewayError(404, "消息不存在");
        });

        gateway.register(MTW + "allread", req -> {
            Store.User user = req.user();
            synchronized (store) {
                for (Store.Notice n : store.noticesOf(user)) {
                    n.isread = 1;
                }
            }
            return Reply.ok();
        });

        gateway.register(MTW + "allclear", req -> {
            store.removeNoticesOf(req.user());
            return Reply.ok();
        });

        // VersionUpdateResult: isUpdate 1 = up to date, 2 = newer version, 3 = newer version that
        // must be installed; downUrl = the package the gateway serves
        gateway.register("mtwgateway/rmcbConfigApi/appVersion/getVersionUpdate", req -> {
            Store.AppVersion record = store.appVersion;
            if (record == null || compareVersions(req.param("version"), record.version) >= 0) {
                return Reply.status(200, "已是最新版本").with("isUpdate", 1);
            }
            return Reply.ok()
                    .with("isUpdate", record.forceUpdate ? 3 : 2)
                    .with("downUrl", gateway.fileUrl(appFilePath(record)))
                    .with("content", record.content);
        });

        // SiteInfoBean (all fields) / SiteInfoResponse (id): the site of lesseeId, else of the
        // token's user
        gateway.register("mtwgateway/configapi/mtw/config/getNewSiteInfo", req -> {
            String lesseeId = req.param("lesseeId");
            if (lesseeId == null) {
                Store.User user = req.userIfAny();
                lesseeId = user == null ? null : store.lesseeIdOf(user);
            }
            if (lesseeId == null) {
                throw new GatewayError(406, "缺少参数 lesseeId");
            }
            JsonObject site = store.siteOf(lesseeId);
            if (site == null) {
                throw new GatewayError(404, "站点不存在");
            }
            Reply reply = Reply.ok();
            for (Map.Entry<String, com.google.gson.JsonElement> e : site.entrySet()) {
                reply.put(e.getKey(), e.getValue());
            }
            return reply;
        });
    }

    /**
     * What a category holds for the user, from the areas' records: today's clues (线索) and today's
     * topics the user may see (选题); the tasks with an interview plan of the user's not done yet,
     * from today on (采访); the manuscripts waiting for the user's check (审核) and those passed on
     * (传稿) to the user (稿件流转), the latest to come to the user first; the content of the user's
     * site waiting to be published (新媒体快发); the content of the site's media numbers waiting
     * for audit (新媒体号).
     */
    static List<String> titles(Store store, String key, Store.User user) {
        String today = LocalDate.now().toString();
        JsonObject site = store.siteOf(store.lesseeIdOf(user));
        String siteId = site == null ? null : site.get("id").getAsString();
        ClueData clues = store.area("clue-seed.json", ClueData.class);
        TaskEndpoints.TaskData tasks = store.area("task-seed.json", TaskEndpoints.TaskData.class);
        WorkData work = store.area("work-seed.json", WorkData.class);
        LiveData live = store.area("live-seed.json", LiveData.class);
        // {time, title} of each record the category holds
        List<String[]> found = new ArrayList<>();
        switch (key) {
            case "index-clue":
                synchronized (clues) {
                    for (ClueData.Clue c : clues.clues) {
                        if (!c.draft && String.valueOf(c.createtime).startsWith(today)) {
                            found.add(new String[]{c.createtime, c.title});
                        }
                    }
                }
                break;
            case "index-topic":
                synchronized (clues) {
                    for (ClueData.Topic t : clues.topics) {
                        if (ClueEndpoints.canSee(user, t) && String.valueOf(t.createtime).startsWith(today)) {
                            found.add(new String[]{t.createtime, t.title});
                        }
                    }
                }
                break;
            case "index-plan":
                synchronized (tasks) {
                    for (TaskEndpoints.Task task : tasks.tasks) {
                        task.plans.stream()
                                .filter(p -> user.id.equals(p.executorId) && !"2".equals(p.state)
                                        && p.times != null && p.times.compareTo(today) >= 0)
                                .map(p -> p.times).min(String::compareTo)
                                .ifPresent(times -> found.add(new String[]{times, task.name}));
                    }
                }
                break;
            case "index-trial":
            case "index-flow":
                synchronized (work) {
                    for (WorkData.Manuscript m : work.manuscripts) {
                        if (key.equals("index-trial") ? AuditEndpoints.waitsFor(user, m) : m.remind.contains(user.id)) {
                            found.add(new String[]{cameAt(work, m, user), m.title});
                        }
                    }
                }
                break;
            case "index-fast":
                synchronized (work) {
                    for (WorkData.Content c : work.contents) {
                        if (siteId != null && siteId.equals(c.siteId) && (c.state == 2 || c.state == 5)) {
                            found.add(new String[]{c.createtime, c.title});
                        }
                    }
                }
                break;
            case "index-media":
                synchronized (live) {
                    for (LiveData.MediaContent c : live.mediaContents) {
                        LiveData.Media m = live.media(c.mediaId);
                        if (m != null && siteId != null && siteId.equals(m.siteId) && c.ischeck == 0) {
                            found.add(new String[]{c.createtime, c.title});
                        }
                    }
                }
                break;
            default:
                break;
        }
        // the latest first; the interviews, the nearest first
        Comparator<String[]> byTime = Comparator.comparing(f -> String.valueOf(f[0]));
        found.sort(key.equals("index-plan") ? byTime : byTime.reversed());
        List<String> titles = new ArrayList<>();
        found.forEach(f -> titles.add(f[1]));
        return titles;
    }

    /** When the manuscript last came to the user: the last step of its flow to them, else its submit time. */
    private static String cameAt(WorkData data, WorkData.Manuscript m, Store.User user) {
        String at = String.valueOf(m.submittime);
        for (WorkData.FlowRecord r : data.flowRecords) {
            if (r.manuscriptId.equals(m.id) && user.id.equals(r.toUserId) && r.time.compareTo(at) > 0) {
                at = r.time;
            }
        }
        return at;
    }

    private static String appFilePath(Store.AppVersion record) {
        return Gateway.FILES + "app/" + record.file;
    }

    /** Compares dotted versions number by number ("1.0.10" > "1.0.9"); null or "" is lowest. */
    static int compareVersions(String a, String b) {
        String[] x = a == null || a.trim().isEmpty() ? new String[0] : a.trim().split("\\D+");
        String[] y = b == null || b.trim().isEmpty() ? new String[0] : b.trim().split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return x.length == 0 && y.length > 0 ? -1 : 0;
    }
}
