/* A stand-in for the newsroom API gateway, which can't be had here: the clue pool's and the topics' endpoints
 * (WorKDao): clue types and sources, the clue list (filter, keyword, pages), detail, delete, the edit form
 * (jumpAddAndEdit), attachment upload and delete, save; the topic list, detail, edit form, save, check,
 * delete, a topic's interview tasks, the departments to pick from. */
package com.solmelio.gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Reply fields follow the app's beans: ClueTypesResponse (ClueTypeBean), ClueListResponse (ClueBean),
 * ClueDetailResponse (ClueDetailBean, ClueAttachBean, ClueDeptBean), ClueAttachResponse, BaseResponse.
 * The records are {@link ClueData}'s.
 */
public final class ClueEndpoints {

    static final String CLUE = "mtwgateway/rmcbPlanApi/clue/";
    static final String TOPICS = "mtwgateway/rmcbPlanApi/topics/";
    static final String[] TOPIC_STATES = {"", "草稿", "待审核", "已通过", "已驳回"};

    private final Gateway gateway;
    private final Store store;
    private final ClueData data;

    private ClueEndpoints(Gateway gateway) {
        this.gateway = gateway;
        this.store = gateway.store();
        this.data = store.area("clue-seed.json", ClueData.class);
    }

    public static void register(Gateway gateway) {
        new ClueEndpoints(gateway).registerAll();
    }

    private void registerAll() {
        registerClues();
        registerTopics();
    }

