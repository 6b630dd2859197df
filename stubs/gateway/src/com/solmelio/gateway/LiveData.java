/* A stand-in for the newsroom API gateway, which can't be had here: the records of lives, media numbers
 * and their content, and the vehicles (live-seed.json). */
package com.solmelio.gateway;

import java.util.ArrayList;
import java.util.List;

/**
 * The live / new media area's records, read from live-seed.json; changed only while synchronized
 * on this object.
 */
public class LiveData {

    /** a live event; times in ms */
    public static class Live {
        public String id;
        public String name;
        public String userId;
        public long startTime;
        public long endTime;
        /** 0 not started, 1 pushing, 2 ended (cut off) */
        public int state;
        public String liveCode;
        public boolean switchOpen;
        public String createtime;
    }

    /** a media number (媒体号) of a site */
    public static class Media {
        public String id;
        public String name;
        public String siteId;
        public String description;
        public String logo;
    }

    /** a media number's content; ischeck 0 waiting for audit, 1 audited */
    public static class MediaContent {
        public String id;
        public String mediaId;
        public String title;
        public String description;
        public String txt;
        public String author;
        public String cover;
        public int contentType = 1;
        public int ischeck;
        public String checkerId;
        public String createtime;
    }

    /** a vehicle an interview task can use */
    public static class Traffic {
        public String code;
        public String name;
    }

    public List<Live> lives = new ArrayList<>();
    public List<Media> medias = new ArrayList<>();
    public List<MediaContent> mediaContents = new ArrayList<>();
    public List<Traffic> traffic = new ArrayList<>();
    public long lastId = 5000;

    public Live live(String id) {
        for (Live l : lives) {
            if (l.id.equals(id)) {
                return l;
            }
        }
        return null;
    }

    public Media media(String id) {
        for (Media m : medias) {
            if (m.id.equals(id)) {
                return m;
            }
        }
        return null;
    }

    public MediaContent mediaContent(String id) {
        for (MediaContent c : mediaContents) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    public String newId(String prefix) {
        return prefix + (++lastId);
    }
}
