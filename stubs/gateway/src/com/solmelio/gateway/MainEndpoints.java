/* A stand-in for the newsroom API gateway, which can't be had here: the home screen's endpoints (MainDao):
 * notices (news flash) with paging, read one / read all / clear all, the message categories, the
 * app version check; and the site info. */
package com.solmelio.gateway;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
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

        // MainMessageResponse: the message categories, each with its count and latest titles
        gateway.register(MTW + "notice", req -> {
            req.user();
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (store) {
                for (Store.Category c : store.messageCategories) {
                    List<Map<String, Object>> items = new ArrayList<>();
                    for (String title : c.titles) {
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
