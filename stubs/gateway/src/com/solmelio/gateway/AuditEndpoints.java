/* A stand-in for the newsroom API gateway, which can't be had here: the audit and flow of manuscripts (WorKDao):
 * the manuscripts waiting for my check, check (pass / final / reject), recall, cancel final, the check persons,
 * give back and its persons, the circulation list, a manuscript's flow, transmit (传稿), issue (签发) to channel
 * columns and the issue record, revoke, share with departments, and the CMS trial (check persons, send to
 * check, refuse, a content's flow). */
package com.solmelio.gateway;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Reply fields follow the app's beans: CheckManusResponse (CheckManusBean), ManusListReponse
 * (ManusItemBean), ReporterListBean (ReporterBean), DiffchannelsResponse (DiffchannelInfo),
 * CommonResponse / BaseResponse. The manuscripts are {@link WorkData}'s (state 0 初稿, 1 待审核,
 * 2 审核中, 3 终审, 4 退回); each action leaves a {@link WorkData.FlowRecord}.
 */
public final class AuditEndpoints {

    static final String EDITOR = "mtwgateway/rmcbEditorApi/manuscript/";
    static final String DIS = "mtwgateway/dis/server/";
    static final String DIS_API = "mtwgateway/dis/api/";
    static final String CMS = "mtwgateway/mtwApi/mtw/content/";
    static final String CONFIG = "mtwgateway/configapi/mtw/config/";

    /** doCheck's type: 0 退回作者 (with a reason), 1 通过并送下一审核人, 2 终审通过 */
    static final int CHECK_REJECT = 0;
    static final int CHECK_PASS = 1;
    static final int CHECK_FINAL = 2;

    private final Gateway gateway;
    private final Store store;
    private final WorkData data;

    private AuditEndpoints(Gateway gateway) {
        this.gateway = gateway;
        this.store = gateway.store();
        this.data = store.area("work-seed.json", WorkData.class);
    }

    public static void register(Gateway gateway) {
        new AuditEndpoints(gateway).registerAll();
    }