    private void registerClues() {
        gateway.register(CLUE + "planClueTypes", req -> {
            req.user();
            synchronized (data) {
                return Reply.ok().with("list", data.types).with("sourceList", data.sources);
            }
        });

        // newest first; tag "my": the user's own; type key, source name, state, significance,
        // occurtime between begin and end, keyWord in the title or content; paged by pageNum/pageSize
        gateway.register(CLUE + "clueList", req -> {
            Store.User user = req.user();
            String tag = req.param("tag");
            String type = req.param("type");
            String source = req.param("source");
            int state = req.intParam("state", -1);
            int significance = req.intParam("significance", -1);
            String begin = req.param("begin");
            String end = req.param("end");
            String key = req.param("keyWord");
            int pageNum = Math.max(1, req.intParam("pageNum", 1));
            int pageSize = req.intParam("pageSize", 10);
            if (pageSize <= 0) {
                pageSize = 10;
            }
            List<Map<String, Object>> found = new ArrayList<>();
            synchronized (data) {
                List<ClueData.Clue> sorted = new ArrayList<>(data.clues);
                sorted.sort((a, b) -> String.valueOf(b.createtime).compareTo(String.valueOf(a.createtime)));
                for (ClueData.Clue c : sorted) {
                    if (c.draft
                            || ("my".equals(tag) && !user.id.equals(c.creatorId))
                            || (type != null && !type.equals(c.type))
                            || (source != null && !source.equals(c.sourceName))
                            || (state > -1 && (data.topicsOf(c.id) > 0 ? 1 : 0) != state)
                            || (significance > 0 && c.significance != significance)
                            || (begin != null && String.valueOf(c.occurtime).compareTo(begin) < 0)
                            || (end != null && String.valueOf(c.occurtime).compareTo(end) > 0)
                            || (key != null && !contains(c.title, key) && !contains(c.content, key))) {
                        continue;
                    }
                    found.add(item(c));
                }
            }
            int pages = (found.size() + pageSize - 1) / pageSize;
            int from = Math.min(found.size(), (pageNum - 1) * pageSize);
            int to = Math.min(found.size(), from + pageSize);
            return Reply.ok().with("list", new ArrayList<>(found.subList(from, to)))
                    .with("pageNum", pageNum).with("pages", pages).with("total", found.size());
        });

        gateway.register(CLUE + "clueDetail", req -> {
            req.user();
            synchronized (data) {
                ClueData.Clue c = find(req.required("clueId"));
                Map<String, Object> clue = detail(c);
                clue.put("type", data.typeName(c.type));
                return Reply.ok().with("clue", clue);
            }
        });

        // clueIds "c1,c2": only the writer deletes a clue
        gateway.register(CLUE + "deleClue", req -> {
            Store.User user = req.user();
            String[] ids = req.required("clueIds").split(",");
            synchronized (data) {
                List<ClueData.Clue> gone = new ArrayList<>();
                for (String id : ids) {
                    ClueData.Clue c = find(id.trim());
                    if (!user.id.equals(c.creatorId)) {
                        throw new GatewayError(406, "只能删除自己的线索");
                    }
                    gone.add(c);
                }
                data.clues.removeAll(gone);
            }
            return Reply.status(200, "删除成功");
        });

        // the edit form: the clue (a new one gets its id reserved here, so attachments can be
        // uploaded before it is saved), the types and the sources to pick from
        gateway.register(CLUE + "jumpAddAndEdit", req -> {
            Store.User user = req.user();
            String id = req.param("clueId");
            synchronized (data) {
                ClueData.Clue c;
                if (id == null) {
                    c = new ClueData.Clue();
                    c.id = data.newId("c");
                    c.creatorId = user.id;
                    c.type = data.types.isEmpty() ? null : data.types.get(0).key;
                    c.draft = true;
                    data.clues.add(c);
                } else {
                    c = find(id);
                }
                List<Map<String, Object>> sources = new ArrayList<>();
                for (ClueData.Kind k : data.sources) {
                    Map<String, Object> s = new LinkedHashMap<>();
                    s.put("id", k.key);
                    s.put("name", k.name);
                    sources.add(s);
                }
                return Reply.ok().with("clue", detail(c)).with("clueType", data.types).with("source", sources);
            }
        });

        // files under "files", all of one type (1 picture, 2 audio, 3 video, 4 file), to clueId
        gateway.register(CLUE + "upload", req -> {
            req.user();
            int type = req.intParam("type", 1);
            List<Request.Upload> parts = req.fileLists.getOrDefault("files", new ArrayList<>());
            if (parts.isEmpty()) {
                throw new GatewayError(406, "请选择文件");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (data) {
                ClueData.Clue c = find(req.required("clueId"));
                for (Request.Upload part : parts) {
                    ClueData.Attach a = new ClueData.Attach();
                    a.id = data.newId("ca");
                    a.type = type;
                    a.path = storeFile(part);
                    c.attaches.add(a);
                    list.add(attach(a));
                }
            }
            return Reply.status(200, "上传成功").with("list", list);
        });

        gateway.register(CLUE + "delAttach", req -> {
            req.user();
            String id = req.required("attachIds");
            synchronized (data) {
                for (ClueData.Clue c : data.clues) {
                    if (c.attaches.removeIf(a -> a.id.equals(id))) {
                        return Reply.status(200, "删除成功");
                    }
                }
            }
            throw new GatewayError(406, "附件不存在");
        });

        // a title is needed; with an id the clue (or the new one reserved) is updated
        gateway.register(CLUE + "saveClue", req -> {
            Store.User user = req.user();
            String title = req.required("title");
            String id = req.param("id");
            synchronized (data) {
                ClueData.Clue c;
                if (id == null) {
                    c = new ClueData.Clue();
                    c.id = data.newId("c");
                    c.creatorId = user.id;
                    data.clues.add(c);
                } else {
                    c = find(id);
                }
                c.title = title;
                c.content = req.param("content");
                c.sourceName = req.param("sourceName");
                c.occurtime = req.param("occurtime");
                if (req.param("type") != null) {
                    c.type = req.param("type");
                }
                c.significance = req.intParam("significance", c.significance);
                c.address = req.param("address");
                c.lat = req.param("lat");
                c.lng = req.param("lng");
                if (c.draft || c.createtime == null) {
                    c.createtime = Store.now();
                }
                c.draft = false;
            }
            return Reply.status(200, "保存成功");
        });
    }

    private void registerTopics() {
        // newest first, the ones the user may see (shared, own, in charge, or of the user's department);
        // type (1, 2; -1 all), status (a state's name), begin/end against the topic's begin time
        // ("yyyy-MM-dd" or "yyyy/MM/dd"), keyword in the title; paged by pageNum/pageSize
        gateway.register(TOPICS + "topicsList", req -> {
            Store.User user = req.user();
            int type = req.intParam("type", -1);
            String status = req.param("status");
            String begin = req.param("begin") == null ? null : req.param("begin").replace('/', '-');
            String end = req.param("end") == null ? null : req.param("end").replace('/', '-');
            String key = req.param("keyword");
            int pageNum = Math.max(1, req.intParam("pageNum", 1));
            int pageSize = req.intParam("pageSize", 10);
            if (pageSize <= 0) {
                pageSize = 10;
            }
            List<Map<String, Object>> found = new ArrayList<>();
            synchronized (data) {
                List<ClueData.Topic> sorted = new ArrayList<>(data.topics);
                sorted.sort((a, b) -> String.valueOf(b.createtime).compareTo(String.valueOf(a.createtime)));
                for (ClueData.Topic t : sorted) {
                    if (!canSee(user, t)
                            || (type > 0 && t.type != type)
                            || (status != null && !status.equals(TOPIC_STATES[t.state]))
                            || (begin != null && String.valueOf(t.begintime).compareTo(begin) < 0)
                            || (end != null && String.valueOf(t.begintime).compareTo(end) > 0)
                            || (key != null && !contains(t.title, key))) {
                        continue;
                    }
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", t.id);
                    m.put("title", t.title);
                    m.put("begintime", t.begintime);
                    m.put("endtime", t.endtime);
                    m.put("topicsType", t.type == 1 ? "部门选题" : "个人选题");
                    m.put("topicsState", TOPIC_STATES[t.state]);
                    found.add(m);
                }
            }
            int pages = (found.size() + pageSize - 1) / pageSize;
            int from = Math.min(found.size(), (pageNum - 1) * pageSize);
            int to = Math.min(found.size(), from + pageSize);
            return Reply.ok().with("list", new ArrayList<>(found.subList(from, to)))
                    .with("pageNum", pageNum).with("pages", pages).with("total", found.size());
        });

        // TopicBaseBean: the topic and what the user may do with it
        gateway.register(TOPICS + "detail", req -> {
            Store.User user = req.user();
            synchronized (data) {
                ClueData.Topic t = topic(req.required("id"), user);
                Map<String, Object> m = topicFields(t);
                m.put("creatorId", t.creatorId);
                m.put("createtime", t.createtime);
                m.put("clueId", String.join(",", t.clueIds));
                m.put("topicsState", TOPIC_STATES[t.state]);
                m.put("type", t.type);
                m.put("state", t.state);
                return Reply.ok().with("topics", m).with("state", t.state)
                        .with("canEdit", canEdit(user, t)).with("canCheck", canCheck(user, t)).with("canDel", canDel(user, t));
            }
        });

        // the edit form (TopicInfoResponse): the topic (a new one, linked to clueId when given), its
        // clues, the people who may be its reporters
        gateway.register(TOPICS + "jumpAddAndEdit", req -> {
            Store.User user = req.user();
            String id = req.param("id");
            synchronized (data) {
                ClueData.Topic t;
                if (id == null) {
                    t = new ClueData.Topic();
                    t.chargerId = user.id;
                    t.chargerName = user.userName;
                    t.deptId = user.deptId;
                    Store.Dept dept = store.deptOf(user);
                    t.deptName = dept == null ? null : dept.name;
                    String clueId = req.param("clueId");
                    if (clueId != null) {
                        ClueData.Clue c = find(clueId);
                        t.clueIds.add(c.id);
                        t.title = c.title;
                    }
                } else {
                    t = topic(id, user);
                }
                Map<String, Object> m = topicFields(t);
                List<Map<String, Object>> clues = new ArrayList<>();
                for (String clueId : t.clueIds) {
                    ClueData.Clue c = data.clue(clueId);
                    if (c != null) {
                        Map<String, Object> cm = new LinkedHashMap<>();
                        cm.put("clueId", c.id);
                        cm.put("title", c.title);
                        clues.add(cm);
                    }
                }
                m.put("topicsClues", clues);
                List<Map<String, Object>> reporters = new ArrayList<>();
                for (Store.User u : store.users.values()) {
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("userId", u.id);
                    r.put("userName", u.userName);
                    r.put("isReporter", u.isReporter);
                    reporters.add(r);
                }
                return Reply.ok().with("topics", m).with("reporter", reporters).with("canEdit", id == null || canEdit(user, t))
                        .with("canDel", id != null && canDel(user, t)).with("canCheck", id != null && canCheck(user, t));
            }
        });

        // state 1 saves a draft, 2 submits it for checking; param (TaskBean JSON) carries the linked clues
        // ("clue": [{"clueId"}]) and, for a topic with interviews, the plans, which become its interview task
        gateway.register(TOPICS + "saveTopics", req -> {
            Store.User user = req.user();
            String title = req.required("title");
            String id = req.param("id");
            JsonObject param = new JsonObject();
            if (req.param("param") != null) {
                JsonElement e = JsonParser.parseString(req.param("param"));
                if (e.isJsonObject()) {
                    param = e.getAsJsonObject();
                }
            }
            synchronized (data) {
                ClueData.Topic t;
                if (id == null) {
                    t = new ClueData.Topic();
                    t.id = data.newId("t");
                    t.creatorId = user.id;
                    t.createtime = Store.now();
                    data.topics.add(t);
                } else {
                    t = topic(id, user);
                    if (!canEdit(user, t)) {
                        throw new GatewayError(406, "该选题不能编辑");
                    }
                }
                t.title = title;
                t.description = req.param("description");
                t.deptId = req.param("deptId");
                t.deptName = req.param("deptName");
                t.chargerId = req.param("chargerId");
                t.chargerName = req.param("chargerName");
                t.begintime = req.param("begintime");
                t.endtime = req.param("endtime");
                t.type = req.intParam("type", t.type);
                t.isShare = req.intParam("isShare", t.isShare);
                t.isTask = req.intParam("isTask", t.isTask);
                t.state = req.intParam("state", 1) == 2 ? 2 : 1;
                if (param.has("clue") && param.get("clue").isJsonArray()) {
                    t.clueIds.clear();
                    for (JsonElement c : param.getAsJsonArray("clue")) {
                        String clueId = c.isJsonObject() && c.getAsJsonObject().has("clueId")
                                ? c.getAsJsonObject().get("clueId").getAsString() : null;
                        if (clueId != null && data.clue(clueId) != null && !t.clueIds.contains(clueId)) {
                            t.clueIds.add(clueId);
                        }
                    }
                }
                if (t.isTask == 1 && param.has("plans") && param.get("plans").isJsonArray()
                        && param.getAsJsonArray("plans").size() > 0) {
                    savePlans(user, t, param.getAsJsonArray("plans"));
                }
            }
            return Reply.status(200, "保存成功");
        });

        // id, state 3 (通过) or 4 (驳回), opinion: a reporter admin checks a submitted topic
        gateway.register(TOPICS + "doCheck", req -> {
            Store.User user = req.user();
            int state = req.intParam("state", 0);
            if (state != 3 && state != 4) {
                throw new GatewayError(406, "审核结果无效");
            }
            synchronized (data) {
                ClueData.Topic t = topic(req.required("id"), user);
                if (!canCheck(user, t)) {
                    throw new GatewayError(406, "无权审核该选题");
                }
                t.state = state;
                t.opinion = req.param("opinion");
            }
            return Reply.status(200, state == 3 ? "审核通过" : "已驳回");
        });

        gateway.register(TOPICS + "delTopics", req -> {
            Store.User user = req.user();
            synchronized (data) {
                ClueData.Topic t = topic(req.required("id"), user);
                if (!canDel(user, t)) {
                    throw new GatewayError(406, "只能删除自己的选题");
                }
                data.topics.remove(t);
            }
            return Reply.status(200, "删除成功");
        });

        // TopicInterviewBean: the interview tasks of topic id (the task records' of that topic)
        gateway.register(TOPICS + "topicsTaskList", req -> {
            Store.User user = req.user();
            String id = req.required("id");
            List<Map<String, Object>> list = new ArrayList<>();
            TaskEndpoints.TaskData tasks = store.area("task-seed.json", TaskEndpoints.TaskData.class);
            synchronized (data) {
                topic(id, user);
            }
            synchronized (tasks) {
                for (TaskEndpoints.Task task : tasks.tasks) {
                    if (!id.equals(task.topicId)) {
                        continue;
                    }
                    List<Map<String, Object>> plans = new ArrayList<>();
                    for (TaskEndpoints.Plan p : task.plans) {
                        Store.User u = store.users.get(p.executorId);
                        Map<String, Object> pm = new LinkedHashMap<>();
                        pm.put("id", p.id);
                        pm.put("taskId", task.id);
                        pm.put("content", p.content);
                        pm.put("executorId", p.executorId);
                        pm.put("executor", u == null ? "" : u.userName);
                        pm.put("times", p.times);
                        pm.put("state", p.state);
                        pm.put("needCar", p.needCar);
                        pm.put("trafficWay", p.trafficWay);
                        pm.put("createtime", p.createtime);
                        plans.add(pm);
                    }
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", task.id);
                    m.put("name", task.name);
                    m.put("topicId", task.topicId);
                    m.put("topicTitle", task.topicTitle);
                    m.put("listPlan", plans);
                    list.add(m);
                }
            }
            return Reply.ok().with("list", list).with("pageNum", 1).with("pages", 1).with("total", list.size())
                    .with("isAdmin", user.isReporterAdmin == 1);
        });

        // WorkDeptReponse: the departments a topic may belong to
        gateway.register("mtwgateway/rmcbPlanApi/pub/allDept", req -> {
            req.user();
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (store) {
                for (Store.Dept d : store.departments.values()) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", d.id);
                    m.put("name", d.name);
                    list.add(m);
                }
            }
            return Reply.ok().with("list", list);
        });
    }

