/* A stand-in for the newsroom API gateway, which can't be had here: the work bench's manuscript endpoints
 * (WorKDao): my / department / public / remind-me manuscripts, the departments, a manuscript's detail,
 * editor save and upload, picture manuscripts, my CMS content, content detail, submit and publish,
 * quick news entry and its uploads, picture material, a topic's manuscripts, the channel tree. */
package com.solmelio.gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/**
 * Reply fields follow the app's beans: ManusListReponse (ManusItemBean), DepartmentResponse /
 * DeptListResponse (DepartmentInfo, SectionBean), ManuscriptResponse (ManuscriptDetail,
 * ManuscriptAttaches), CommonResponse, UploadResponse / UploadResult, ContentListResponse
 * (ContentBean, ContentItem, ImageModel), ManuscriptListResponse (ManuscriptBean), ChannelBean /
 * UserChannelBean (ChildrenListBean), BaseResponse. The records are {@link WorkData}'s.
 */
public final class WorkEndpoints {

    static final String EDITOR = "mtwgateway/rmcbEditorApi/manuscript/";
    static final String CONTENT = "mtwgateway/contentapi/mtw/content/";
    static final String CONFIG = "mtwgateway/configapi/mtw/config/";
    static final String FAST = "mtwgateway/mtwApi/fast/";

    private final Gateway gateway;
    private final Store store;
    private final WorkData data;

    private WorkEndpoints(Gateway gateway) {
        this.gateway = gateway;
        this.store = gateway.store();
        this.data = store.area("work-seed.json", WorkData.class);
    }

    public static void register(Gateway gateway) {
        new WorkEndpoints(gateway).registerAll();
    }

