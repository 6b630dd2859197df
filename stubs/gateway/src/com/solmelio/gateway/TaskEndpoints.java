/* A stand-in for the newsroom API gateway, which can't be had here: interview tasks and their plans
 * (rmcbPlanApi center/task), the reporter and person lists, reporters' positions on the map (WorKDao). */
package com.solmelio.gateway;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reply fields follow the app's TaskListReponse / TaskBean, ReporterPlansResponse /
 * ReporterInterviewBean, InterviewBean, TaskDetailBean, InterviewDetailReponse and ReporterListBean.
 * A plan's times is "yyyy-MM-dd HH:mm:ss"; lists filter by the day part against begin/end.
 */
public final class TaskEndpoints {

    static final String TASK = "mtwgateway/rmcbPlanApi/center/task/";

    /** The shape of task-seed.json. */
    public static class TaskData {
        public List<Task> tasks = new ArrayList<>();
        /** reporters' last reported positions, given to those who have reported none yet */
        public List<Position> positions = new ArrayList<>();
        public long seq = 2000;
    }

    public static class Task {
        public String id;
        public String name;
        public String creatorId;
        public String topicId;
        public String topicTitle;
        public String createtime;
        public List<Plan> plans = new ArrayList<>();
    }

    public static class Position {
        public String userId;
        public String latitude;
        public String longitude;
        public String addr;
    }

    public static class Plan {
        public String id;
        public String executorId;
        public String content;
        /** seed only: days from the start, and the hour */
        public int day;
        public String at;
        public String times;
        public String needCar;
        public String trafficWay;
        /** 0 未开始, 1 执行中, 2 已完成 */
        public String state = "0";
        public int readed;
        public String createtime;
    }

    private final Gateway gateway;
    private final Store store;
    private final TaskData data;

    private TaskEndpoints(Gateway gateway) {
        this.gateway = gateway;
        this.store = gateway.store();
        this.data = store.area("task-seed.json", TaskData.class);
        synchronized (store) {
            for (Position p : data.positions) {
                Store.User u = store.users.get(p.userId);
                if (u != null && u.latitude == null) {
                    u.latitude = p.latitude;
                    u.longitude = p.longitude;
                    u.addr = p.addr;
                }
            }
        }
        synchronized (data) {
            for (Task task : data.tasks) {
                for (Plan plan : task.plans) {
                    if (plan.times == null) {
                        plan.times = LocalDate.now().plusDays(plan.day) + " " + plan.at + ":00";
                    }
                }
            }
        }
    }

    public static void register(Gateway gateway) {
        new TaskEndpoints(gateway).registerAll();
    }