    /** The topic's plans become (or replace) its interview task in the task records. */
    private void savePlans(Store.User user, ClueData.Topic t, JsonArray plans) {
        TaskEndpoints.TaskData tasks = store.area("task-seed.json", TaskEndpoints.TaskData.class);
        synchronized (tasks) {
            TaskEndpoints.Task task = null;
            for (TaskEndpoints.Task k : tasks.tasks) {
                if (t.id.equals(k.topicId)) {
                    task = k;
                }
            }
            if (task == null) {
                task = new TaskEndpoints.Task();
                task.id = "k" + (++tasks.seq);
                task.creatorId = user.id;
                task.createtime = Store.now();
                task.topicId = t.id;
                tasks.tasks.add(task);
            }
            task.name = t.title;
            task.topicTitle = t.title;
            task.plans.clear();
            for (JsonElement e : plans) {
                JsonObject o = e.getAsJsonObject();
                TaskEndpoints.Plan p = new TaskEndpoints.Plan();
                p.id = "p" + (++tasks.seq);
                p.executorId = str(o, "executorId");
                p.content = str(o, "content");
                p.times = str(o, "times");
                p.needCar = str(o, "needCar");
                p.trafficWay = str(o, "trafficWay");
                p.createtime = Store.now();
                task.plans.add(p);
            }
        }
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    private ClueData.Topic topic(String id, Store.User user) throws GatewayError {
        ClueData.Topic t = data.topic(id);
        if (t == null || !canSee(user, t)) {
            throw new GatewayError(406, "选题不存在");
        }
        return t;
    }

    private Map<String, Object> topicFields(ClueData.Topic t) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", t.id);
        m.put("title", t.title);
        m.put("topicsType", t.type == 1 ? "部门选题" : "个人选题");
        m.put("deptId", t.deptId);
        m.put("deptName", t.deptName);
        m.put("isTask", t.isTask);
        m.put("chargerId", t.chargerId);
        m.put("chargerName", t.chargerName);
        m.put("begintime", t.begintime);
        m.put("endtime", t.endtime);
        m.put("isShare", t.isShare);
        m.put("description", t.description);
        m.put("interviewPlanVo", new ArrayList<>());
        return m;
    }

