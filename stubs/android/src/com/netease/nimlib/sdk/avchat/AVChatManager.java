/* Stand-in for the NetEase AVChat SDK (not served by any registry): the call engine and the call server's rooms in one process.
   Camera, microphone and speaker are the device's (plain here: switches are only remembered); rooms are created,
   joined and left for real, and the state observers hear who joined or left, on the main thread. */
package com.netease.nimlib.sdk.avchat;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer;
import com.netease.nimlib.sdk.avchat.model.AVChatTextureViewRenderer;
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer;
import com.netease.nimlib.server.ImServer;
import com.netease.nrtc.video.render.IVideoRender;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each setting call only stores its argument in a field under the instance lock. Room calls change
 * the rooms map under that same lock, then pass their callback to post. The observer lists use
 * their own locks, and observers() copies the state list so that callbacks run without holding it.
 */
public class AVChatManager {

    private static final int OK = 200;
    private static final int NO_PERMISSION = 403;
    private static final int NO_ROOM = 404;
    private static final int ROOM_EXISTS = 417;

    private static AVChatManager instance;

    /** room name -> accounts in it, in joining order */
    private final Map<String, Set<String>> rooms = new HashMap<>();
    private final List<AVChatStateObserverLite> stateObservers = new ArrayList<>();
    private final List<Observer<AVChatControlEvent>> controlObservers = new ArrayList<>();
    private final AVChatParameters parameters = new AVChatParameters();
    private long nextChatId = 1;
    private boolean rtcEnabled;
    private boolean videoEnabled;
    private boolean localAudioMuted;
    private boolean localVideoMuted;
    private boolean speakerOn;
    private boolean previewing;
    private int channelProfile;
    private AVChatCameraCapturer capturer;
    private IVideoRender localRender;
    private final Map<String, IVideoRender> remoteRenders = new HashMap<>();
    /** the room the device is in, or null */
    private String currentRoom;

    public static synchronized AVChatManager getInstance() {
        if (instance == null) {
            instance = new AVChatManager();
        }
        return instance;
    }

    public synchronized boolean enableRtc() {
        rtcEnabled = true;
        return true;
    }

    public synchronized boolean disableRtc() {
        rtcEnabled = false;
        videoEnabled = false;
        previewing = false;
        return true;
    }

    public synchronized boolean isRtcEnabled() {
        return rtcEnabled;
    }

    public synchronized void setChannelProfile(int profile) {
        channelProfile = profile;
    }

    /**
     * The values are only merged into parameters, and nothing in this stub reads them, so no
     * setting changes what it does, unlike the SDK, which applies them to the call.
     */
    public synchronized void setParameters(AVChatParameters params) {
        parameters.values().putAll(params.values());
    }

    public synchronized boolean enableVideo() {
        videoEnabled = rtcEnabled;
        return videoEnabled;
    }

    public synchronized boolean disableVideo() {
        videoEnabled = false;
        return true;
    }

    public synchronized boolean isVideoEnabled() {
        return videoEnabled;
    }

    public synchronized boolean muteLocalAudio(boolean mute) {
        localAudioMuted = mute;
        return true;
    }

    public synchronized boolean muteLocalVideo(boolean mute) {
        localVideoMuted = mute;
        return true;
    }

    public synchronized boolean isLocalAudioMuted() {
        return localAudioMuted;
    }

    public synchronized void setSpeaker(boolean on) {
        speakerOn = on;
    }

    public synchronized boolean speakerEnabled() {
        return speakerOn;
    }

    public synchronized boolean setupVideoCapturer(AVChatCameraCapturer videoCapturer) {
        capturer = videoCapturer;
        return true;
    }

    public synchronized boolean startVideoPreview() {
        previewing = videoEnabled && capturer != null;
        return previewing;
    }

    public synchronized boolean stopVideoPreview() {
        previewing = false;
        return true;
    }

    /** Binds the local camera stream to the surface (null unbinds). */
    public synchronized boolean setupLocalVideoRender(IVideoRender render, boolean mirror, int scalingType) {
        // mirror and scalingType are ignored here: only the renderers' attached flags change and
        // no frames are drawn, unlike the SDK, which draws the stream with them.
        attach(localRender, false);
        localRender = render;
        attach(render, true);
        return true;
    }