    private void registerAll() {
        registerFlow();
        registerShare();
        registerCmsTrial();
        // CheckManusResponse: the manuscripts waiting for the user's check, newest submit first,
        // keyword in the title, paged by pageNum / pageSize
        gateway.register(EDITOR + "myAudit", req -> {
            Store.User user = req.user();
            String keyword = req.param("keyword");
            List<Map<String, Object>> all = new ArrayList<>();
            synchronized (data) {
                for (WorkData.Manuscript m : sorted()) {
                    if (waitsFor(user, m) && matches(keyword, m.title)) {
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("id", m.id);
                        item.put("title", m.title);
                        item.put("state", m.state);
                        item.put("submittime", m.submittime);
                        item.put("creator", userName(m.creatorId));
                        item.put("deptname", deptName(m.deptId));
                        item.put("auditflowList", new ArrayList<>(m.auditflowList));
                        all.add(item);
                    }
                }
            }
            return page(req, all);
        });

        // ManusListReponse: the circulation list, the manuscripts in flow that the user wrote or
        // took a step of
        gateway.register(EDITOR + "flowManuscriptList", req -> {
            Store.User user = req.user();
            String keyword = req.param("keyword");
            List<Map<String, Object>> all = new ArrayList<>();
            synchronized (data) {
                for (WorkData.Manuscript m : sorted()) {
                    if (m.state != 0 && tookPart(user, m) && matches(keyword, m.title)) {
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("id", m.id);
                        item.put("manuscriptId", m.id);
                        item.put("title", m.title);
                        item.put("state", m.state);
                        item.put("type", m.type);
                        item.put("creator", userName(m.creatorId));
                        item.put("deptName", deptName(m.deptId));
                        item.put("submittime", m.submittime);
                        item.put("createtime", m.createtime);
                        item.put("finalOne", m.finalOne);
                        item.put("opinion", m.opinion);
                        item.put("auditflowList", new ArrayList<>(m.auditflowList));
                        all.add(item);
                    }
                }
            }
            return page(req, all);
        });

        // ReporterListBean: who may check next, the users of the tenant but the user
        gateway.register(EDITOR + "auditUserList", req -> {
            Store.User user = req.user();
            List<Map<String, Object>> list = new ArrayList<>();
            String lessee = store.lesseeIdOf(user);
            synchronized (store) {
                for (Store.User u : store.users.values()) {
                    if (!u.id.equals(user.id) && (lessee == null || lessee.equals(store.lesseeIdOf(u)))) {
                        list.add(reporter(u));
                    }
                }
            }
            return Reply.ok().with("list", list);
        });

        // BaseResponse: the checker passes (type 1, to nextAuditorId), passes finally (type 2,
        // an administrator) or returns it to its writer (type 0, with the reason in opinion)
        gateway.register(EDITOR + "doCheck", req -> {
            Store.User user = req.user();
            int type = req.intParam("type", -1);
            String opinion = req.param("opinion");
            synchronized (data) {
                WorkData.Manuscript m = manuscript(req.required("id"));
                if (!waitsFor(user, m)) {
                    throw new GatewayError(406, "该稿件不在您的待审核中");
                }
                if (type == CHECK_PASS) {
                    String next = req.param("nextAuditorId");
                    if (next == null || next.isEmpty() || !store.users.containsKey(next)) {
                        throw new GatewayError(406, "请选择审核人");
                    }
                    if (next.equals(user.id)) {
                        throw new GatewayError(406, "不能送给自己审核");
                    }
                    m.state = 2;
                    m.nextAuditorId = next;
                    m.auditflowList.add(userName(next));
                    record(m, user, "通过", next, opinion);
                } else if (type == CHECK_FINAL) {
                    if (user.isReporterAdmin != 1) {
                        throw new GatewayError(406, "无终审权限");
                    }
                    m.state = 3;
                    m.nextAuditorId = null;
                    m.finalOne = user.userName;
                    m.publishtime = Store.now();
                    record(m, user, "终审", null, opinion);
                } else if (type == CHECK_REJECT) {
                    if (opinion == null || opinion.trim().isEmpty()) {
                        throw new GatewayError(406, "请输入退回原因");
                    }
                    m.state = 4;
                    m.nextAuditorId = null;
                    record(m, user, "退回", m.creatorId, opinion);
                } else {
                    throw new GatewayError(406, "审核类型不正确");
                }
                m.opinion = opinion;
            }
            return Reply.ok().with("msg", "审核成功");
        });

        // BaseResponse: the writer takes back a manuscript no one has checked yet
        gateway.register(EDITOR + "cancleCheck", req -> {
            Store.User user = req.user();
            synchronized (data) {
                WorkData.Manuscript m = manuscript(req.required("id"));
                if (!user.id.equals(m.creatorId) || (m.state != 1 && m.state != 5)) {
                    throw new GatewayError(406, "该稿件不能撤回");
                }
                m.state = 0;
                m.nextAuditorId = null;
                record(m, user, "撤回", null, null);
            }
            return Reply.ok().with("msg", "撤回成功");
        });

        // BaseResponse: an administrator cancels a final check; the manuscript goes back to the
        // checker chosen, with the reason
        gateway.register(EDITOR + "cancelFinal", req -> {
            Store.User user = req.user();
            String next = req.param("nextauditorId");
            String opinion = req.param("opinion");
            synchronized (data) {
                WorkData.Manuscript m = manuscript(req.required("id"));
                if (m.state != 3 || user.isReporterAdmin != 1) {
                    throw new GatewayError(406, "该稿件不能取消终审");
                }
                if (next == null || next.isEmpty() || !store.users.containsKey(next)) {
                    throw new GatewayError(406, "请选择审核人");
                }
                if (opinion == null || opinion.trim().isEmpty()) {
                    throw new GatewayError(406, "请输入取消终审的原因");
                }
                m.state = 2;
                m.nextAuditorId = next;
                m.finalOne = null;
                m.opinion = opinion;
                m.auditflowList.add(userName(next));
                record(m, user, "取消终审", next, opinion);
            }
            return Reply.ok().with("msg", "取消终审成功");
        });

        // ReporterListBean: whom the checker may give the manuscript back to, its writer and those
        // who checked it before
        gateway.register(EDITOR + "basicUsers", req -> {
            Store.User user = req.user();
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (data) {
                WorkData.Manuscript m = manuscript(req.required("manusId"));
                for (String id : giveBackPersons(m)) {
                    Store.User u = store.users.get(id);
                    if (u != null && !u.id.equals(user.id)) {
                        list.add(reporter(u));
                    }
                }
            }
            return Reply.ok().with("list", list);
        });

        // BaseResponse: the checker gives it back to nextId: to its writer it is returned (退回),
        // to an earlier checker it waits for their check again
        gateway.register(EDITOR + "giveBack", req -> {
            Store.User user = req.user();
            String next = req.param("nextId");
            String opinion = req.param("opinion");
            synchronized (data) {
                WorkData.Manuscript m = manuscript(req.required("manusId"));
                if (!waitsFor(user, m)) {
                    throw new GatewayError(406, "该稿件不在您的待审核中");
                }
                if (next == null || !giveBackPersons(m).contains(next) || next.equals(user.id)) {
                    throw new GatewayError(406, "请选择退回人员");
                }
                if (next.equals(m.creatorId)) {
                    m.state = 4;
                    m.nextAuditorId = null;
                } else {
                    m.state = 2;
                    m.nextAuditorId = next;
                    m.auditflowList.add(userName(next));
                }
                m.opinion = opinion;
                record(m, user, "退回", next, opinion);
            }
            return Reply.ok().with("msg", "退回成功");
        });

        // DiffchannelsResponse: the channels the manuscript (sourceId) is published in
        gateway.register(DIS + "diffchannels", req -> {
            req.user();
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (data) {
                WorkData.Manuscript m = manuscript(req.required("sourceId"));
                for (String id : m.issued) {
                    WorkData.Channel c = data.channel(id);
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("channelId", id);
                    item.put("channelName", c == null ? id : c.name);
                    list.add(item);
                }
            }
            return Reply.ok().with("list", list);
        });

        // CommonResponse: takes the manuscript (sourceId) out of the channels in channelIds
        // ("a,b"), which must be ones it is published in
        gateway.register(DIS + "revoke", req -> {
            Store.User user = req.user();
            synchronized (data) {
                WorkData.Manuscript m = manuscript(req.required("sourceId"));
                Set<String> ids = new LinkedHashSet<>();
                for (String id : String.valueOf(req.param("channelIds")).split(",")) {
                    if (m.issued.contains(id.trim())) {
                        ids.add(id.trim());
                    }
                }
                if (ids.isEmpty()) {
                    throw new GatewayError(406, "请选择要撤稿的频道");
                }
                if (!user.id.equals(m.creatorId) && user.isReporterAdmin != 1) {
                    throw new GatewayError(406, "无撤稿权限");
                }
                m.issued.removeAll(ids);
                record(m, user, "撤稿", null, String.join(",", ids));
            }
            return Reply.ok().with("msg", "撤稿成功");
        });
    }