    private void registerAll() {
        // TaskListReponse: the tasks the user created or has a plan in, with a plan in begin..end
        gateway.register(TASK + "interviewTaskList", req -> {
            Store.User user = req.user();
            List<Object> list = new ArrayList<>();
            synchronized (data) {
                for (Task task : data.tasks) {
                    if (!user.id.equals(task.creatorId) && !hasExecutor(task, user.id)) {
                        continue;
                    }
                    if (plansIn(task.plans, req).isEmpty()) {
                        continue;
                    }
                    list.add(taskBean(task, user));
                }
            }
            return page(req, list).with("admin", isAdmin(user));
        });

        // ReporterPlansResponse: each reporter with their plans in begin..end (记者安排)
        gateway.register(TASK + "reportPlanList", req -> {
            Store.User user = req.user();
            List<Object> list = new ArrayList<>();
            synchronized (data) {
                for (Store.User reporter : reporters(user)) {
                    List<Map<String, Object>> plans = new ArrayList<>();
                    for (Task task : data.tasks) {
                        for (Plan plan : plansIn(task.plans, req)) {
                            if (reporter.id.equals(plan.executorId)) {
                                plans.add(planBean(task, plan, user));
                            }
                        }
                    }
                    if (plans.isEmpty()) {
                        continue;
                    }
                    Map<String, Object> r = person(reporter);
                    r.put("planList", plans);
                    r.put("listPlan", plans);
                    list.add(r);
                }
            }
            return page(req, list).with("admin", isAdmin(user));
        });

        // ReporterPlansResponse: the user's own plans in begin..end, one entry per task (预约采访)
        gateway.register(TASK + "myPlanList", req -> {
            Store.User user = req.user();
            List<Object> list = new ArrayList<>();
            synchronized (data) {
                for (Task task : data.tasks) {
                    List<Map<String, Object>> plans = new ArrayList<>();
                    for (Plan plan : plansIn(task.plans, req)) {
                        if (user.id.equals(plan.executorId)) {
                            plans.add(planBean(task, plan, user));
                        }
                    }
                    if (plans.isEmpty()) {
                        continue;
                    }
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("id", task.id);
                    r.put("name", task.name);
                    r.put("listPlan", plans);
                    r.put("planList", plans);
                    list.add(r);
                }
            }
            return page(req, list).with("admin", isAdmin(user));
        });

        // the plan's own reporter receives it: read, and 执行中
        gateway.register(TASK + "confirmReceive", req -> {
            Store.User user = req.user();
            synchronized (data) {
                Plan plan = ownPlan(req.required("id"), user);
                if (plan.readed == 1) {
                    throw new GatewayError(406, "该采访已接收");
                }
                plan.readed = 1;
                plan.state = "1";
            }
            return Reply.status(200, "已接收");
        });

        // the plan's own reporter finishes it (state 2); it must have been received first
        gateway.register(TASK + "editPlanState", req -> {
            Store.User user = req.user();
            synchronized (data) {
                Plan plan = ownPlan(req.required("id"), user);
                if (plan.readed != 1) {
                    throw new GatewayError(406, "请先接收采访");
                }
                if ("2".equals(plan.state)) {
                    throw new GatewayError(406, "该采访已完成");
                }
                plan.state = "2";
            }
            return Reply.status(200, "采访已完成");
        });

        // adds a task (or replaces an existing one's name, topic and plans): name, param = TaskDetailBean JSON
        gateway.register(TASK + "addInterviewTask", req -> {
            Store.User user = req.user();
            String name = req.param("name");
            JsonObject param = new Gson().fromJson(req.required("param"), JsonObject.class);
            JsonArray plans = param.has("plans") && param.get("plans").isJsonArray()
                    ? param.getAsJsonArray("plans") : new JsonArray();
            if (name == null || name.trim().isEmpty()) {
                throw new GatewayError(406, "请输入任务名称");
            }
            if (plans.size() == 0) {
                throw new GatewayError(406, "请添加任务安排");
            }
            synchronized (data) {
                String id = req.param("id");
                Task task = id == null || id.isEmpty() ? null : find(id);
                if (task == null) {
                    task = new Task();
                    task.id = "t" + (++data.seq);
                    task.creatorId = user.id;
                    task.createtime = Store.now();
                    data.tasks.add(0, task);
                } else if (!task.creatorId.equals(user.id)) {
                    throw new GatewayError(406, "只能修改自己发起的任务");
                }
                List<Plan> old = task.plans;
                task.name = name.trim();
                task.topicId = str(param, "topicId");
                task.plans = new ArrayList<>();
                for (JsonElement e : plans) {
                    JsonObject p = e.getAsJsonObject();
                    String executorId = str(p, "executorId");
                    if (executorId == null || !store.users.containsKey(executorId)) {
                        throw new GatewayError(406, "请选择采访人");
                    }
                    Plan plan = null;
                    for (Plan o : old) {
                        if (o.id.equals(str(p, "id"))) {
                            plan = o;
                        }
                    }
                    if (plan == null) {
                        plan = new Plan();
                        plan.id = "p" + (++data.seq);
                        plan.createtime = Store.now();
                    }
                    plan.executorId = executorId;
                    plan.content = str(p, "content");
                    plan.times = str(p, "times");
                    plan.needCar = str(p, "needCar");
                    plan.trafficWay = str(p, "trafficWay");
                    task.plans.add(plan);
                }
            }
            return Reply.status(200, "任务已发起");
        });

        // TaskDetailBean
        gateway.register(TASK + "taskDetail", req -> {
            Store.User user = req.user();
            synchronized (data) {
                Task task = find(req.required("id"));
                if (task == null) {
                    throw new GatewayError(404, "任务不存在");
                }
                List<Object> plans = new ArrayList<>();
                for (Plan plan : task.plans) {
                    plans.add(planBean(task, plan, user));
                }
                return Reply.ok().with("id", task.id).with("name", task.name)
                        .with("topicId", task.topicId).with("plans", plans);
            }
        });

        // InterviewDetailReponse: one plan
        gateway.register(TASK + "planDetail", req -> {
            Store.User user = req.user();
            synchronized (data) {
                String id = req.required("id");
                for (Task task : data.tasks) {
                    for (Plan plan : task.plans) {
                        if (plan.id.equals(id)) {
                            Reply reply = Reply.ok();
                            reply.putAll(planBean(task, plan, user));
                            reply.put("needCar", parseInt(plan.needCar));
                            reply.put("state", parseInt(plan.state));
                            reply.put("isSame", String.valueOf(user.id.equals(plan.executorId)));
                            reply.put("taskName", task.name);
                            reply.put("topicId", task.topicId);
                            reply.put("topicTitle", task.topicTitle);
                            return reply;
                        }
                    }
                }
            }
            throw new GatewayError(404, "采访不存在");
        });

        // the plan's reporter saves its content, time and travel
        gateway.register(TASK + "saveOnePlan", req -> {
            Store.User user = req.user();
            synchronized (data) {
                Plan plan = ownPlan(req.required("id"), user);
                String content = req.param("content");
                if (content != null) {
                    if (content.trim().isEmpty()) {
                        throw new GatewayError(406, "请输入采访说明");
                    }
                    plan.content = content;
                }
                if (req.param("times") != null) {
                    plan.times = req.param("times");
                }
                if (req.param("trafficWay") != null) {
                    plan.trafficWay = req.param("trafficWay");
                    plan.needCar = req.param("needCar");
                }
            }
            return Reply.status(200, "保存成功");
        });

        // the task's creator deletes one plan
        gateway.register(TASK + "delPlan", req -> {
            Store.User user = req.user();
            synchronized (data) {
                String id = req.required("id");
                for (Task task : data.tasks) {
                    for (Plan plan : task.plans) {
                        if (plan.id.equals(id)) {
                            if (!user.id.equals(task.creatorId)) {
                                throw new GatewayError(406, "只能取消自己发起的采访");
                            }
                            task.plans.remove(plan);
                            return Reply.status(200, "已取消采访");
                        }
                    }
                }
            }
            throw new GatewayError(404, "采访不存在");
        });

        // the task's creator deletes the task; not once a plan of it has finished
        gateway.register(TASK + "delPlanTask", req -> {
            Store.User user = req.user();
            synchronized (data) {
                Task task = find(req.required("id"));
                if (task == null) {
                    throw new GatewayError(404, "任务不存在");
                }
                if (!user.id.equals(task.creatorId)) {
                    throw new GatewayError(406, "只能删除自己发起的任务");
                }
                for (Plan plan : task.plans) {
                    if ("2".equals(plan.state)) {
                        throw new GatewayError(406, "任务已有完成的采访，不能删除");
                    }
                }
                data.tasks.remove(task);
            }
            return Reply.status(200, "删除成功");
        });

        // ReporterListBean: the reporters of the user's tenant
        gateway.register("mtwgateway/rmcbPlanApi/task/allReporter", req -> {
            Store.User user = req.user();
            List<Object> list = new ArrayList<>();
            for (Store.User u : reporters(user)) {
                list.add(person(u));
            }
            return Reply.ok().with("list", list);
        });

        // ReporterListBean: everyone of the user's tenant
        gateway.register("mtwgateway/rmcbPlanApi/pub/allUser", req -> {
            Store.User user = req.user();
            List<Object> list = new ArrayList<>();
            for (Store.User u : tenant(user)) {
                list.add(person(u));
            }
            return Reply.ok().with("list", list);
        });

        // ReporterListBean: the tenant's people with a reported position; type 1 (成员) matches the
        // keyword in the name, type 2 (选题) in the name of a task they have a plan in
        gateway.register("mtwgateway/rmcbGroupApi/center/map/reporterPosition", req -> {
            Store.User user = req.user();
            int type = req.intParam("type", 1);
            String keyword = req.param("keyword") == null ? "" : req.param("keyword").trim();
            List<Object> list = new ArrayList<>();
            synchronized (store) {
                for (Store.User u : tenant(user)) {
                    if (u.latitude == null || u.longitude == null) {
                        continue;
                    }
                    if (!keyword.isEmpty() && !matches(u, type, keyword)) {
                        continue;
                    }
                    list.add(person(u));
                }
            }
            return Reply.ok().with("list", list);
        });
    }