    private void registerAll() {
        synchronized (data) {
            serveSeededFiles();
        }

        // ---- manuscript lists (ManusListReponse): newest first, filtered by types ("1,3"),
        // keyword (in the title or description), paged by pageNum (from 1) and pageSize

        // mine: the token's user wrote them
        gateway.register(EDITOR + "userManuscriptList", req -> {
            Store.User user = req.user();
            return manusPage(req, user, m -> user.id.equals(m.creatorId));
        });

        // department: of the departments in deptIds ("d1,d2"), else of the user's; others' drafts
        // stay with them
        gateway.register(EDITOR + "deptManuscriptList", req -> {
            Store.User user = req.user();
            Set<String> depts = idSet(req.param("deptIds"));
            if (depts.isEmpty() && user.deptId != null) {
                depts.add(user.deptId);
            }
            return manusPage(req, user, m -> depts.contains(m.deptId) && notOthersDraft(user, m));
        });

        // public: marked public, of the user's own tenant
        gateway.register(EDITOR + "pubManuscriptList", req -> {
            Store.User user = req.user();
            return manusPage(req, user, m -> m.pub == 1 && notOthersDraft(user, m) && sameLessee(user, m));
        });

        // remind me: the user is among the ones reminded
        gateway.register(EDITOR + "aitMyManuscriptList", req -> {
            Store.User user = req.user();
            return manusPage(req, user, m -> m.remind.contains(user.id));
        });

        // DepartmentResponse (GET, getDeparts) and DeptListResponse (POST, requestManusDeptList):
        // the departments of the user's tenant, {id, name} each
        gateway.register(EDITOR + "manusDeptList", req -> {
            Store.User user = req.user();
            String lessee = store.lesseeIdOf(user);
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (store) {
                for (Store.Dept d : store.departments.values()) {
                    if (lessee == null || lessee.equals(d.lesseeId)) {
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("id", d.id);
                        item.put("name", d.name);
                        list.add(item);
                    }
                }
            }
            return Reply.ok().with("list", list);
        });

        // ManuscriptResponse: the manuscript of id (or manuscriptId / manusId / manuscript) and
        // what the user may do with it
        gateway.register(EDITOR + "detail", req -> {
            Store.User user = req.user();
            String id = firstParam(req, "id", "manuscriptId", "manusId", "manuscript");
            if (id == null) {
                throw new GatewayError(406, "缺少参数 id");
            }
            synchronized (data) {
                WorkData.Manuscript m = readable(user, id);
                boolean mine = user.id.equals(m.creatorId);
                boolean editable = mine && (m.state == 0 || m.state == 4);
                boolean auditor = user.id.equals(m.nextAuditorId) && (m.state == 1 || m.state == 2 || m.state == 5);
                boolean recall = mine && (m.state == 1 || m.state == 5);
                return Reply.ok()
                        .with("shareManus", m.state == 3)
                        .with("transmit", m.state == 3)
                        .with("editor", editable)
                        .with("commit", editable)
                        .with("finals", auditor && user.isReporterAdmin == 1)
                        .with("check", auditor)
                        .with("goback", auditor)
                        .with("recall", recall)
                        .with("flow", !m.auditflowList.isEmpty())
                        .with("giveBack", auditor)
                        .with("cancelFinal", m.state == 3 && user.isReporterAdmin == 1)
                        .with("onKeyRecall", recall)
                        .with("manus", manusDetail(m));
            }
        });

        // CommonResponse (editorSave) / BaseResponse (pictureManusEdit): no id = a new draft of
        // the user; an id = the user's own draft or returned manuscript (or the one they audit
        // now) gets the title, description and body sent, and paramJson's
        // {"picList":[{id, name, description}]} renames its pictures or adds uploaded ones; a
        // nextAuditorId submits it for audit
        gateway.register(EDITOR + "editorSave", req -> {
            Store.User user = req.user();
            String title = req.param("title");
            if (title == null || title.trim().isEmpty()) {
                throw new GatewayError(406, "请输入标题");
            }
            String id = req.param("id");
            synchronized (data) {
                WorkData.Manuscript m;
                if (id == null) {
                    m = new WorkData.Manuscript();
                    m.id = data.newId("m");
                    m.creatorId = user.id;
                    m.deptId = user.deptId;
                    m.createtime = Store.now();
                    m.content = "";
                } else {
                    m = data.manuscript(id);
                    if (m == null) {
                        throw new GatewayError(404, "稿件不存在");
                    }
                    boolean auditor = user.id.equals(m.nextAuditorId) && (m.state == 1 || m.state == 2 || m.state == 5);
                    if (!auditor && !user.id.equals(m.creatorId)) {
                        throw new GatewayError(406, "无权修改该稿件");
                    }
                    if (!auditor && m.state != 0 && m.state != 4) {
                        throw new GatewayError(406, "稿件已提交，不能修改");
                    }
                }
                List<WorkData.Attach> attaches = picturesOf(user, m, req.param("paramJson"));
                m.title = title.trim();
                if (req.params.get("description") != null) {
                    m.description = req.params.get("description");
                }
                String content = req.param("content");
                if (content != null) {
                    m.content = content;
                }
                m.attaches = attaches;
                if (m.type == 1 && content == null && !attaches.isEmpty()) {
                    m.type = 3;
                }
                String auditor = req.param("nextAuditorId");
                if (auditor != null) {
                    submitForAudit(m, auditor);
                }
                if (id == null) {
                    data.manuscripts.add(0, m);
                }
                writePage(m.id, m.title, m.content, m.attaches, m.video);
                return Reply.status(200, "保存成功").with("id", m.id);
            }
        });

        // UploadResponse: files uploaded from the editor (type 1 picture, 3 video); when id names
        // the user's manuscript they join its pictures (a video becomes its video)
        gateway.register(EDITOR + "upload", req -> {
            Store.User user = req.user();
            List<WorkData.Upload> uploads = storeUploads(req, user, "files");
            String id = req.param("id");
            synchronized (data) {
                WorkData.Manuscript m = id == null ? null : data.manuscript(id);
                if (m != null && user.id.equals(m.creatorId)) {
                    for (WorkData.Upload u : uploads) {
                        if (u.type == 3) {
                            m.video = u.path;
                            m.cover = u.cover;
                        } else {
                            m.attaches.add(attachOf(u));
                        }
                    }
                }
            }
            return uploadReply(uploads);
        });

        // BaseResponse: a picture manuscript from the files, paramJson = the picture draft
        // (contentTitle, describe, org = department, ispub, operate 2 = submit, picList)
        gateway.register(EDITOR + "uploadImags", req -> {
            Store.User user = req.user();
            JsonObject bean = jsonObject(req.param("paramJson"));
            String title = text(bean, "contentTitle", "title");
            if (title == null) {
                throw new GatewayError(406, "图集标题不能为空");
            }
            String dept = text(bean, "org");
            if (dept != null && !store.departments.containsKey(dept)) {
                throw new GatewayError(406, "部门不存在");
            }
            List<WorkData.Upload> uploads = storeUploads(req, user, "files");
            List<String[]> names = pictureNames(bean);
            String cover = storeCover(req);
            synchronized (data) {
                WorkData.Manuscript m = new WorkData.Manuscript();
                m.id = data.newId("m");
                m.type = 3;
                m.title = title;
                m.description = text(bean, "describe", "description");
                m.content = "";
                m.creatorId = user.id;
                m.deptId = dept == null ? user.deptId : dept;
                m.pub = intOf(bean, "ispub", 0);
                m.createtime = Store.now();
                for (int i = 0; i < uploads.size(); i++) {
                    WorkData.Attach a = attachOf(uploads.get(i));
                    if (i < names.size()) {
                        a.name = names.get(i)[0];
                        a.description = names.get(i)[1];
                    }
                    m.attaches.add(a);
                }
                m.cover = cover != null ? cover : uploads.isEmpty() ? null : uploads.get(0).path;
                if (intOf(bean, "operate", intOf(bean, "state", 1)) == 2) {
                    m.state = 1;
                    m.submittime = Store.now();
                }
                data.manuscripts.add(0, m);
                writePage(m.id, m.title, m.content, m.attaches, null);
                return Reply.status(200, "上传成功").with("id", m.id);
            }
        });

        // ---- CMS content (ContentListResponse): pageNum/pageSize, state 0 = all, channelId

        // my content: the user's own
        gateway.register(CONTENT + "getUserContentList", req -> {
            Store.User user = req.user();
            String site = req.param("siteId");
            return contentPage(req, user, c -> user.id.equals(c.userId) && (site == null || site.equals(c.siteId)));
        });

        // submitted content of the site (siteId, else the user's): everything past a draft
        gateway.register(CONTENT + "getSubmitContentList", req -> {
            Store.User user = req.user();
            String site = req.param("siteId") != null ? req.param("siteId") : siteIdOf(user);
            return contentPage(req, user, c -> site != null && site.equals(c.siteId) && c.state != 1);
        });

        // ContentItem (GET): the content of id (or contentId); others' drafts stay hidden
        gateway.register(CONTENT + "getContentDetail", req -> {
            Store.User user = req.user();
            String id = firstParam(req, "id", "contentId");
            if (id == null) {
                throw new GatewayError(406, "缺少参数 id");
            }
            synchronized (data) {
                WorkData.Content c = data.content(id);
                if (c == null || (!user.id.equals(c.userId) && (c.state == 1 || !c.siteId.equals(siteIdOf(user))))) {
                    throw new GatewayError(404, "内容不存在");
                }
                Reply reply = Reply.ok();
                reply.putAll(contentItem(c, user));
                return reply;
            }
        });

        // CommonResponse: the user's drafts (or offline items) of contentIds ("c1,c2") go to
        // 待审核; nothing changes when one of them can't
        gateway.register(CONTENT + "submitContent", req -> {
            Store.User user = req.user();
            synchronized (data) {
                List<WorkData.Content> items = contents(req.param("contentIds"));
                for (WorkData.Content c : items) {
                    if (!user.id.equals(c.userId)) {
                        throw new GatewayError(406, "只能提交自己的稿件：" + c.title);
                    }
                    if (c.state != 1 && c.state != 4) {
                        throw new GatewayError(406, "稿件已提交：" + c.title);
                    }
                }
                for (WorkData.Content c : items) {
                    c.state = 2;
                }
            }
            return Reply.status(200, "提交成功");
        });

        // CommonResponse: an administrator (isReporterAdmin 1) publishes contentIds
        gateway.register("mtwgateway/mtwApi/mtw/content/doPublish", req -> {
            Store.User user = req.user();
            if (user.isReporterAdmin != 1) {
                throw new GatewayError(406, "没有发布权限");
            }
            synchronized (data) {
                List<WorkData.Content> items = contents(req.param("contentIds"));
                for (WorkData.Content c : items) {
                    if (c.state == 3) {
                        throw new GatewayError(406, "稿件已发布：" + c.title);
                    }
                }
                for (WorkData.Content c : items) {
                    c.state = 3;
                    c.publishTime = Store.now();
                    c.reviewerId = user.id;
                }
            }
            return Reply.status(200, "发布成功");
        });

        // BaseResponse: a picture set in a channel from the files and the optional coverImgFile;
        // picParams = the picture draft (contentTitle, describe, org = channel, operate 1 publish /
        // 2 submit for audit, picList)
        gateway.register("mtwgateway/contentapi/server/content/saveContentPicList", req -> {
            Store.User user = req.user();
            JsonObject bean = jsonObject(req.param("picParams"));
            String title = text(bean, "contentTitle", "title");
            if (title == null) {
                throw new GatewayError(406, "图集标题不能为空");
            }
            String channel = text(bean, "org");
            synchronized (data) {
                if (channel == null || data.channel(channel) == null) {
                    throw new GatewayError(406, "请选择频道");
                }
            }
            List<WorkData.Upload> uploads = storeUploads(req, user, "files");
            if (uploads.isEmpty()) {
                throw new GatewayError(406, "至少选择一张图片");
            }
            List<String[]> names = pictureNames(bean);
            String cover = storeCover(req);
            synchronized (data) {
                WorkData.Content c = newContent(user, title, channel, 2, intOf(bean, "operate", intOf(bean, "state", 1)));
                c.description = text(bean, "describe", "description");
                for (int i = 0; i < uploads.size(); i++) {
                    WorkData.Pic p = new WorkData.Pic();
                    p.imgPath = uploads.get(i).path;
                    p.filename = i < names.size() ? names.get(i)[0] : uploads.get(i).name;
                    c.picList.add(p);
                }
                c.cover = cover != null ? cover : c.picList.get(0).imgPath;
                data.contents.add(0, c);
                writePage(c.id, c.title, c.content, attachesOf(c), c.video);
                return Reply.status(200, "上传成功").with("id", c.id);
            }
        });

        // ---- quick news (写稿): uploads, their removal, the entry

        // UploadResult: the uploaded file (type 1 picture, 3 video) kept for a later entry
        gateway.register(FAST + "upload", req -> uploadReply(storeUploads(req, req.user(), "files")));

        // BaseResponse: removes the user's upload of id
        gateway.register(FAST + "deletePic", req -> {
            Store.User user = req.user();
            String id = req.required("id");
            synchronized (data) {
                WorkData.Upload u = data.upload(id);
                if (u == null || !user.id.equals(u.userId)) {
                    throw new GatewayError(404, "文件不存在");
                }
                data.uploads.remove(u);
            }
            return Reply.status(200, "删除成功");
        });

        // BaseResponse: channel 1 = quick news in the channel org (operate 1 publish, 2 submit
        // for audit; picListArr = its pictures' upload ids); channel 2 = a manuscript of the
        // department org (operate 1 save as draft, 2 submit to approve; pub 1 public);
        // relationFileArr = the upload ids the body holds
        gateway.register(FAST + "entry", req -> {
            Store.User user = req.user();
            String title = req.param("title");
            if (title == null || title.trim().isEmpty()) {
                throw new GatewayError(406, "请输入标题");
            }
            String content = req.param("content");
            if (content == null) {
                throw new GatewayError(406, "请输入正文");
            }
            int channel = req.intParam("channel", 2);
            int operate = req.intParam("operate", 1);
            String org = req.param("org");
            synchronized (data) {
                List<WorkData.Upload> files = uploads(user, req.param("relationFileArr"));
                if (channel == 1) {
                    if (org == null || data.channel(org) == null) {
                        throw new GatewayError(406, "请选择频道");
                    }
                    List<WorkData.Upload> pictures = uploads(user, req.param("picListArr"));
                    WorkData.Content c = newContent(user, title.trim(), org, 1, operate);
                    c.content = content;
                    for (WorkData.Upload u : pictures) {
                        WorkData.Pic p = new WorkData.Pic();
                        p.imgPath = u.path;
                        p.filename = u.name;
                        c.picList.add(p);
                    }
                    c.cover = pictures.isEmpty() ? null : pictures.get(0).path;
                    for (WorkData.Upload u : files) {
                        if (u.type == 3) {
                            c.video = new WorkData.Pic();
                            c.video.imgPath = u.path;
                            c.video.filename = u.name;
                        }
                    }
                    data.contents.add(0, c);
                    writePage(c.id, c.title, c.content, attachesOf(c), c.video);
                    return Reply.status(200, operate == 2 ? "提交成功" : "发布成功").with("id", c.id);
                }
                if (org == null || !store.departments.containsKey(org)) {
                    throw new GatewayError(406, "请选择部门");
                }
                WorkData.Manuscript m = new WorkData.Manuscript();
                m.id = data.newId("m");
                m.title = title.trim();
                m.content = content;
                m.creatorId = user.id;
                m.deptId = org;
                m.pub = req.intParam("pub", 0) == 1 ? 1 : 0;
                m.createtime = Store.now();
                for (WorkData.Upload u : files) {
                    if (u.type == 3) {
                        m.video = u.path;
                        m.cover = u.cover;
                        m.type = 4;
                    } else {
                        m.attaches.add(attachOf(u));
                    }
                }
                if (operate == 2) {
                    String approve = req.param("approve");
                    submitForAudit(m, approve == null ? null : approve.split(",")[0].trim());
                }
                data.manuscripts.add(0, m);
                writePage(m.id, m.title, m.content, m.attaches, m.video);
                return Reply.status(200, operate == 2 ? "提交成功" : "保存成功").with("id", m.id);
            }
        });

        // ---- material (素材): BaseResponse; paramJson = [{fileName, describe}] for the files in
        // order, each needs a title; each file's kind (picture, video, audio, else document) and size are kept
        gateway.register("mtwgateway/avmapi/server/avmapi/fileUploadBatch", req -> {
            Store.User user = req.user();
            JsonElement names = parse(req.param("paramJson"));
            JsonArray array = names != null && names.isJsonArray() ? names.getAsJsonArray() : new JsonArray();
            List<Request.Upload> parts = req.fileLists.getOrDefault("files", new ArrayList<>());
            if (parts.isEmpty()) {
                throw new GatewayError(406, "请选择图片");
            }
            for (int i = 0; i < parts.size(); i++) {
                if (i >= array.size() || text(array.get(i).getAsJsonObject(), "fileName") == null) {
                    throw new GatewayError(406, "标题不能为空");
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < parts.size(); i++) {
                JsonObject name = array.get(i).getAsJsonObject();
                WorkData.Material material = new WorkData.Material();
                material.userId = user.id;
                material.title = text(name, "fileName");
                material.txt = text(name, "describe");
                String kind = String.valueOf(parts.get(i).contentType);
                material.type = kind.startsWith("image") ? 0 : kind.startsWith("video") ? 1 : kind.startsWith("audio") ? 2 : 3;
                material.fileSize = parts.get(i).bytes.length;
                material.path = storeFile("material", parts.get(i));
                material.createtime = Store.now();
                synchronized (data) {
                    material.id = data.newId("a");
                    data.materials.add(0, material);
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", material.id);
                item.put("title", material.title);
                item.put("url", url(material.path));
                list.add(item);
            }
            return Reply.status(200, "上传成功").with("list", list);
        });

        // ---- a topic's manuscripts (ManuscriptListResponse): the manuscripts the user may read
        // and the published (or own) content of topic id, in one page
        gateway.register("mtwgateway/rmcbPlanApi/topics/manuscripts", req -> {
            Store.User user = req.user();
            String topic = req.required("id");
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (data) {
                for (WorkData.Manuscript m : data.manuscripts) {
                    if (topic.equals(m.topicId) && canRead(user, m)) {
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("coverUrl", url(m.cover != null ? m.cover : m.attaches.isEmpty() ? null : m.attaches.get(0).path));
                        item.put("createtime", m.createtime);
                        item.put("creator", userName(m.creatorId));
                        item.put("deptName", deptName(m.deptId));
                        item.put("editor", userName(m.creatorId));
                        item.put("manuscriptId", m.id);
                        item.put("manuscriptUrl", pageUrl(m.id));
                        item.put("source", "editor");
                        item.put("title", m.title);
                        item.put("type", m.type);
                        item.put("videoUrl", url(m.video));
                        list.add(item);
                    }
                }
                for (WorkData.Content c : data.contents) {
                    if (topic.equals(c.topicId) && (c.state == 3 || user.id.equals(c.userId))) {
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("coverUrl", url(c.cover));
                        item.put("createtime", c.createtime);
                        item.put("creator", userName(c.userId));
                        item.put("deptName", deptName(deptIdOf(c.userId)));
                        item.put("editor", userName(c.userId));
                        item.put("manuscriptId", c.id);
                        item.put("manuscriptUrl", pageUrl(c.id));
                        item.put("source", "cms");
                        item.put("title", c.title);
                        item.put("type", c.contentType);
                        item.put("videoUrl", c.video == null ? "" : url(c.video.imgPath));
                        list.add(item);
                    }
                }
            }
            return Reply.ok()
                    .with("list", list)
                    .with("navigateFirstPage", 1)
                    .with("navigateLastPage", 1)
                    .with("pageNum", 1)
                    .with("pageSize", list.size())
                    .with("pages", 1)
                    .with("total", list.size());
        });

        // ---- channels of the site (siteId, else the user's) the user may publish to; a
        // contentType other than 0 disables the channels that don't take it

        // ChannelBean: the tree and its depth (level)
        gateway.register(CONFIG + "getChannelTreeByUserId", req -> {
            Store.User user = req.user();
            String site = req.param("siteId") != null ? req.param("siteId") : siteIdOf(user);
            int type = req.intParam("contentType", 0);
            synchronized (data) {
                List<Map<String, Object>> tree = channelTree(data.channels, user, site, type);
                return Reply.ok().with("level", depth(tree)).with("channelList", tree);
            }
        });

        // UserChannelBean: the channels that take the content type, as one flat list
        gateway.register(CONFIG + "getChannelListByUserId", req -> {
            Store.User user = req.user();
            String site = req.param("siteId") != null ? req.param("siteId") : siteIdOf(user);
            int type = req.intParam("contentType", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (data) {
                flatten(channelTree(data.channels, user, site, type), list);
            }
            return Reply.ok().with("list", list);
        });
    }

    // ---- manuscripts

    private Reply manusPage(Request req, Store.User user, Predicate<WorkData.Manuscript> rule) throws GatewayError {
        Set<String> types = idSet(req.param("types"));
        String keyword = req.param("keyword");
        List<Map<String, Object>> all = new ArrayList<>();
        synchronized (data) {
            List<WorkData.Manuscript> sorted = new ArrayList<>(data.manuscripts);
            sorted.sort(Comparator.comparing((WorkData.Manuscript m) -> String.valueOf(m.createtime)).reversed());
            for (WorkData.Manuscript m : sorted) {
                if (rule.test(m) && (types.isEmpty() || types.contains(String.valueOf(m.type)))
                        && matches(keyword, m.title, m.description)) {
                    all.add(manusItem(m));
                }
            }
        }
        return page(req, all);
    }

    private Map<String, Object> manusItem(WorkData.Manuscript m) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", m.id);
        item.put("title", m.title);
        item.put("state", m.state);
        item.put("type", m.type);
        item.put("deptName", deptName(m.deptId));
        item.put("creator", userName(m.creatorId));
        item.put("submittime", m.submittime);
        item.put("createtime", m.createtime);
        item.put("finalOne", m.finalOne);
        item.put("auditflowList", new ArrayList<>(m.auditflowList));
        item.put("manuscriptId", m.id);
        item.put("sender", userName(m.creatorId));
        item.put("opinion", m.opinion);
        item.put("publishtime", m.publishtime);
        return item;
    }

    private Map<String, Object> manusDetail(WorkData.Manuscript m) {
        Map<String, Object> manus = new LinkedHashMap<>();
        manus.put("id", m.id);
        manus.put("title", m.title);
        manus.put("description", m.description);
        manus.put("state", m.state);
        manus.put("type", m.type);
        manus.put("content", html(m.content));
        manus.put("creator", userName(m.creatorId));
        manus.put("deptName", deptName(m.deptId));
        manus.put("createtime", m.createtime);
        manus.put("videoUrl", url(m.video));
        manus.put("coverUrl", url(m.cover));
        manus.put("manuscriptUrl", pageUrl(m.id));
        List<Map<String, Object>> attaches = new ArrayList<>();
        for (WorkData.Attach a : m.attaches) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", a.id);
            item.put("name", a.name);
            item.put("description", a.description);
            item.put("path", url(a.path));
            item.put("thumbnailPath", url(a.thumbnailPath != null ? a.thumbnailPath : a.path));
            attaches.add(item);
        }
        manus.put("manuscriptAttachesList", attaches);
        return manus;
    }

    private boolean notOthersDraft(Store.User user, WorkData.Manuscript m) {
        return m.state != 0 || user.id.equals(m.creatorId);
    }

    private boolean sameLessee(Store.User user, WorkData.Manuscript m) {
        Store.Dept dept = store.departments.get(m.deptId);
        String lessee = store.lesseeIdOf(user);
        return dept == null || lessee == null || lessee.equals(dept.lesseeId);
    }

    /** Its writer, its department, the reminded, its auditor, a public one or an administrator. */
    private boolean canRead(Store.User user, WorkData.Manuscript m) {
        return user.id.equals(m.creatorId) || user.id.equals(m.nextAuditorId) || m.remind.contains(user.id)
                || (notOthersDraft(user, m) && sameLessee(user, m)
                && (m.pub == 1 || (user.deptId != null && user.deptId.equals(m.deptId)) || user.isReporterAdmin == 1));
    }

    private WorkData.Manuscript readable(Store.User user, String id) throws GatewayError {
        WorkData.Manuscript m = data.manuscript(id);
        if (m == null) {
            throw new GatewayError(404, "稿件不存在");
        }
        if (!canRead(user, m)) {
            throw new GatewayError(406, "无权查看该稿件");
        }
        return m;
    }

    private void submitForAudit(WorkData.Manuscript m, String auditorId) throws GatewayError {
        if (auditorId == null || auditorId.isEmpty() || !store.users.containsKey(auditorId)) {
            throw new GatewayError(406, "请选择审核人");
        }
        m.nextAuditorId = auditorId;
        m.state = 1;
        m.submittime = Store.now();
        m.auditflowList.add(userName(auditorId));
    }

    /** The manuscript's files after paramJson's picture list: renamed, or added from uploads. */
    private List<WorkData.Attach> picturesOf(Store.User user, WorkData.Manuscript m, String paramJson) throws GatewayError {
        List<WorkData.Attach> attaches = new ArrayList<>(m.attaches);
        JsonObject bean = jsonObject(paramJson);
        JsonElement pics = bean.get("picList");
        if (pics == null || !pics.isJsonArray()) {
            return attaches;
        }
        List<WorkData.Attach> ordered = new ArrayList<>();
        for (JsonElement e : pics.getAsJsonArray()) {
            JsonObject pic = e.getAsJsonObject();
            String id = text(pic, "id");
            WorkData.Attach a = null;
            for (WorkData.Attach x : attaches) {
                if (x.id.equals(id)) {
                    a = x;
                }
            }
            if (a == null) {
                WorkData.Upload u = id == null ? null : data.upload(id);
                if (u == null || !user.id.equals(u.userId)) {
                    throw new GatewayError(406, "图片不存在: " + id);
                }
                a = attachOf(u);
            }
            a.name = text(pic, "name");
            a.description = text(pic, "description");
            ordered.add(a);
        }
        return ordered;
    }

    private WorkData.Attach attachOf(WorkData.Upload u) {
        WorkData.Attach a = new WorkData.Attach();
        a.id = u.id;
        a.name = u.name;
        a.path = u.path;
        a.thumbnailPath = u.cover != null ? u.cover : u.path;
        return a;
    }

    // ---- CMS content

    private Reply contentPage(Request req, Store.User user, Predicate<WorkData.Content> rule) throws GatewayError {
        int state = req.intParam("state", 0);
        String channel = req.param("channelId");
        List<Map<String, Object>> all = new ArrayList<>();
        synchronized (data) {
            List<WorkData.Content> sorted = new ArrayList<>(data.contents);
            sorted.sort(Comparator.comparing((WorkData.Content c) -> String.valueOf(c.createtime)).reversed());
            for (WorkData.Content c : sorted) {
                if (rule.test(c) && (state == 0 || c.state == state) && (channel == null || channel.equals(c.channelId))) {
                    Map<String, Object> bean = new LinkedHashMap<>();
                    bean.put("id", c.id);
                    bean.put("contentType", c.contentType);
                    bean.put("data", contentItem(c, user));
                    all.add(bean);
                }
            }
        }
        return page(req, all);
    }

    private Map<String, Object> contentItem(WorkData.Content c, Store.User user) {
        WorkData.Channel channel = data.channel(c.channelId);
        boolean admin = user.isReporterAdmin == 1;
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("author", userName(c.userId));
        item.put("channelId", c.channelId);
        item.put("channelName", channel == null ? null : channel.name);
        item.put("contentType", c.contentType);
        item.put("createtime", c.createtime);
        item.put("description", c.description);
        item.put("id", c.id);
        item.put("lastpublishTime", c.publishTime);
        item.put("publishTime", c.publishTime);
        item.put("mCoverImg", url(c.cover));
        item.put("pics", c.picList.size());
        item.put("siteId", c.siteId);
        item.put("state", c.state);
        item.put("title", c.title);
        item.put("url", pageUrl(c.id));
        item.put("userId", c.userId);
        item.put("userName", userName(c.userId));
        item.put("reviewerId", c.reviewerId);
        if (c.video != null) {
            item.put("video", pic(c.video));
        }
        List<Map<String, Object>> pics = new ArrayList<>();
        for (WorkData.Pic p : c.picList) {
            pics.add(pic(p));
        }
        item.put("picList", pics);
        item.put("isAblePublish", admin && c.state != 3 ? 1 : 0);
        item.put("isAbleUnPublish", admin && c.state == 3 ? 1 : 0);
        item.put("txt", text(c.content));
        item.put("content", html(c.content));
        return item;
    }

    private Map<String, Object> pic(WorkData.Pic p) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("imgPath", url(p.imgPath));
        item.put("filename", p.filename);
        return item;
    }