    private void registerFlow() {
        // PassOnResponse: one manuscript's flow (id), oldest first; cid tells the step's kind:
        // distribution (签发 / 撤稿, with the columns in tablename) or reditor (with the opinion)
        gateway.register(EDITOR + "OperationsList", req -> {
            req.user();
            String id = req.required("id");
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (data) {
                manuscript(id);
                for (WorkData.FlowRecord r : data.flowRecords) {
                    if (r.manuscriptId.equals(id)) {
                        Map<String, Object> item = new LinkedHashMap<>();
                        boolean distribution = "签发".equals(r.action) || "撤稿".equals(r.action);
                        item.put("cid", distribution ? "distribution" : "reditor");
                        item.put("operation", r.toUserId == null ? r.action : r.action + " → " + userName(r.toUserId));
                        item.put("operator", userName(r.userId));
                        item.put("operationtime", r.time);
                        if (distribution) {
                            item.put("tablename", columnNames(r.opinion));
                        } else {
                            item.put("opinion", r.opinion);
                        }
                        list.add(item);
                    }
                }
            }
            return Reply.ok().with("list", list);
        });

        // CommonResponse: 传稿, the manuscript (id) goes to the receivers (receiveIds "u1,u2") and
        // the members of the departments (deptIds); it shows in their @我的稿件
        gateway.register(EDITOR + "addTransmit", req -> {
            Store.User user = req.user();
            Set<String> receivers = new LinkedHashSet<>();
            for (String id : String.valueOf(req.param("receiveIds")).split(",")) {
                if (store.users.containsKey(id.trim())) {
                    receivers.add(id.trim());
                }
            }
            for (String dept : String.valueOf(req.param("deptIds")).split(",")) {
                for (Store.User u : store.users.values()) {
                    if (dept.trim().equals(u.deptId)) {
                        receivers.add(u.id);
                    }
                }
            }
            receivers.remove(user.id);
            if (receivers.isEmpty()) {
                throw new GatewayError(406, "请选择传稿人员");
            }
            synchronized (data) {
                WorkData.Manuscript m = manuscript(req.required("id"));
                for (String id : receivers) {
                    if (!m.remind.contains(id)) {
                        m.remind.add(id);
                    }
                    record(m, user, "传稿", id, req.param("opinion"));
                }
            }
            return Reply.ok().with("msg", "传稿成功");
        });

        // IssueChannelResponse: the top channels of the user's site that take the content type
        // (contentType; empty or 0 = any), keyword in the name
        gateway.register(DIS_API + "getAvailableChannelList", req -> {
            Store.User user = req.user();
            int type = parseInt(req.param("contentType"));
            String keyword = req.param("keyword");
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (data) {
                for (WorkData.Channel c : data.channels) {
                    if ((type == 0 || c.contentTypes.isEmpty() || c.contentTypes.contains(type))
                            && (c.users.isEmpty() || c.users.contains(user.id)) && matches(keyword, c.name)) {
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("id", c.id);
                        item.put("name", c.name);
                        list.add(item);
                    }
                }
            }
            return Reply.ok().with("list", list);
        });

        // IssueCloumnResponse: the columns (sub channels) of channelId
        gateway.register(DIS_API + "queryCloumnsByUser", req -> {
            req.user();
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (data) {
                WorkData.Channel c = data.channel(req.required("channelId"));
                if (c == null) {
                    throw new GatewayError(404, "频道不存在");
                }
                for (WorkData.Channel col : c.children) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("id", col.id);
                    item.put("pid", c.id);
                    item.put("name", col.name);
                    list.add(item);
                }
            }
            return Reply.ok().with("list", list);
        });

