/* A stand-in for the newsroom API gateway, which can't be had here: the clue pool's and the topics' records
 * (clue types, sources, clues and their attachments, topics), read from clue-seed.json beside seed.json. */
package com.solmelio.gateway;

import java.util.ArrayList;
import java.util.List;

/**
 * The shared instance is {@code store.area("clue-seed.json", ClueData.class)}. Attachment paths are
 * relative to {@link Gateway#FILES}.
 */
public class ClueData {

    /** A clue type or source: key and name (ClueTypeBean). */
    public static class Kind {
        public String key;
        public String name;
    }

    public static class Clue {
        public String id;
        public String title;
        public String content;
        /** a type key */
        public String type;
        public String sourceName;
        public String occurtime;
        public String createtime;
        public String creatorId;
        /** 1 一般, 2 重要, 3 紧急 */
        public int significance = 1;
        public String address;
        public String lat;
        public String lng;
        public List<Attach> attaches = new ArrayList<>();
        /** reserved by jumpAddAndEdit for a new clue; listed only once saved */
        public boolean draft;
    }

    /** type: 1 picture, 2 audio, 3 video, 4 file */
    public static class Attach {
        public String id;
        public int type;
        public String path;
    }

    /** A topic (选题). type: 1 部门选题, 2 个人选题; state: 1 草稿, 2 待审核, 3 已通过, 4 已驳回 */
    public static class Topic {
        public String id;
        public String title;
        public int type = 1;
        public String deptId;
        public String deptName;
        public int isTask;
        public String chargerId;
        public String chargerName;
        public String begintime;
        public String endtime;
        public int isShare = 1;
        public String description;
        public int state = 1;
        public String opinion;
        public String creatorId;
        public String createtime;
        public List<String> clueIds = new ArrayList<>();
    }

    public List<Kind> types = new ArrayList<>();
    public List<Kind> sources = new ArrayList<>();
    public List<Clue> clues = new ArrayList<>();
    public List<Topic> topics = new ArrayList<>();
    public long lastId = 5000;

    public String newId(String prefix) {
        return prefix + (++lastId);
    }

    public Clue clue(String id) {
        for (Clue c : clues) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    public Topic topic(String id) {
        for (Topic t : topics) {
            if (t.id.equals(id)) {
                return t;
            }
        }
        return null;
    }

    /** The topics that link the clue (a clue with one is 已报题). */
    public int topicsOf(String clueId) {
        int n = 0;
        for (Topic t : topics) {
            if (t.clueIds.contains(clueId)) {
                n++;
            }
        }
        return n;
    }

    public String typeName(String key) {
        for (Kind k : types) {
            if (k.key.equals(key)) {
                return k.name;
            }
        }
        return key;
    }
}
