/* A stand-in for the newsroom API gateway, which can't be had here: the instant-messaging area (contacts and their departments, top contacts, team tasks with their IM teams and resources, command-center call time). */
package com.solmelio.gateway;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The IM screens' paths (ImDao, and WorKDao's organisation list). A user's IM account is the
 * user's id, so the contacts' accid is their id. Records: im-seed.json ({@link ImData}); team
 * manuscripts are the work area's manuscripts whose topicId is the task's id.
 */
public final class ImEndpoints {

    static final String GROUP = "mtwgateway/rmcbGroupApi/center/";

    private final Gateway gateway;
    private final Store store;
    private final ImData data;

    private ImEndpoints(Gateway gateway) {
        this.gateway = gateway;
        this.store = gateway.store();
        this.data = store.area("im-seed.json", ImData.class);
    }

    public static void register(Gateway gateway) {
        new ImEndpoints(gateway).registerAll();
    }

    private void registerAll() {
        // GetOrgContactsResult: the people of the user's tenant, one group per department
        gateway.register(AccountEndpoints.CENTER + "mail/maliList", req -> {
            Store.User user = req.user();
            String lessee = store.lesseeIdOf(user);
            List<Map<String, Object>> groups = new ArrayList<>();
            synchronized (store) {
                for (Store.Dept dept : store.departments.values()) {
                    if (lessee != null && !lessee.equals(dept.lesseeId)) {
                        continue;
                    }
                    List<Map<String, Object>> people = new ArrayList<>();
                    for (Store.User u : store.users.values()) {
                        if (dept.id.equals(u.deptId)) {
                            people.add(contact(u));
                        }
                    }
                    if (!people.isEmpty()) {
                        Map<String, Object> group = new LinkedHashMap<>();
                        group.put("deptName", dept.name);
                        group.put("list", people);
                        groups.add(group);
                    }
                }
            }
            return Reply.ok().with("list", groups);
        });

        // DepartmentResponse (GET, getDepartList): the address book's departments, {id, name} each,
        // those of maliList's groups in their order (the picker's 部门 tab beside its people)
        gateway.register(AccountEndpoints.CENTER + "mail/showDepts", req -> {
            String lessee = store.lesseeIdOf(req.user());
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (store) {
                for (Store.Dept dept : store.departments.values()) {
                    boolean staffed = store.users.values().stream().anyMatch(u -> dept.id.equals(u.deptId));
                    if ((lessee == null || lessee.equals(dept.lesseeId)) && staffed) {
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("id", dept.id);
                        item.put("name", dept.name);
                        list.add(item);
                    }
                }
            }
            return Reply.ok().with("list", list);
        });

        // ReporterListBean: the top contacts of the user (id), in the order added
        gateway.register(AccountEndpoints.CENTER + "mail/getUserContacts", req -> {
            Store.User self = req.user();
            String id = req.param("id");
            Store.User user = id == null || id.isEmpty() ? self : store.users.get(id);
            if (user == null) {
                throw new GatewayError(404, "用户不存在");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (data) {
                for (String contactId : data.topContacts.getOrDefault(user.id, new ArrayList<>())) {
                    Store.User c = store.users.get(contactId);
                    if (c != null) {
                        list.add(reporter(c));
                    }
                }
            }
            return Reply.ok().with("list", list);
        });

        gateway.register(AccountEndpoints.CENTER + "mail/addUserContacts", req -> {
            Store.User user = req.user();
            Set<String> ids = users(req.param("ids"));
            synchronized (data) {
                List<String> mine = data.topContacts.computeIfAbsent(user.id, k -> new ArrayList<>());
                for (String id : ids) {
                    if (!mine.contains(id)) {
                        mine.add(id);
                    }
                }
            }
            return Reply.status(200, "添加成功");
        });

        gateway.register(AccountEndpoints.CENTER + "mail/delUserContacts", req -> {
            Store.User user = req.user();
            Set<String> ids = ids(req.param("ids"));
            if (ids.isEmpty()) {
                throw new GatewayError(406, "请选择联系人");
            }
            synchronized (data) {
                List<String> mine = data.topContacts.get(user.id);
                if (mine == null || !mine.removeAll(ids)) {
                    throw new GatewayError(404, "不是常用联系人");
                }
            }
            return Reply.status(200, "删除成功");
        });

        // a new team task: name, its charger(s) and executors (ids joined with ",")
        gateway.register(GROUP + "task/saveTask", req -> {
            Store.User user = req.user();
            String name = req.param("name");
            if (name == null || name.trim().isEmpty()) {
                throw new GatewayError(406, "群组名称不能为空");
            }
            Set<String> chargers = users(req.param("chargerId"));
            if (chargers.isEmpty()) {
                throw new GatewayError(406, "负责人不能为空");
            }
            ImData.Task task = new ImData.Task();
            task.name = name.trim();
            task.chargerId = String.join(",", chargers);
            Set<String> members = new LinkedHashSet<>(chargers);
            members.addAll(users(req.param("executors")));
            task.executors.addAll(members);
            task.creatorId = user.id;
            task.createtime = Store.now();
            synchronized (data) {
                task.id = "k" + (++data.lastId);
                data.tasks.add(task);
            }
            return Reply.status(200, "创建成功").with("taskId", task.id);
        });

        // the teams the newsroom's server makes on the IM server for its team tasks, listed for one IM
        // account (accid and its IM token): each named after its task, its owner the first charger, its
        // members the executors, its server extension the task info the app reads (TeamworkTaskInfo)
        gateway.register(GROUP + "task/imTeams", req -> {
            String accid = req.param("accid");
            String token = req.param("token");
            synchronized (store) {
                Store.User user = accid == null ? null : store.users.get(accid);
                if (user == null || token == null || !token.equals(user.imToken)) {
                    throw new GatewayError(403, "IM账号无效");
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (data) {
                for (ImData.Task task : data.tasks) {
                    if (task.executors.contains(accid)) {
                        Map<String, Object> team = new LinkedHashMap<>();
                        team.put("taskId", task.id);
                        team.put("name", task.name);
                        team.put("owner", task.chargerId.split(",")[0]);
                        team.put("members", task.executors);
                        team.put("extServer", new Gson().toJson(Collections.singletonMap("content",
                                Collections.singletonMap("data", Collections.singletonMap("taskId", task.id)))));
                        list.add(team);
                    }
                }
            }
            return Reply.ok().with("list", list);
        });

        gateway.register(GROUP + "task/addTaskExecutor", req -> {
            req.user();
            Set<String> ids = users(req.param("ids"));
            synchronized (data) {
                ImData.Task task = task(req.param("taskId"));
                for (String id : ids) {
                    if (!task.executors.contains(id)) {
                        task.executors.add(id);
                    }
                }
            }
            return Reply.status(200, "添加成功");
        });

        // ManuscriptListResponse: the task's manuscripts (work area manuscripts filed under it)
        gateway.register(GROUP + "resource/manuscriptCmsAndEditorList", req -> {
            req.user();
            String taskId;
            synchronized (data) {
                taskId = task(req.param("taskId")).id;
            }
            WorkData work = store.area("work-seed.json", WorkData.class);
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (work) {
                for (WorkData.Manuscript m : work.manuscripts) {
                    if (taskId.equals(m.topicId)) {
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("id", m.id);
                        item.put("title", m.title);
                        item.put("state", m.state);
                        item.put("type", m.type);
                        item.put("creator", nameOf(m.creatorId));
                        item.put("createtime", m.createtime);
                        item.put("submittime", m.submittime);
                        list.add(item);
                    }
                }
            }
            list.sort((a, b) -> String.valueOf(b.get("createtime")).compareTo(String.valueOf(a.get("createtime"))));
            return Reply.ok().with("list", list).with("pageNum", 1).with("pages", 1).with("total", list.size());
        });

        // ImSourceListResponse: the task's resources, newest first, paged by pageNum/pageSize
        gateway.register(GROUP + "resource/attachList", req -> {
            req.user();
            List<Map<String, Object>> all = new ArrayList<>();
            synchronized (data) {
                String taskId = task(req.param("taskId")).id;
                for (ImData.Resource r : data.resources) {
                    if (taskId.equals(r.taskId)) {
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("id", r.id);
                        item.put("type", r.type);
                        item.put("name", r.name);
                        item.put("title", r.title);
                        item.put("path", r.path);
                        item.put("cover", r.cover);
                        item.put("userName", nameOf(r.userId));
                        item.put("createtime", r.createtime);
                        all.add(item);
                    }
                }
            }
            all.sort((a, b) -> String.valueOf(b.get("createtime")).compareTo(String.valueOf(a.get("createtime"))));
            int pageNum = Math.max(1, req.intParam("pageNum", 1));
            int pageSize = req.intParam("pageSize", 10);
            if (pageSize <= 0) {
                pageSize = 10;
            }
            int from = Math.min(all.size(), (pageNum - 1) * pageSize);
            int to = Math.min(all.size(), from + pageSize);
            return Reply.ok().with("list", new ArrayList<>(all.subList(from, to)))
                    .with("pageNum", pageNum).with("pages", (all.size() + pageSize - 1) / pageSize);
        });

        // files uploaded under a task: stored and served by the gateway, listed by attachList
        gateway.register(GROUP + "resource/uploadTaskResource", req -> {
            Store.User user = req.user();
            List<Request.Upload> parts = req.fileLists.getOrDefault("files", new ArrayList<>());
            if (parts.isEmpty()) {
                throw new GatewayError(406, "请选择文件");
            }
            synchronized (data) {
                String taskId = task(req.param("taskId")).id;
                for (Request.Upload part : parts) {
                    String name = part.fileName == null ? "file" : part.fileName;
                    String path = Gateway.FILES + "im/" + store.randomHex(8) + "/" + name;
                    store.putFile(path, part.contentType, part.bytes);
                    ImData.Resource r = new ImData.Resource();
                    r.id = "r" + (++data.lastId);
                    r.taskId = taskId;
                    r.type = typeOf(name);
                    r.name = name;
                    int dot = name.lastIndexOf('.');
                    r.title = dot > 0 ? name.substring(0, dot) : name;
                    r.path = gateway.fileUrl(path);
                    r.cover = r.type == 0 ? r.path : "";
                    r.userId = user.id;
                    r.createtime = Store.now();
                    data.resources.add(r);
                }
            }
            return Reply.status(200, "上传成功");
        });

        // ResidueTimeResponse: the user's call minutes left with the command center.
        // flag 1: enough, 3: five minutes or less, 2: none left; type is the call type asked (1 audio, 2 video)
        gateway.register("mtwgateway/mtwApi/communication/residueTime", req -> {
            Store.User user = req.user();
            int type = req.intParam("type", 1);
            int minutes;
            synchronized (data) {
                minutes = data.callMinutes.getOrDefault(user.id, 0);
            }
            int flag = minutes <= 0 ? 2 : minutes <= 5 ? 3 : 1;
            Map<String, Object> imUser = new LinkedHashMap<>();
            imUser.put("accid", data.commandCenter);
            return Reply.ok().with("residueTime", String.valueOf(Math.max(0, minutes)))
                    .with("prompt", flag == 1 ? "" : "剩余通话时长" + Math.max(0, minutes) + "分钟")
                    .with("flag", flag).with("type", String.valueOf(type)).with("imUser", imUser);
        });
    }

    private Map<String, Object> contact(Store.User u) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", u.id);
        c.put("uid", u.id);
        c.put("userId", u.id);
        c.put("username", u.userName);
        c.put("userName", u.userName);
        c.put("accid", u.id);
        c.put("headimg", u.headimg);
        c.put("isReporter", u.isReporter);
        return c;
    }

    private Map<String, Object> reporter(Store.User u) {
        Store.Dept dept = store.deptOf(u);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", u.id);
        r.put("accid", u.id);
        r.put("username", u.userName);
        r.put("headimg", u.headimg);
        r.put("telephone", u.telephone);
        r.put("deptName", dept == null ? null : dept.name);
        return r;
    }

    /** The task of id; 404 when there is none. Called holding data's lock. */
    private ImData.Task task(String id) throws GatewayError {
        ImData.Task task = id == null ? null : data.task(id);
        if (task == null) {
            throw new GatewayError(404, "协同任务不存在");
        }
        return task;
    }

    /** The user ids of a "," list; 404 when one names no user. */
    private Set<String> users(String ids) throws GatewayError {
        Set<String> set = ids(ids);
        synchronized (store) {
            for (String id : set) {
                if (!store.users.containsKey(id)) {
                    throw new GatewayError(404, "用户不存在");
                }
            }
        }
        return set;
    }

    private static Set<String> ids(String ids) {
        Set<String> set = new LinkedHashSet<>();
        if (ids != null) {
            for (String id : ids.split(",")) {
                if (!id.trim().isEmpty()) {
                    set.add(id.trim());
                }
            }
        }
        return set;
    }

    private String nameOf(String userId) {
        synchronized (store) {
            Store.User u = userId == null ? null : store.users.get(userId);
            return u == null ? null : u.userName;
        }
    }

    private static int typeOf(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.matches(".*\\.(jpg|jpeg|png|gif|bmp|webp)$")) {
            return 0;
        }
        if (n.matches(".*\\.(mp4|3gp|mov|avi|mkv)$")) {
            return 1;
        }
        if (n.matches(".*\\.(mp3|aac|amr|wav|m4a)$")) {
            return 2;
        }
        return 3;
    }

}