    static boolean canSee(Store.User user, ClueData.Topic t) {
        return t.isShare == 1 || user.id.equals(t.creatorId) || user.id.equals(t.chargerId)
                || (user.deptId != null && user.deptId.equals(t.deptId)) || user.isReporterAdmin == 1;
    }

    /** the writer, while it is a draft or was sent back */
    private static boolean canEdit(Store.User user, ClueData.Topic t) {
        return user.id.equals(t.creatorId) && (t.state == 1 || t.state == 4);
    }

    /** a reporter admin, while it waits to be checked */
    private static boolean canCheck(Store.User user, ClueData.Topic t) {
        return user.isReporterAdmin == 1 && t.state == 2;
    }

    private static boolean canDel(Store.User user, ClueData.Topic t) {
        return user.id.equals(t.creatorId) || user.isReporterAdmin == 1;
    }

    private ClueData.Clue find(String id) throws GatewayError {
        ClueData.Clue c = data.clue(id);
        if (c == null) {
            throw new GatewayError(406, "线索不存在");
        }
        return c;
    }

    private Map<String, Object> item(ClueData.Clue c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("clueId", c.id);
        m.put("title", c.title);
        m.put("occurtime", c.occurtime);
        m.put("sourceName", c.sourceName);
        m.put("type", data.typeName(c.type));
        int topics = data.topicsOf(c.id);
        m.put("topicsCount", topics);
        m.put("significance", c.significance);
        m.put("state", topics > 0 ? 1 : 0);
        m.put("stateName", topics > 0 ? "已报题" : "未报题");
        return m;
    }

