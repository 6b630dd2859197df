/* A stand-in for the newsroom API gateway, which can't be had here: lives (list, create, change, can-live
 * check, cut off), media numbers and their content (list, detail, audit), the vehicles, and my material
 * library (list, rename, delete). */
package com.solmelio.gateway;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reply fields follow the app's beans: LiveListResponse (ValueBean, LiveDataBean, LiveUrlBean),
 * LiveDetailResponse, CanLiveResponse, NewMediaNumberResponse (NewMediaResponse),
 * NewMediaNumListResponse (NewMediaListResponse), ContentItem, TrafficResponse (TrafficBean),
 * SourceListResponse (SourceInfo), CommonResponse. Lives, media and vehicles are {@link LiveData}'s;
 * the materials are {@link WorkData}'s (uploaded through fileUploadBatch).
 */
public final class LiveEndpoints {

    static final String QUK = "mtwgateway/mtwApi/quk/";
    static final String MP = "mtwgateway/mpapi/server/mp/";
    static final String AVM = "mtwgateway/avmapi/api/avm/";

    private final Gateway gateway;
    private final Store store;
    private final LiveData data;
    private final WorkData work;

    private LiveEndpoints(Gateway gateway) {
        this.gateway = gateway;
        this.store = gateway.store();
        this.data = store.area("live-seed.json", LiveData.class);
        this.work = store.area("work-seed.json", WorkData.class);
    }

    public static void register(Gateway gateway) {
        new LiveEndpoints(gateway).registerAll();
    }