    private boolean matches(Store.User u, int type, String keyword) {
        if (type == 2) {
            synchronized (data) {
                for (Task task : data.tasks) {
                    if (task.name != null && task.name.contains(keyword) && hasExecutor(task, u.id)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return u.userName != null && u.userName.contains(keyword);
    }

    // ---- helpers

    private Task find(String id) {
        for (Task task : data.tasks) {
            if (task.id.equals(id)) {
                return task;
            }
        }
        return null;
    }

    /** The plan id, which must be the user's own (its reporter). */
    private Plan ownPlan(String id, Store.User user) throws GatewayError {
        for (Task task : data.tasks) {
            for (Plan plan : task.plans) {
                if (plan.id.equals(id)) {
                    if (!user.id.equals(plan.executorId)) {
                        throw new GatewayError(406, "只能操作自己的采访");
                    }
                    return plan;
                }
            }
        }
        throw new GatewayError(404, "采访不存在");
    }

    private static boolean hasExecutor(Task task, String userId) {
        for (Plan plan : task.plans) {
            if (userId.equals(plan.executorId)) {
                return true;
            }
        }
        return false;
    }

    /** The plans whose day lies in begin..end (either may be empty: no bound). */
    private static List<Plan> plansIn(List<Plan> plans, Request req) {
        String begin = day(req.param("begin"));
        String end = day(req.param("end"));
        List<Plan> in = new ArrayList<>();
        for (Plan plan : plans) {
            String d = day(plan.times);
            if (d.isEmpty() || (!begin.isEmpty() && d.compareTo(begin) < 0) || (!end.isEmpty() && d.compareTo(end) > 0)) {
                continue;
            }
            in.add(plan);
        }
        return in;
    }

    private static String day(String time) {
        return time == null || time.length() < 10 ? "" : time.substring(0, 10);
    }

    private Map<String, Object> taskBean(Task task, Store.User user) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("id", task.id);
        t.put("name", task.name);
        t.put("topicId", task.topicId);
        t.put("topicTitle", task.topicTitle);
        List<Map<String, Object>> plans = new ArrayList<>();
        List<Map<String, Object>> reporters = new ArrayList<>();
        List<String> names = new ArrayList<>();
        String first = null;
        for (Plan plan : task.plans) {
            plans.add(planBean(task, plan, user));
            if (first == null || plan.times.compareTo(first) < 0) {
                first = plan.times;
            }
            Store.User u = store.users.get(plan.executorId);
            if (u != null && !names.contains(u.userName)) {
                names.add(u.userName);
                reporters.add(person(u));
            }
        }
        t.put("reportDate", first);
        t.put("reportName", String.join(";", names));
        t.put("reportList", reporters);
        t.put("plans", plans);
        t.put("listPlan", plans);
        t.put("deleTask", user.id.equals(task.creatorId));
        return t;
    }

    private Map<String, Object> planBean(Task task, Plan plan, Store.User user) {
        Store.User executor = store.users.get(plan.executorId);
        boolean same = user.id.equals(plan.executorId);
        boolean creator = user.id.equals(task.creatorId);
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", plan.id);
        p.put("taskId", task.id);
        p.put("executorId", plan.executorId);
        p.put("executor", executor == null ? "" : executor.userName);
        p.put("content", plan.content);
        p.put("times", plan.times);
        p.put("needCar", plan.needCar);
        p.put("needCars", plan.needCar);
        p.put("trafficWay", plan.trafficWay);
        p.put("state", plan.state);
        p.put("readed", plan.readed);
        p.put("createtime", plan.createtime);
        p.put("isSame", same);
        p.put("canEditor", same && !"2".equals(plan.state));
        p.put("canDel", creator);
        p.put("canFinal", same && plan.readed == 1 && !"2".equals(plan.state));
        return p;
    }

    private Map<String, Object> person(Store.User u) {
        Store.Dept dept = store.deptOf(u);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", u.id);
        r.put("accid", u.id);
        r.put("username", u.userName);
        r.put("headimg", u.headimg);
        r.put("telephone", u.telephone);
        r.put("deptName", dept == null ? "" : dept.name);
        r.put("addr", u.addr);
        if (u.latitude != null && u.longitude != null) {
            // "longitude,latitude", as JournalistMapFragment reads it
            r.put("position", u.longitude + "," + u.latitude);
        }
        return r;
    }

    private List<Store.User> tenant(Store.User user) {
        String lessee = store.lesseeIdOf(user);
        List<Store.User> list = new ArrayList<>();
        synchronized (store) {
            for (Store.User u : store.users.values()) {
                if (lessee == null || lessee.equals(store.lesseeIdOf(u))) {
                    list.add(u);
                }
            }
        }
        return list;
    }

    private List<Store.User> reporters(Store.User user) {
        List<Store.User> list = new ArrayList<>();
        for (Store.User u : tenant(user)) {
            if (u.isReporter == 1) {
                list.add(u);
            }
        }
        return list;
    }

    private static boolean isAdmin(Store.User user) {
        return user.isReporterAdmin == 1;
    }

    /** One page of list (pageNum from 1, pageSize default 10) with pageNum and pages. */
    private static Reply page(Request req, List<Object> list) throws GatewayError {
        int pageNum = Math.max(1, req.intParam("pageNum", 1));
        int pageSize = Math.max(1, req.intParam("pageSize", 10));
        int from = Math.min(list.size(), (pageNum - 1) * pageSize);
        int to = Math.min(list.size(), from + pageSize);
        int pages = Math.max(1, (list.size() + pageSize - 1) / pageSize);
        return Reply.ok().with("list", new ArrayList<>(list.subList(from, to)))
                .with("pageNum", pageNum).with("pages", pages).with("total", list.size());
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    private static int parseInt(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

}