    private Map<String, Object> detail(ClueData.Clue c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("title", c.title);
        m.put("createtime", c.createtime);
        m.put("type", c.type);
        m.put("content", c.content == null ? "" : c.content);
        m.put("address", c.address);
        m.put("lat", c.lat);
        m.put("lng", c.lng);
        m.put("occurtime", c.occurtime);
        m.put("significance", c.significance);
        m.put("sourceName", c.sourceName);
        List<Map<String, Object>> attaches = new ArrayList<>();
        for (ClueData.Attach a : c.attaches) {
            attaches.add(attach(a));
        }
        m.put("attaches", attaches);
        return m;
    }

    private Map<String, Object> attach(ClueData.Attach a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id);
        m.put("type", a.type);
        m.put("cover", gateway.fileUrl(Gateway.FILES + a.path));
        return m;
    }

    private String storeFile(Request.Upload part) {
        String name = part.fileName == null ? "" : part.fileName;
        int dot = name.lastIndexOf('.');
        String ext = dot >= 0 ? name.substring(dot).toLowerCase(Locale.ROOT) : "";
        String path = "clue/" + store.randomHex(12) + ext;
        store.putFile(Gateway.FILES + path, part.contentType, part.bytes);
        return path;
    }

    private static boolean contains(String text, String key) {
        return text != null && text.contains(key);
    }

}