    private void registerAll() {
        // ---- lives

        // LiveListResponse: the lives not yet ended, latest start first, paged by pageNum / pageSize
        gateway.register(QUK + "getActivityList", req -> {
            req.user();
            int pageNum = Math.max(1, req.intParam("pageNum", 1));
            int pageSize = Math.max(1, req.intParam("pageSize", 15));
            List<Map<String, Object>> page = new ArrayList<>();
            int total;
            synchronized (data) {
                List<LiveData.Live> all = new ArrayList<>();
                for (LiveData.Live live : data.lives) {
                    if (live.state != 2) {
                        all.add(live);
                    }
                }
                all.sort((a, b) -> Long.compare(b.startTime, a.startTime));
                total = all.size();
                for (int i = (pageNum - 1) * pageSize; i < Math.min(total, pageNum * pageSize); i++) {
                    page.add(liveItem(all.get(i)));
                }
            }
            Map<String, Object> value = new LinkedHashMap<>();
            value.put("pageIndex", pageNum);
            value.put("pageTotal", (total + pageSize - 1) / pageSize);
            value.put("data", page);
            return Reply.ok().with("value", value);
        });

        // LiveDetailResponse: a reporter's new live of name from startTime to endTime
        gateway.register(QUK + "saveActivity", req -> {
            Store.User user = req.user();
            if (user.isReporter != 1 && user.isReporterAdmin != 1) {
                throw new GatewayError(406, "没有创建直播的权限");
            }
            LiveData.Live live = new LiveData.Live();
            live.userId = user.id;
            setTimes(live, req);
            synchronized (data) {
                live.id = data.newId("lv");
                live.liveCode = "rmt-" + live.id;
                live.createtime = Store.now();
                data.lives.add(0, live);
            }
            return Reply.status(200, "创建成功").with("id", live.id);
        });

        // CommonResponse: its creator changes a live that has not ended
        gateway.register(QUK + "updateActivity", req -> {
            Store.User user = req.user();
            synchronized (data) {
                LiveData.Live live = ownLive(user, req.required("id"));
                if (live.state == 2) {
                    throw new GatewayError(406, "直播已结束，不能修改");
                }
                setTimes(live, req);
            }
            return Reply.status(200, "修改成功");
        });

        // CanLiveResponse: whether the live room can take a push now (not ended, not more than an
        // hour past its end) and whether a push runs in it, with the push address
        gateway.register(QUK + "checkCanLive", req -> {
            req.user();
            synchronized (data) {
                LiveData.Live live = live(req.required("id"));
                boolean can = live.state != 2 && System.currentTimeMillis() < live.endTime + 3600000L;
                Reply reply = Reply.status(200, can ? "可以直播" : "直播已结束");
                reply.putAll(liveItem(live));
                return reply.with("canLive", can).with("isLive", live.state == 1);
            }
        });

        // CommonResponse: their creator ends the lives of id ("lv1" or, for the seats, "lv1,lv2");
        // nothing changes when one of them can't
        gateway.register(QUK + "cutOffLive", req -> {
            Store.User user = req.user();
            synchronized (data) {
                List<LiveData.Live> lives = new ArrayList<>();
                for (String id : req.required("id").split(",")) {
                    LiveData.Live live = live(id.trim());
                    if (!user.id.equals(live.userId)) {
                        throw new GatewayError(406, "只有创建人可以结束直播");
                    }
                    if (live.state == 2) {
                        throw new GatewayError(406, "直播已结束");
                    }
                    lives.add(live);
                }
                for (LiveData.Live live : lives) {
                    live.state = 2;
                }
            }
            return Reply.status(200, "直播已结束");
        });

        // ---- media numbers (媒体号)

        // NewMediaNumberResponse: the media numbers of siteId (else of the user's site)
        gateway.register(MP + "getMediaList", req -> {
            Store.User user = req.user();
            String site = req.param("siteId") != null ? req.param("siteId") : siteIdOf(user);
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (data) {
                for (LiveData.Media m : data.medias) {
                    if (m.siteId.equals(site)) {
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("id", m.id);
                        item.put("name", m.name);
                        item.put("siteId", m.siteId);
                        item.put("description", m.description);
                        item.put("logo", url(m.logo));
                        item.put("contentCount", data.mediaContents.stream().filter(c -> c.mediaId.equals(m.id)).count());
                        list.add(item);
                    }
                }
            }
            return Reply.ok().with("list", list);
        });

        // NewMediaNumListResponse: the content of mediaId (else of every media number of the
        // user's site), newest first, paged by pageNum / pageSize
        gateway.register(MP + "getContentList", req -> {
            Store.User user = req.user();
            String mediaId = req.param("mediaId");
            String site = req.param("siteId") != null ? req.param("siteId") : siteIdOf(user);
            int pageNum = Math.max(1, req.intParam("pageNum", 1));
            int pageSize = Math.max(1, req.intParam("pageSize", 15));
            List<Map<String, Object>> page = new ArrayList<>();
            int total;
            synchronized (data) {
                List<LiveData.MediaContent> all = new ArrayList<>();
                for (LiveData.MediaContent c : data.mediaContents) {
                    LiveData.Media m = data.media(c.mediaId);
                    if (m != null && (mediaId != null ? mediaId.equals(m.id) : m.siteId.equals(site))) {
                        all.add(c);
                    }
                }
                all.sort((a, b) -> b.createtime.compareTo(a.createtime));
                total = all.size();
                for (int i = (pageNum - 1) * pageSize; i < Math.min(total, pageNum * pageSize); i++) {
                    LiveData.MediaContent c = all.get(i);
                    Map<String, Object> item = contentItem(c);
                    item.put("mediaId", c.mediaId);
                    item.put("mediaName", data.media(c.mediaId).name);
                    item.put("mCoverImg", url(c.cover));
                    item.put("mTxt", c.txt);
                    item.put("userName", c.author);
                    page.add(item);
                }
            }
            return Reply.ok().with("pageNum", pageNum).with("pages", (total + pageSize - 1) / pageSize).with("list", page);
        });

        // ContentItem: the media content of contentId
        gateway.register(MP + "getContentInfo", req -> {
            req.user();
            synchronized (data) {
                Reply reply = Reply.ok();
                reply.putAll(contentItem(mediaContent(req.required("contentId"))));
                return reply;
            }
        });

        // CommonResponse: a new-media user (isNewMedia 1) passes the audit of contentId (check true)
        gateway.register(MP + "auditContent", req -> {
            Store.User user = req.user();
            if (user.isNewMedia != 1) {
                throw new GatewayError(406, "没有审核权限");
            }
            synchronized (data) {
                LiveData.MediaContent c = mediaContent(req.required("contentId"));
                if (!"true".equals(req.param("check"))) {
                    throw new GatewayError(406, "缺少参数 check");
                }
                if (c.ischeck == 1) {
                    throw new GatewayError(406, "内容已审核");
                }
                c.ischeck = 1;
                c.checkerId = user.id;
            }
            return Reply.status(200, "审核成功");
        });

        // ---- vehicles: TrafficResponse
        gateway.register("mtwgateway/rmcbPlanApi/pub/trafficway", req -> {
            req.user();
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (data) {
                for (LiveData.Traffic t : data.traffic) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("code", t.code);
                    item.put("name", t.name);
                    list.add(item);
                }
            }
            return Reply.ok().with("list", list);
        });

        // ---- my material library (WorkData's materials)

        // SourceListResponse: the user's materials, newest first, paged by currentPage / pageSize
        gateway.register(AVM + "queryMyMediaListWithoutType", req -> {
            Store.User user = req.user();
            int pageNum = Math.max(1, req.intParam("currentPage", 1));
            int pageSize = Math.max(1, req.intParam("pageSize", 15));
            List<Map<String, Object>> page = new ArrayList<>();
            int total;
            synchronized (work) {
                List<WorkData.Material> mine = new ArrayList<>();
                for (WorkData.Material m : work.materials) {
                    if (user.id.equals(m.userId)) {
                        mine.add(m);
                    }
                }
                total = mine.size();
                for (int i = (pageNum - 1) * pageSize; i < Math.min(total, pageNum * pageSize); i++) {
                    WorkData.Material m = mine.get(i);
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("id", m.id);
                    item.put("type", m.type);
                    item.put("title", m.title);
                    item.put("url", url(m.path));
                    item.put("thumbnail", m.type == 0 ? url(m.path) : "");
                    item.put("txt", m.txt);
                    item.put("fileSize", m.fileSize);
                    item.put("createtime", m.createtime);
                    page.add(item);
                }
            }
            return Reply.ok().with("pageNum", pageNum).with("pages", (total + pageSize - 1) / pageSize).with("list", page);
        });