    private WorkData.Content newContent(Store.User user, String title, String channelId, int contentType, int operate) {
        WorkData.Content c = new WorkData.Content();
        c.id = data.newId("c");
        c.title = title;
        c.content = "";
        c.contentType = contentType;
        c.userId = user.id;
        c.siteId = siteIdOf(user);
        c.channelId = channelId;
        c.createtime = Store.now();
        if (operate == 2) {
            c.state = 2;
        } else {
            c.state = 3;
            c.publishTime = c.createtime;
        }
        return c;
    }

    private List<WorkData.Attach> attachesOf(WorkData.Content c) {
        List<WorkData.Attach> list = new ArrayList<>();
        for (WorkData.Pic p : c.picList) {
            WorkData.Attach a = new WorkData.Attach();
            a.name = p.filename;
            a.path = p.imgPath;
            list.add(a);
        }
        return list;
    }

    /** The content items of ids ("c1,c2"); 406 when none is named, 404 for an unknown one. */
    private List<WorkData.Content> contents(String ids) throws GatewayError {
        Set<String> set = idSet(ids);
        if (set.isEmpty()) {
            throw new GatewayError(406, "请选择稿件");
        }
        List<WorkData.Content> list = new ArrayList<>();
        for (String id : set) {
            WorkData.Content c = data.content(id);
            if (c == null) {
                throw new GatewayError(404, "稿件不存在: " + id);
            }
            list.add(c);
        }
        return list;
    }

