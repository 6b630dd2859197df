/* Stand-in for the NetEase AVChat SDK (not served by any registry): settings of the call engine, by key. */
package com.netease.nimlib.sdk.avchat.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Each setting is stored in one map under its key's name, whatever its type, so two keys with the
 * same name share one value.
 */
public class AVChatParameters {

    /** A named setting. */
    public static class Key {
        private final String name;

        private Key(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        /** A key the SDK has no constant for, by its raw name. */
        public static Key createSpecializedKey(String name) {
            return new Key(name);
        }
    }

    public static final Key KEY_SESSION_LIVE_MODE = new Key("session_live_mode");
    public static final Key KEY_VIDEO_FIXED_CROP_RATIO = new Key("video_fixed_crop_ratio");
    public static final Key KEY_VIDEO_FRAME_FILTER = new Key("video_frame_filter");
    public static final Key KEY_SESSION_MULTI_MODE_USER_ROLE = new Key("session_multi_mode_user_role");
    public static final Key KEY_AUDIO_REPORT_SPEAKER = new Key("audio_report_speaker");
    public static final Key KEY_DEVICE_DEFAULT_ROTATION = new Key("device_default_rotation");
    public static final Key KEY_VIDEO_QUALITY = new Key("video_quality");
    public static final Key KEY_VIDEO_CAPTURE_ORIENTATION = new Key("video_capture_orientation");
    public static final Key KEY_VIDEO_ROTATE_IN_RENDING = new Key("video_rotate_in_rending");

    private final Map<String, Object> values = new HashMap<>();

    public void setBoolean(Key key, boolean value) {
        values.put(key.name, value);
    }

    public void setInteger(Key key, int value) {
        values.put(key.name, value);
    }

    public void set(Key key, Object value) {
        values.put(key.name, value);
    }

    public Object get(Key key) {
        return values.get(key.name);
    }

    public Map<String, Object> values() {
        return values;
    }
}