        // CommonResponse: the user's material resourceId gets the title name
        gateway.register(AVM + "updateMaterial", req -> {
            Store.User user = req.user();
            String name = req.param("name");
            if (name == null || name.trim().isEmpty()) {
                throw new GatewayError(406, "文件名不能为空");
            }
            synchronized (work) {
                ownMaterial(user, req.required("resourceId")).title = name.trim();
            }
            return Reply.status(200, "重命名成功");
        });

        // CommonResponse: the user's material resourceId is removed
        gateway.register(AVM + "delete", req -> {
            Store.User user = req.user();
            synchronized (work) {
                work.materials.remove(ownMaterial(user, req.required("resourceId")));
            }
            return Reply.status(200, "删除成功");
        });
    }

    // ---- helpers

    private LiveData.Live live(String id) throws GatewayError {
        LiveData.Live live = data.live(id);
        if (live == null) {
            throw new GatewayError(404, "直播不存在");
        }
        return live;
    }

    private LiveData.Live ownLive(Store.User user, String id) throws GatewayError {
        LiveData.Live live = live(id);
        if (!user.id.equals(live.userId)) {
            throw new GatewayError(406, "只能修改自己创建的直播");
        }
        return live;
    }

    /** name, startTime and endTime ("yyyy-MM-dd HH:mm:ss") of the request onto live. */
    private static void setTimes(LiveData.Live live, Request req) throws GatewayError {
        String name = req.param("name");
        if (name == null || name.trim().isEmpty()) {
            throw new GatewayError(406, "请输入直播标题");
        }
        if (name.trim().length() > 30) {
            throw new GatewayError(406, "直播标题不能超过30个字");
        }
        long start = time(req.required("startTime"));
        long end = time(req.required("endTime"));
        if (end <= start) {
            throw new GatewayError(406, "结束时间必须晚于开始时间");
        }
        live.name = name.trim();
        live.startTime = start;
        live.endTime = end;
    }

    private static long time(String text) throws GatewayError {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime();
        } catch (ParseException e) {
            throw new GatewayError(406, "时间格式不对：" + text);
        }
    }

    private Map<String, Object> liveItem(LiveData.Live live) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", live.id);
        item.put("outAccount", live.userId);
        item.put("name", live.name);
        item.put("state", live.state);
        item.put("startTime", live.startTime);
        item.put("endTime", live.endTime);
        item.put("liveCode", live.liveCode);
        item.put("switchOpen", live.switchOpen);
        item.put("live", live.state == 1);
        Store.User creator = store.users.get(live.userId);
        item.put("userName", creator == null ? "" : creator.userName);
        Map<String, Object> urls = new LinkedHashMap<>();
        String host = gateway.baseUrl().replaceAll("^https?://", "").replaceAll("/.*$", "");
        urls.put("pushUrl", "rtmp://" + host + "/live/" + live.liveCode);
        urls.put("rtmpUrl", "rtmp://" + host + "/live/" + live.liveCode);
        urls.put("playUrl", gateway.baseUrl() + "live/" + live.liveCode + ".m3u8");
        urls.put("hlsUrl", gateway.baseUrl() + "live/" + live.liveCode + ".m3u8");
        item.put("urlGroup", urls);
        item.put("multiLives", new ArrayList<>());
        return item;
    }

    private LiveData.MediaContent mediaContent(String id) throws GatewayError {
        LiveData.MediaContent c = data.mediaContent(id);
        if (c == null) {
            throw new GatewayError(404, "内容不存在");
        }
        return c;
    }

    private Map<String, Object> contentItem(LiveData.MediaContent c) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", c.id);
        item.put("title", c.title);
        item.put("description", c.description);
        item.put("txt", c.txt);
        item.put("author", c.author);
        item.put("contentType", c.contentType);
        item.put("createtime", c.createtime);
        item.put("ischeck", c.ischeck);
        return item;
    }

    private WorkData.Material ownMaterial(Store.User user, String id) throws GatewayError {
        for (WorkData.Material m : work.materials) {
            if (m.id.equals(id) && user.id.equals(m.userId)) {
                return m;
            }
        }
        throw new GatewayError(404, "素材不存在");
    }

    private String siteIdOf(Store.User user) {
        com.google.gson.JsonObject site = store.siteOf(store.lesseeIdOf(user));
        return site == null ? null : site.get("id").getAsString();
    }

    private String url(String path) {
        if (path == null || path.isEmpty()) {
            return "";
        }
        return path.startsWith("http") ? path : gateway.fileUrl(Gateway.FILES + path);
    }

}
