/* A stand-in for the newsroom API gateway, which can't be had here: the instant-messaging area's records, seeded from im-seed.json. */
package com.solmelio.gateway;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Top contacts, team tasks (协同群组) with their resources, and the command center's call minutes. */
public class ImData {

    /** A team task: its charger and executors are the members of its IM team. */
    public static class Task {
        public String id;
        public String name;
        public String chargerId;
        public List<String> executors = new ArrayList<>();
        public String creatorId;
        public String createtime;
    }

    /** A file uploaded under a team task (素材). type: 0 picture, 1 video, 2 audio, 3 other file. */
    public static class Resource {
        public String id;
        public String taskId;
        public int type;
        public String name;
        public String title;
        public String path;
        public String cover;
        public String userId;
        public String createtime;
    }

    /** user id -> the ids of the user's top contacts, in the order added */
    public Map<String, List<String>> topContacts = new LinkedHashMap<>();
    public List<Task> tasks = new ArrayList<>();
    public List<Resource> resources = new ArrayList<>();
    /** the IM account of the command center */
    public String commandCenter;
    /** user id -> call minutes left with the command center */
    public Map<String, Integer> callMinutes = new LinkedHashMap<>();
    public long lastId;

    public Task task(String id) {
        for (Task t : tasks) {
            if (t.id.equals(id)) {
                return t;
            }
        }
        return null;
    }
}