    // ---- channels

    private List<Map<String, Object>> channelTree(List<WorkData.Channel> channels, Store.User user, String site, int type) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (WorkData.Channel c : channels) {
            if ((c.siteId != null && !c.siteId.equals(site)) || (!c.users.isEmpty() && !c.users.contains(user.id))) {
                continue;
            }
            boolean takes = type == 0 || c.contentTypes.isEmpty() || c.contentTypes.contains(type);
            List<Map<String, Object>> children = channelTree(c.children, user, site, type);
            if (!takes && children.isEmpty()) {
                continue;
            }
            Map<String, Object> node = new LinkedHashMap<>();
            node.put("id", c.id);
            node.put("name", c.name);
            node.put("chkDisabled", !takes);
            node.put("children", children);
            list.add(node);
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    private static int depth(List<Map<String, Object>> tree) {
        int depth = 0;
        for (Map<String, Object> node : tree) {
            depth = Math.max(depth, 1 + depth((List<Map<String, Object>>) node.get("children")));
        }
        return depth;
    }

    @SuppressWarnings("unchecked")
    private static void flatten(List<Map<String, Object>> tree, List<Map<String, Object>> into) {
        for (Map<String, Object> node : tree) {
            if (!Boolean.TRUE.equals(node.get("chkDisabled"))) {
                Map<String, Object> leaf = new LinkedHashMap<>(node);
                leaf.put("children", new ArrayList<>());
                into.add(leaf);
            }
            flatten((List<Map<String, Object>>) node.get("children"), into);
        }
    }

    // ---- uploads and served files

    /** Stores every file part of name as the user's upload (type param: 1 picture, 2 audio, 3 video). */
    private List<WorkData.Upload> storeUploads(Request req, Store.User user, String name) throws GatewayError {
        List<Request.Upload> parts = req.fileLists.getOrDefault(name, new ArrayList<>());
        if (parts.isEmpty()) {
            throw new GatewayError(406, "请选择文件");
        }
        int type = req.intParam("type", 1);
        List<WorkData.Upload> uploads = new ArrayList<>();
        for (Request.Upload part : parts) {
            WorkData.Upload u = new WorkData.Upload();
            u.userId = user.id;
            u.name = part.fileName;
            u.type = type == 3 || String.valueOf(part.contentType).startsWith("video") ? 3
                    : type == 2 || String.valueOf(part.contentType).startsWith("audio") ? 2 : 1;
            u.path = storeFile("upload", part);
            if (u.type == 3) {
                u.cover = u.path.replaceAll("\\.[^./]*$", "") + "-cover.png";
                store.putFile(Gateway.FILES + u.cover, "image/png", png(u.cover));
            }
            u.createtime = Store.now();
            synchronized (data) {
                u.id = data.newId("f");
                data.uploads.add(u);
            }
            uploads.add(u);
        }
        return uploads;
    }

    /** {id, path, cover} of the first upload, and all of them as list. */
    private Reply uploadReply(List<WorkData.Upload> uploads) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (WorkData.Upload u : uploads) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", u.id);
            item.put("path", url(u.path));
            item.put("cover", url(u.cover));
            list.add(item);
        }
        Reply reply = Reply.status(200, "上传成功");
        reply.putAll(list.get(0));
        return reply.with("list", list);
    }

    private String storeCover(Request req) {
        Request.Upload cover = req.files.get("coverImgFile");
        return cover == null || cover.bytes.length == 0 ? null : storeFile("upload", cover);
    }

    /** Stores the part under FILES/work/folder/ and returns its path there. */
    private String storeFile(String folder, Request.Upload part) {
        String name = part.fileName == null ? "" : part.fileName;
        int dot = name.lastIndexOf('.');
        String ext = dot >= 0 ? name.substring(dot).toLowerCase(Locale.ROOT) : "";
        String path = "work/" + folder + "/" + store.randomHex(12) + ext;
        store.putFile(Gateway.FILES + path, part.contentType, part.bytes);
        return path;
    }

    private List<WorkData.Upload> uploads(Store.User user, String ids) throws GatewayError {
        List<WorkData.Upload> list = new ArrayList<>();
        for (String id : idSet(ids)) {
            WorkData.Upload u = data.upload(id);
            if (u == null || !user.id.equals(u.userId)) {
                throw new GatewayError(406, "文件不存在: " + id);
            }
            list.add(u);
        }
        return list;
    }

    /** The seeded records' files (pictures drawn in a colour of their name, stand-in media) and pages. */
    private void serveSeededFiles() {
        for (WorkData.Manuscript m : data.manuscripts) {
            for (WorkData.Attach a : m.attaches) {
                seedFile(a.path);
                seedFile(a.thumbnailPath);
            }
            seedFile(m.video);
            seedFile(m.cover);
            writePage(m.id, m.title, m.content, m.attaches, m.video);
        }
        for (WorkData.Content c : data.contents) {
            for (WorkData.Pic p : c.picList) {
                seedFile(p.imgPath);
            }
            if (c.video != null) {
                seedFile(c.video.imgPath);
            }
            seedFile(c.cover);
            writePage(c.id, c.title, c.content, attachesOf(c), c.video);
        }
    }

    private void seedFile(String path) {
        if (path == null || path.startsWith("http") || store.file(Gateway.FILES + path) != null) {
            return;
        }
        String lower = path.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".png")) {
            store.putFile(Gateway.FILES + path, "image/png", png(path));
        } else if (lower.endsWith(".mp4")) {
            store.putFile(Gateway.FILES + path, "video/mp4", ("stand-in video " + path + "\n").getBytes(StandardCharsets.UTF_8));
        } else if (lower.endsWith(".mp3")) {
            store.putFile(Gateway.FILES + path, "audio/mpeg", ("stand-in audio " + path + "\n").getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A small PNG filled with a colour of the name, so pictures tell apart. */
    private static byte[] png(String name) {
        BufferedImage image = new BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.55f, 0.85f);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The record's page (title, body, pictures, video) as a served HTML file. */
    private void writePage(String id, String title, String content, List<WorkData.Attach> pictures, Object video) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(escape(title)).append("</title></head><body><h1>").append(escape(title)).append("</h1>")
                .append(html(content));
        for (WorkData.Attach a : pictures) {
            html.append("<p><img src=\"").append(url(a.path)).append("\" alt=\"").append(escape(a.name)).append("\"/><br/>")
                    .append(escape(a.description)).append("</p>");
        }
        String videoPath = video instanceof WorkData.Pic ? ((WorkData.Pic) video).imgPath : (String) video;
        if (videoPath != null) {
            html.append("<p><video controls src=\"").append(url(videoPath)).append("\"></video></p>");
        }
        html.append("</body></html>");
        store.putFile(Gateway.FILES + "work/page/" + id + ".html", "text/html; charset=utf-8",
                html.toString().getBytes(StandardCharsets.UTF_8));
    }

    private String pageUrl(String id) {
        return url("work/page/" + id + ".html");
    }

    // ---- small helpers

    private String url(String path) {
        if (path == null || path.isEmpty()) {
            return "";
        }
        return path.startsWith("http") ? path : gateway.fileUrl(Gateway.FILES + path);
    }

    /** HTML with the seed's "{files}/" turned into the served files' address. */
    private String html(String content) {
        return content == null ? "" : content.replace("{files}/", gateway.fileUrl(Gateway.FILES));
    }

    private static String text(String html) {
        return html == null ? "" : html.replaceAll("<[^>]*>", "").trim();
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private Reply page(Request req, List<Map<String, Object>> all) throws GatewayError {
        int pageNum = Math.max(1, req.intParam("pageNum", 1));
        int pageSize = req.intParam("pageSize", 10);
        if (pageSize <= 0) {
            pageSize = 10;
        }
        int pages = (all.size() + pageSize - 1) / pageSize;
        int from = Math.min(all.size(), (pageNum - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        return Reply.ok()
                .with("list", new ArrayList<>(all.subList(from, to)))
                .with("pageNum", pageNum)
                .with("pages", pages);
    }

    private static boolean matches(String keyword, String... fields) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return true;
        }
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        for (String f : fields) {
            if (f != null && f.toLowerCase(Locale.ROOT).contains(k)) {
                return true;
            }
        }
        return false;
    }

    private static Set<String> idSet(String ids) {
        Set<String> set = new HashSet<>();
        if (ids != null) {
            for (String id : ids.split(",")) {
                if (!id.trim().isEmpty()) {
                    set.add(id.trim());
                }
            }
        }
        return set;
    }

    private static String firstParam(Request req, String... names) {
        for (String name : names) {
            if (req.param(name) != null) {
                return req.param(name);
            }
        }
        return null;
    }

    private String userName(String id) {
        Store.User u = id == null ? null : store.users.get(id);
        return u == null ? null : u.userName;
    }

    private String deptName(String id) {
        Store.Dept d = id == null ? null : store.departments.get(id);
        return d == null ? null : d.name;
    }

    private String deptIdOf(String userId) {
        Store.User u = userId == null ? null : store.users.get(userId);
        return u == null ? null : u.deptId;
    }

    private String siteIdOf(Store.User user) {
        JsonObject site = store.siteOf(store.lesseeIdOf(user));
        return site == null ? null : site.get("id").getAsString();
    }


    private static JsonElement parse(String json) throws GatewayError {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return JsonParser.parseString(json);
        } catch (JsonParseException e) {
            throw new GatewayError(406, "参数格式错误");
        }
    }

    private static JsonObject jsonObject(String json) throws GatewayError {
        JsonElement e = parse(json);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The first of the names that holds a non-empty text. */
    private static String text(JsonObject o, String... names) {
        for (String name : names) {
            JsonElement e = o.get(name);
            if (e != null && e.isJsonPrimitive() && !e.getAsString().trim().isEmpty()) {
                return e.getAsString().trim();
            }
        }
        return null;
    }

    private static int intOf(JsonObject o, String name, int defaultValue) {
        String s = text(o, name);
        try {
            return s == null ? defaultValue : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** [name, description] of each picture of a picture draft's picList (an array or its JSON text), by sort. */
    private static List<String[]> pictureNames(JsonObject bean) throws GatewayError {
        JsonElement pics = bean.get("picList");
        if (pics != null && pics.isJsonPrimitive()) {
            pics = parse(pics.getAsString());
        }
        List<String[]> names = new ArrayList<>();
        if (pics == null || !pics.isJsonArray()) {
            return names;
        }
        List<JsonObject> sorted = new ArrayList<>();
        for (JsonElement e : pics.getAsJsonArray()) {
            sorted.add(e.getAsJsonObject());
        }
        sorted.sort(Comparator.comparingInt(o -> intOf(o, "sort", 0)));
        for (JsonObject o : sorted) {
            names.add(new String[]{text(o, "fileName", "name"), text(o, "describe", "description")});
        }
        return names;
    }
}