        // CommonResponse: 签发, a finally checked manuscript (manuscriptId) goes into the columns
        // (columnIds "a,b") of the channel (channelId)
        gateway.register(EDITOR + "manuscriptSign", req -> {
            Store.User user = req.user();
            synchronized (data) {
                WorkData.Manuscript m = manuscript(req.required("manuscriptId"));
                if (m.state != 3) {
                    throw new GatewayError(406, "稿件未终审，不能签发");
                }
                WorkData.Channel channel = data.channel(req.required("channelId"));
                List<String> columns = new ArrayList<>();
                for (String id : String.valueOf(req.param("columnIds")).split(",")) {
                    WorkData.Channel col = data.channel(id.trim());
                    if (col != null && channel != null && channel.children.contains(col)) {
                        columns.add(col.id);
                    }
                }
                if (columns.isEmpty()) {
                    throw new GatewayError(406, "请选择栏目");
                }
                for (String id : columns) {
                    if (!m.issued.contains(id)) {
                        m.issued.add(id);
                    }
                }
                record(m, user, "签发", null, String.join(",", columns));
            }
            return Reply.ok().with("msg", "签发成功");
        });

        // DispenseRecordResponse: the manuscript's (sourceId) issue history, newest first, one row
        // a column: status 0 签发, 2 撤回; the ones seeded as published count as issued at its
        // publish time by its final checker
        gateway.register(DIS_API + "dispenseRecord", req -> {
            req.user();
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (data) {
                WorkData.Manuscript m = manuscript(req.required("sourceId"));
                Set<String> recorded = new LinkedHashSet<>();
                for (WorkData.FlowRecord r : data.flowRecords) {
                    if (r.manuscriptId.equals(m.id) && ("签发".equals(r.action) || "撤稿".equals(r.action))) {
                        for (String id : r.opinion.split(",")) {
                            list.add(0, dispense(id, "撤稿".equals(r.action) ? 2 : 0, userName(r.userId), r.time));
                            recorded.add(id);
                        }
                    }
                }
                for (String id : m.issued) {
                    if (!recorded.contains(id)) {
                        list.add(dispense(id, 0, m.finalOne, m.publishtime));
                    }
                }
            }
            return Reply.ok().with("list", list);
        });
    }

    private Map<String, Object> dispense(String columnId, int status, String creator, String time) {
        WorkData.Channel col = data.channel(columnId);
        WorkData.Channel parent = parentOf(columnId);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", columnId);
        item.put("status", status);
        item.put("name", parent == null ? null : parent.name);
        item.put("columnName", col == null ? columnId : col.name);
        item.put("creator", creator);
        item.put("time", time);
        return item;
    }

    private String columnNames(String ids) {
        List<String> names = new ArrayList<>();
        for (String id : String.valueOf(ids).split(",")) {
            WorkData.Channel c = data.channel(id);
            names.add(c == null ? id : c.name);
        }
        return String.join(",", names);
    }

    private void registerShare() {
        // ShareResponse: whom the manuscript (manuscriptId) can be shared with, the departments of
        // the user's tenant; checked = shared with already
        gateway.register(EDITOR + "shareTaskList", req -> {
            Store.User user = req.user();
            String lessee = store.lesseeIdOf(user);
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (data) {
                WorkData.Manuscript m = manuscript(req.required("manuscriptId"));
                synchronized (store) {
                    for (Store.Dept d : store.departments.values()) {
                        if (lessee == null || lessee.equals(d.lesseeId)) {
                            Map<String, Object> item = new LinkedHashMap<>();
                            item.put("id", d.id);
                            item.put("name", d.name);
                            item.put("checked", m.shared.contains(d.id));
                            list.add(item);
                        }
                    }
                }
            }
            return Reply.ok().with("list", list);
        });

        // BaseResponse: shares the manuscript (manuscriptId) with the department (deptId)
        gateway.register(EDITOR + "addShare", req -> {
            Store.User user = req.user();
            String dept = req.required("deptId");
            if (!store.departments.containsKey(dept)) {
                throw new GatewayError(406, "请选择共享部门");
            }
            synchronized (data) {
                WorkData.Manuscript m = manuscript(req.required("manuscriptId"));
                if (m.shared.contains(dept)) {
                    throw new GatewayError(406, "已共享给该部门");
                }
                m.shared.add(dept);
                record(m, user, "共享", null, deptName(dept));
            }
            return Reply.ok().with("msg", "共享成功");
        });
    }

    private void registerCmsTrial() {
        // CmsCheckListResponse: who may check content of the site (siteId) / channel, the users
        // of the tenant but the user
        gateway.register(CONFIG + "getUserListByAccessCode", req -> {
            Store.User user = req.user();
            String lessee = store.lesseeIdOf(user);
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (store) {
                for (Store.User u : store.users.values()) {
                    if (!u.id.equals(user.id) && (lessee == null || lessee.equals(store.lesseeIdOf(u)))) {
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("id", u.id);
                        item.put("name", u.userName);
                        item.put("headImg", u.headimg);
                        list.add(item);
                    }
                }
            }
            return Reply.ok().with("list", list);
        });

        // BaseResponse: 送审, content waiting for check (2) or in check (5) by its writer or its
        // checker goes to the checker chosen (reviewerIds, the first)
        gateway.register(CMS + "contentReview", req -> {
            Store.User user = req.user();
            String reviewer = String.valueOf(req.param("reviewerIds")).split(",")[0].trim();
            if (!store.users.containsKey(reviewer)) {
                throw new GatewayError(406, "请选择审核人");
            }
            synchronized (data) {
                WorkData.Content c = content(req.required("contentId"));
                if ((c.state != 2 && c.state != 5) || !(user.id.equals(c.userId) || user.id.equals(c.reviewerId))) {
                    throw new GatewayError(406, "该内容不能送审");
                }
                c.state = 5;
                c.reviewerId = reviewer;
                contentRecord(c, user, "送审 → " + userName(reviewer), null);
            }
            return Reply.ok().with("msg", "送审成功");
        });

        // CommonResponse: the checker (or an administrator) refuses content in check, with the
        // reason; it goes back to its writer as a draft
        gateway.register(CMS + "refuseCheckContent", req -> {
            Store.User user = req.user();
            String opinion = req.param("opinion");
            if (opinion == null || opinion.trim().isEmpty()) {
                throw new GatewayError(406, "请输入拒绝原因");
            }
            synchronized (data) {
                WorkData.Content c = content(req.required("contentId"));
                if ((c.state != 2 && c.state != 5) || !(user.id.equals(c.reviewerId) || user.isReporterAdmin == 1)) {
                    throw new GatewayError(406, "该内容不能拒绝");
                }
                c.state = 1;
                c.reviewerId = null;
                contentRecord(c, user, "拒绝", opinion);
            }
            return Reply.ok().with("msg", "已拒绝");
        });

        // CmsPassOnResponse: the content's (contentId) flow, oldest first
        gateway.register("mtwgateway/contentapi/mtw/content/getCirculationRecordByContentId", req -> {
            req.user();
            String id = req.required("contentId");
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (data) {
                content(id);
                for (WorkData.FlowRecord r : data.flowRecords) {
                    if (r.manuscriptId.equals(id)) {
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("id", id);
                        item.put("operation", r.action);
                        item.put("operator", userName(r.userId));
                        item.put("operationTime", r.time);
                        item.put("opinion", r.opinion);
                        list.add(item);
                    }
                }
            }
            return Reply.ok().with("list", list);
        });
    }

    private WorkData.Content content(String id) throws GatewayError {
        WorkData.Content c = data.content(id);
        if (c == null) {
            throw new GatewayError(404, "内容不存在");
        }
        return c;
    }

    /** A step of a CMS content's flow, kept with the manuscripts' (its id in manuscriptId). */
    private void contentRecord(WorkData.Content c, Store.User user, String action, String opinion) {
        WorkData.FlowRecord r = new WorkData.FlowRecord();
        r.manuscriptId = c.id;
        r.userId = user.id;
        r.action = action;
        r.opinion = opinion;
        r.time = Store.now();
        data.flowRecords.add(r);
    }

    private WorkData.Channel parentOf(String id) {
        for (WorkData.Channel c : data.channels) {
            for (WorkData.Channel col : c.children) {
                if (col.id.equals(id)) {
                    return c;
                }
            }
        }
        return null;
    }

    private static int parseInt(String s) {
        try {
            return s == null || s.trim().isEmpty() ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private List<WorkData.Manuscript> sorted() {
        List<WorkData.Manuscript> list = new ArrayList<>(data.manuscripts);
        list.sort(Comparator.comparing((WorkData.Manuscript m) -> String.valueOf(m.submittime)).reversed());
        return list;
    }

    static boolean waitsFor(Store.User user, WorkData.Manuscript m) {
        return user.id.equals(m.nextAuditorId) && (m.state == 1 || m.state == 2 || m.state == 5);
    }

    private boolean tookPart(Store.User user, WorkData.Manuscript m) {
        if (user.id.equals(m.creatorId) || user.id.equals(m.nextAuditorId)
                || m.auditflowList.contains(user.userName)) {
            return true;
        }
        for (WorkData.FlowRecord r : data.flowRecords) {
            if (r.manuscriptId.equals(m.id) && (user.id.equals(r.userId) || user.id.equals(r.toUserId))) {
                return true;
            }
        }
        return false;
    }

    /** The writer, then everyone named in its flow or who took a step of it. */
    private Set<String> giveBackPersons(WorkData.Manuscript m) {
        Set<String> ids = new LinkedHashSet<>();
        ids.add(m.creatorId);
        synchronized (store) {
            for (Store.User u : store.users.values()) {
                if (m.auditflowList.contains(u.userName)) {
                    ids.add(u.id);
                }
            }
        }
        for (WorkData.FlowRecord r : data.flowRecords) {
            if (r.manuscriptId.equals(m.id)) {
                ids.add(r.userId);
            }
        }
        return ids;
    }

    private void record(WorkData.Manuscript m, Store.User user, String action, String to, String opinion) {
        WorkData.FlowRecord r = new WorkData.FlowRecord();
        r.manuscriptId = m.id;
        r.userId = user.id;
        r.action = action;
        r.toUserId = to;
        r.opinion = opinion;
        r.time = Store.now();
        data.flowRecords.add(r);
    }

    private WorkData.Manuscript manuscript(String id) throws GatewayError {
        WorkData.Manuscript m = data.manuscript(id);
        if (m == null) {
            throw new GatewayError(404, "稿件不存在");
        }
        return m;
    }

    private Map<String, Object> reporter(Store.User u) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", u.id);
        item.put("username", u.userName);
        item.put("telephone", u.telephone);
        item.put("deptName", deptName(u.deptId));
        return item;
    }

    private Reply page(Request req, List<Map<String, Object>> all) throws GatewayError {
        int pageNum = Math.max(1, req.intParam("pageNum", 1));
        int pageSize = req.intParam("pageSize", 10);
        if (pageSize <= 0) {
            pageSize = 10;
        }
        int from = Math.min(all.size(), (pageNum - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        return Reply.ok()
                .with("list", new ArrayList<>(all.subList(from, to)))
                .with("pageNum", pageNum)
                .with("pages", (all.size() + pageSize - 1) / pageSize);
    }

    private static boolean matches(String keyword, String field) {
        return keyword == null || keyword.trim().isEmpty()
                || (field != null && field.toLowerCase(Locale.ROOT).contains(keyword.trim().toLowerCase(Locale.ROOT)));
    }

    private String userName(String id) {
        Store.User u = id == null ? null : store.users.get(id);
        return u == null ? null : u.userName;
    }

    private String deptName(String id) {
        Store.Dept d = id == null ? null : store.departments.get(id);
        return d == null ? null : d.name;
    }

}