    /** Binds the account's stream to the surface (null unbinds). */
    public synchronized boolean setupRemoteVideoRender(String account, IVideoRender render, boolean mirror, int scalingType) {
        attach(remoteRenders.remove(account), false);
        if (render != null) {
            remoteRenders.put(account, render);
            attach(render, true);
        }
        return true;
    }

    private static void attach(IVideoRender render, boolean attached) {
        if (render instanceof AVChatSurfaceViewRenderer) {
            ((AVChatSurfaceViewRenderer) render).setAttached(attached);
        } else if (render instanceof AVChatTextureViewRenderer) {
            ((AVChatTextureViewRenderer) render).setAttached(attached);
        }
    }

    public void observeAVChatState(AVChatStateObserverLite observer, boolean register) {
        synchronized (stateObservers) {
            stateObservers.remove(observer);
            if (register) {
                stateObservers.add(observer);
            }
        }
    }

    public void observeControlNotification(Observer<AVChatControlEvent> observer, boolean register) {
        synchronized (controlObservers) {
            controlObservers.remove(observer);
            if (register) {
                controlObservers.add(observer);
            }
        }
    }

    /** Creates the room on the call server; 417 when a room of that name is open. */
    public void createRoom(String roomName, String extraMessage, AVChatCallback<AVChatChannelInfo> callback) {
        final int code;
        synchronized (this) {
            if (ImServer.get().account() == null) {
                code = NO_PERMISSION;
            } else if (rooms.containsKey(roomName)) {
                code = ROOM_EXISTS;
            } else {
                rooms.put(roomName, new LinkedHashSet<String>());
                code = OK;
            }
        }
        final AVChatChannelInfo info = new AVChatChannelInfo(roomName, System.currentTimeMillis());
        post(() -> {
            if (code == OK) {
                callback.onSuccess(info);
            } else {
                callback.onFailed(code);
            }
        });
    }

    /** The logged-in account joins the room; the observers hear onJoinedChannel and who is in already. */
    public void joinRoom2(String roomName, AVChatType type, AVChatCallback<AVChatData> callback) {
        final String account = ImServer.get().account();
        final int code;
        final List<String> others = new ArrayList<>();
        final AVChatData data;
        synchronized (this) {
            Set<String> room = rooms.get(roomName);
            if (account == null || !rtcEnabled) {
                code = NO_PERMISSION;
                data = null;
            } else if (room == null) {
                code = NO_ROOM;
                data = null;
            } else {
                for (String member : room) {
                    if (!member.equalsIgnoreCase(account)) {
                        others.add(member);
                    }
                }
                room.add(account.toLowerCase());
                currentRoom = roomName;
                code = OK;
                data = new AVChatData(nextChatId++, account, type);
            }
        }
        post(() -> {
            if (code != OK) {
                callback.onFailed(code);
                return;
            }
            callback.onSuccess(data);
            for (AVChatStateObserverLite observer : observers()) {
                observer.onJoinedChannel(OK, null, null, 0);
                for (String other : others) {
                    observer.onUserJoined(other);
                }
            }
        });
    }

    /** The logged-in account leaves the room; the room closes when the last one has left. */
    public void leaveRoom2(String roomName, AVChatCallback<Void> callback) {
        final String account = ImServer.get().account();
        final boolean left;
        synchronized (this) {
            Set<String> room = rooms.get(roomName);
            left = room != null && account != null && room.remove(account.toLowerCase());
            if (room != null && room.isEmpty()) {
                rooms.remove(roomName);
            }
            if (roomName != null && roomName.equals(currentRoom)) {
                currentRoom = null;
                localRender = null;
                remoteRenders.clear();
            }
        }
        post(() -> {
            if (left) {
                callback.onSuccess(null);
            } else {
                callback.onFailed(NO_ROOM);
            }
        });
    }

    /** Accounts in the room now (lower case), empty when there is no such room. */
    public synchronized List<String> roomMembers(String roomName) {
        Set<String> room = rooms.get(roomName);
        return room == null ? new ArrayList<String>() : new ArrayList<>(room);
    }

    private List<AVChatStateObserverLite> observers() {
        synchronized (stateObservers) {
            return new ArrayList<>(stateObservers);
        }
    }

    /**
     * Without a main looper, as in plain JVM tests, the runnable runs at once on the caller's
     * thread instead of later on the main thread.
     */
    private static void post(Runnable runnable) {
        Looper main = Looper.getMainLooper();
        if (main != null) {
            new Handler(main).post(runnable);
        } else {
            runnable.run();
        }
    }
}
