/* A stand-in for the newsroom API gateway, which can't be had here: the work bench's records (manuscripts,
 * CMS content, channels, uploads, picture material), in memory, seeded from work-seed.json. */
package com.solmelio.gateway;

import java.util.ArrayList;
import java.util.List;

/**
 * The shape of work-seed.json, kept with the store through {@code store.area("work-seed.json",
 * WorkData.class)}. File paths are relative to {@link Gateway#FILES} (e.g. "work/seed/a.png");
 * a "{files}/" in seeded HTML stands for the served files' address. Endpoints change the records
 * while synchronized on this object.
 */
public class WorkData {

    /** A manuscript of the editing system (rmcbEditorApi). */
    public static class Manuscript {
        public String id;
        public String title;
        public String description;
        /** the body, HTML */
        public String content;
        /** 1 文稿, 3 图集, 4 视频, 5 音频 (the codes of the manuscript filter) */
        public int type = 1;
        /** 0 初稿, 1 待审核, 2 审核中, 3 终审, 4 退回, 5 待审核 */
        public int state;
        public String creatorId;
        public String deptId;
        /** 1: a public manuscript (公共稿) */
        public int pub;
        /** the users reminded of it (@我的稿件) */
        public List<String> remind = new ArrayList<>();
        public String createtime;
        public String submittime;
        public String publishtime;
        public List<String> auditflowList = new ArrayList<>();
        public String nextAuditorId;
        public String finalOne;
        public String opinion;
        public String topicId;
        public List<Attach> attaches = new ArrayList<>();
        public String video;
        public String cover;
        /** the channels it is published in (AuditEndpoints: revoke takes it out of them) */
        public List<String> issued = new ArrayList<>();
        /** the departments it is shared with (AuditEndpoints: 稿件共享) */
        public List<String> shared = new ArrayList<>();
    }

    /** One step of a manuscript's flow (check, give back, cancel final, revoke...), AuditEndpoints. */
    public static class FlowRecord {
        public String manuscriptId;
        public String userId;
        public String action;
        public String toUserId;
        public String opinion;
        public String time;
    }

    /** One file of a manuscript (a picture of a picture manuscript, an uploaded part). */
    public static class Attach {
        public String id;
        public String name;
        public String description;
        public String path;
        public String thumbnailPath;
    }

    /** A content item of the CMS (contentapi): quick news, picture sets, video. */
    public static class Content {
        public String id;
        public String title;
        public String description;
        /** the body, HTML */
        public String content;
        /** 1 图文, 2 图集, 4 视频, 5 音频 */
        public int contentType = 1;
        /** 1 初稿, 2 待审核, 3 已发布, 4 已下线, 5 审核中 */
        public int state = 1;
        public String userId;
        public String siteId;
        public String channelId;
        public String createtime;
        public String publishTime;
        public String reviewerId;
        public String topicId;
        public List<Pic> picList = new ArrayList<>();
        public Pic video;
        public String cover;
    }

    public static class Pic {
        public String imgPath;
        public String filename;
    }

    /** A channel of a site; contentTypes empty = takes every content type, users empty = everyone. */
    public static class Channel {
        public String id;
        public String name;
        public String siteId;
        public List<Integer> contentTypes = new ArrayList<>();
        public List<String> users = new ArrayList<>();
        public List<Channel> children = new ArrayList<>();
    }

    /** A file uploaded for later use (editor body, quick news pictures); type 1 picture, 3 video. */
    public static class Upload {
        public String id;
        public String userId;
        public String name;
        public int type;
        public String path;
        public String cover;
        public String createtime;
    }

    /** A file uploaded as the user's material (素材). */
    public static class Material {
        public String id;
        public String userId;
        public String title;
        public String txt;
        /** 0 picture, 1 video, 2 audio, 3 document */
        public int type;
        public String path;
        public long fileSize;
        public String createtime;
    }

    public List<Manuscript> manuscripts = new ArrayList<>();
    public List<Content> contents = new ArrayList<>();
    public List<Channel> channels = new ArrayList<>();
    public List<Upload> uploads = new ArrayList<>();
    public List<Material> materials = new ArrayList<>();
    public List<FlowRecord> flowRecords = new ArrayList<>();
    /** the last number given to a new record's id */
    public long lastId = 9000;

    public Manuscript manuscript(String id) {
        for (Manuscript m : manuscripts) {
            if (m.id.equals(id)) {
                return m;
            }
        }
        return null;
    }

    public Content content(String id) {
        for (Content c : contents) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    public Upload upload(String id) {
        for (Upload u : uploads) {
            if (u.id.equals(id)) {
                return u;
            }
        }
        return null;
    }

    /** The channel of id anywhere in the tree, or null. */
    public Channel channel(String id) {
        return find(channels, id);
    }

    private static Channel find(List<Channel> list, String id) {
        for (Channel c : list) {
            if (c.id.equals(id)) {
                return c;
            }
            Channel inner = find(c.children, id);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    public String newId(String prefix) {
        return prefix + (++lastId);
    }
}
