/*
 * Runs an audio-only group call screen: it either joins the room named in an incoming-call
 * message, or creates a room named by CommandCenterActivity and then joins it. initData reads the
 * fragment arguments, registers the SDK state and control observers and sets up the participant
 * grid. The state observer then drives onJoinRoomSuccess, onAVChatUserJoined and
 * onAVChatUserLeave, which keep the shared data list and the visible layout in step. On an
 * outgoing call a 45-second countdown and a ringtone run until someone joins, and the invite goes
 * out as a custom notification to commandAccount. closeRtc is the common exit: it leaves the room
 * and finishes the host activity, while onDestroy unregisters the observers and stops both timers.
 */
package com.solmelio.ydrm.im.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.AVChatStateObserverLite;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;
import com.netease.nimlib.sdk.avchat.model.AVChatSessionStats;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.CustomNotificationConfig;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.netease.nrtc.sdk.common.VideoFilterParameter;
import com.netease.nrtc.sdk.video.VideoFrame;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.common.utils.Logger;
import com.solmelio.ydrm.core.base.BaseFragment;
import com.solmelio.ydrm.dao.model.response.im.AVChatBean;
import com.solmelio.ydrm.dao.model.response.im.IncommingCallMessage;
import com.solmelio.ydrm.dao.model.response.work.ImUserBean;
import com.solmelio.ydrm.dao.utils.UserCache;
import com.solmelio.ydrm.im.R;
import com.solmelio.ydrm.im.R2;
import com.solmelio.ydrm.im.activity.CommandCenterActivity;
import com.solmelio.ydrm.im.adapter.AVChatAdapter;
import com.solmelio.ydrm.im.adapter.LGridLayoutManager;
import com.solmelio.ydrm.im.session.AVChatProfile;
import com.solmelio.ydrm.im.session.AVChatSoundPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class AudioFragment extends BaseFragment {

    @BindView(R2.id.call_view)
    RelativeLayout callView;
    @BindView(R2.id.head_iv)
    ImageView headIv;
    @BindView(R2.id.name_tv)
    TextView nameTv;
    @BindView(R2.id.waiting_tv)
    TextView waitingTv;
    @BindView(R2.id.cancel_tv)
    TextView cancelTv;
    @BindView(R2.id.incall_view)
    RelativeLayout incallView;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.chat_time)
    TextView chatTime;
    @BindView(R2.id.mute_tv)
    CheckBox muteTv;
    @BindView(R2.id.freehand_tv)
    CheckBox freehandTv;
    @BindView(R2.id.hangup_tv)
    TextView hangupBtn;

    /**
     * Shared by both check boxes and told apart by view id. Checking mute_tv mutes the local
     * microphone, and checking freehand_tv routes audio to the loudspeaker; unchecking undoes
     * either.
     */
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (buttonView, isChecked) -> {
        int id = buttonView.getId();
        if (id == R.id.mute_tv) {
            AVChatManager.getInstance().muteLocalAudio(isChecked);
        } else if (id == R.id.freehand_tv) {
            AVChatManager.getInstance().setSpeaker(isChecked);
        }
    };
    private AVChatAdapter avChatAdapter;
    private AVChatData mAVChatData;
    /**
     * Participant list in display order. initData creates it before any callback can fill it, and
     * its size picks the layout: 2 means a one-to-one call, 3 or more fills the grid, and fewer
     * than 2 ends the call.
     */
    private List<AVChatBean> data;
    private String selfAccount;
    private ImUserBean commandCenter;
    /**
     * Account whose leaving ends the call. It is taken from the first member of an incoming
     * message, or from the command center's accid, which wins when both are present.
     */
    private String commandAccount;

    private String roomName;//房间名
    /**
     * 通话控制上报命令观察者
     */
    private Observer<AVChatControlEvent> notificationObserver = new Observer<AVChatControlEvent>() {

        @Override
        public void onEvent(AVChatControlEvent netCallControlNotification) {
            String account = netCallControlNotification.getAccount();
            // Events from this user are dropped; the match is exact against the lower-cased own
            // id.
            if (account.equals(selfAccount.toLowerCase())) {
                return;
            }
            // Commands 3 and 4 toggle the adapter's live marker for that account. Commands 1 and 2
            // only show a toast with the sender's name, and only when the SDK has a non-empty name
            // for it. Command 9 is ignored, and anything else is just logged.
            if (3 == netCallControlNotification.getControlCommand()) {
                avChatAdapter.onVideoLive(account);
            } else if (4 == netCallControlNotification.getControlCommand()) {
                avChatAdapter.onVideoLiveEnd(account);
            } else if (1 == netCallControlNotification.getControlCommand()) {
                UserInfo userInfo = getUserInfo(netCallControlNotification.getAccount());
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getName())) {
                    HToast.showShort(String.format(getResources().getString(R.string.reopen_audio),
                            userInfo.getName()));
                }
            } else if (2 == netCallControlNotification.getControlCommand()) {
                UserInfo userInfo = getUserInfo(netCallControlNotification.getAccount());
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getName())) {
                    HToast.showShort(String.format(getResources().getString(R.string.closed_audio),
                            userInfo.getName()));
                }
            } else if (9 == netCallControlNotification.getControlCommand()) {
                // 命令 9 不处理
            } else {
                Logger.d("receive chat command " + netCallControlNotification.getControlCommand());
            }
        }
    };

    /**
     * 呼叫超时计时
     */
    private CountDownTimer timeoutTimer = new CountDownTimer(45000L, 1000L) {

        @Override
        public void onTick(long l) {

        }

        // Fires 45 seconds after timeoutTimer.start() on an outgoing call, unless
        // onAVChatUserJoined, closeRtc or onDestroy cancelled it first; it then reports that
        // nobody answered and hangs up. The one-second ticks do nothing.
        @Override
        public void onFinish() {
            HToast.showLong(R.string.avchat_no_pick_up);
            closeRtc();
        }
    };

    /**
     * Created once by startTimer; null means the call clock has not started yet.
     */
    private Timer timer;
    /**
     * Elapsed call time in seconds, changed only by timerTask on the timer thread.
     */
    private int seconds;
    /**
     * A TimerTask can be scheduled only once, which is why startTimer returns early instead of
     * building a second Timer.
     */
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {

            // Runs on the Timer thread once a second. Example: seconds = 3725 gives hour 1, minute
            // 62 % 60 = 2 and second 5, shown as 01:02:05.
            seconds++;
            final int hour = seconds / 3600;
            final int minute = (seconds / 60) % 60;
            final int second = seconds % 60;
            final String timeString =
                    String.format(Locale.CHINA, "%02d:%02d:%02d",
                            hour, minute, second);
            // The text is posted to the UI thread. The fragment may already be detached or its
            // views unbound, hence both null checks.
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    if (chatTime != null)
                        chatTime.setText(timeString);
                });
            }
        }
    };

    /**
     * 多音频监听器
     */
    AVChatStateObserverLite stateObserverLite = new AVChatStateObserverLite() {

        @Override
        public void onJoinedChannel(int code, String audioFile, String videoFile, int elapsed) {
            // message is non-null only when the fragment was opened for an incoming call, so the
            // flag selects the incoming branch of onJoinRoomSuccess. Any code other than 200, 404
            // included, ends the call through onJoinRoomFailed.
            if (code == 200) {
                onJoinRoomSuccess(message != null);
            } else if (code == 404) {
                onJoinRoomFailed(code);
            } else {
                onJoinRoomFailed(code);
            }
        }

        @Override
        public void onUserJoined(String account) {
            onAVChatUserJoined(account);
        }

        @Override
        public void onUserLeave(String account, int event) {
            onAVChatUserLeave(account);
        }

        @Override
        public void onLeaveChannel() {
            // A channel leave reported by the SDK goes through the same exit as a hangup.
            closeRtc();
        }

        @Override
        public void onProtocolIncompatible(int status) {

        }

        @Override
        public void onDisconnectServer(int code) {
        }

        @Override
        public void onNetworkQuality(String account, int quality, AVChatNetworkStats avChatNetworkStats) {

        }

        @Override
        public void onCallEstablished() {
        }

        @Override
        public void onDeviceEvent(int code, String desc) {

        }

        @Override
        public void onConnectionTypeChanged(int netType) {

        }

        @Override
        public void onFirstVideoFrameAvailable(String account) {

        }

        @Override
        public void onFirstVideoFrameRendered(String account) {

        }

        @Override
        public void onVideoFrameResolutionChanged(String account, int width, int height, int rotate) {

        }

        @Override
        public void onVideoFpsReported(String account, int fps) {

        }

        @Override
        public boolean onVideoFrameFilter(AVChatVideoFrame avChatVideoFrame, boolean maybeDualInput) {
            return false;
        }

        @Override
        public boolean onVideoFrameFilter(VideoFrame videoFrame, VideoFrame[] videoFrames, VideoFilterParameter videoFilterParameter) {
            return false;
        }

        @Override
        public boolean onAudioFrameFilter(AVChatAudioFrame avChatAudioFrame) {
            return false;
        }

        @Override
        public void onAudioDeviceChanged(int device, Set<Integer> set, boolean shouldSelect) {

        }

        @Override
        public void onReportSpeaker(Map<String, Integer> map, int mixedEnergy) {
            // Per-account volumes are forwarded to the grid; mixedEnergy is not used.
            onAudioVolume(map);
        }

        @Override
        public void onSessionStats(AVChatSessionStats avChatSessionStats) {

        }

        @Override
        public void onLiveEvent(int event) {

        }
    };
    /**
     * Incoming-call data read from the arguments in initData; null marks an outgoing call.
     */
    private IncommingCallMessage message;

    @OnClick({R2.id.cancel_tv, R2.id.hangup_tv})
    public void onClick(View v) {
        // Cancel, while ringing, and hang up, during the call, both end the call the same way.
        int id = v.getId();
        if (id == R.id.cancel_tv) {
            closeRtc();
        } else if (id == R.id.hangup_tv) {
            closeRtc();

        }
    }

    /**
     * 用户加入房间回调
     *
     * @param account
     */
    public void onAVChatUserJoined(String account) {

        // The first remote join ends the ringing phase: the no-answer countdown and the ringtone
        // stop and the call clock starts. Later joins also reach startTimer, but it returns at
        // once.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }

        AVChatSoundPlayer.instance().stop();
        startTimer();

        // A new account is inserted before the last entry, e.g. [self, B] becomes [self, C, B],
        // and an empty list takes it at index 0. A known account, such as a member listed with
        // state 0 in an incoming call, is set to state 1 and live instead.
        int i = getItemIndex(account);
        if (i == -1) {
            AVChatBean avChatBean = new AVChatBean(account, 1, true);
            data.add(data.size() == 0 ? 0 : data.size() - 1, avChatBean);
        } else {
            AVChatBean avChatBean = data.get(i);
            avChatBean.videoLive = true;
            avChatBean.state = 1;
        }

        // With exactly 2 entries the one-to-one view is shown; from 3 entries on, the grid adapter
        // gets the whole list.
        showIncallView(true, data.size());

        if (data.size() == 2) {
            setOtherInfo(account);
        }
        if (data.size() >= 3) {
            avChatAdapter.setData(data);
        }

    }

    public void onAVChatUserLeave(String account) {

        // The command account leaving closes the call; the method still goes on to update the list
        // afterwards.
        if (account.equalsIgnoreCase(commandAccount)) {
            closeRtc();
        }

        int i = getItemIndex(account);
        // Unknown accounts change nothing. After the removal, fewer than 2 entries means only this
        // user is left, so the call closes. Exactly 2 returns to the one-to-one view with the grid
        // hidden, and more keeps the grid and refreshes it.
        if (i >= 0) {
            AVChatBean avChatBean = data.get(i);
            data.remove(i);

            showIncallView(true, data.size());

            if (data.size() < 2) {
                //只有自己，销毁
                closeRtc();
            } else if (data.size() == 2) {
                avChatAdapter.clear();
                setOtherInfo(account);
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                avChatAdapter.setData(data);
            }
        }

    }

    private void setOtherInfo(String account) {
    }

    /**
     * Each account-to-volume entry is wrapped in a new AVChatBean and handed to the adapter one at
     * a time.
     */
    private void onAudioVolume(Map<String, Integer> map) {
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            AVChatBean item = new AVChatBean(entry.getKey(), entry.getValue());
            avChatAdapter.updateVolumeBar(item);
        }
    }

    /**
     * Entry point for an incoming call. With a null message the bundle stays empty, so initData
     * takes the outgoing path and creates the room itself.
     */
    public static AudioFragment newInstance(IncommingCallMessage message) {
        AudioFragment videoFragment = new AudioFragment();
        Bundle bundle = new Bundle();
        if (message != null)
            bundle.putParcelable("av_chat_message", message);
        videoFragment.setArguments(bundle);
        return videoFragment;
    }

    /**
     * Entry point for an outgoing call to a command center; initData finishes the activity if its
     * accid is empty.
     */
    public static AudioFragment newInstance(ImUserBean imUserBean) {
        AudioFragment videoFragment = new AudioFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("command_center", imUserBean);
        videoFragment.setArguments(bundle);
        return videoFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_audio;
    }

    @Override
    protected void initData() {
        // Check-box listeners and speaker mode are set up before the observers are registered and
        // the room is joined.
        bindView();
        initAudioChat();


        data = new ArrayList<>();
        selfAccount = UserCache.getInstance().getUserId();
        // Observers are registered before any room call, so the join result reaches
        // stateObserverLite.
        registerObservers(true);
        message = getArguments().getParcelable("av_chat_message");

        if (message != null && message.getMembers() != null && !message.getMembers().isEmpty()) {
            commandAccount = message.getMembers().get(0);
        }
        // A command-center argument overrides any account taken from the message. An empty accid
        // closes the activity and returns before the adapter exists.
        commandCenter = getArguments().getParcelable("command_center");
        if (commandCenter != null) {
            commandAccount = commandCenter.getAccid();
            if (TextUtils.isEmpty(commandAccount)) {
                if (getActivity() != null)
                    getActivity().finish();
                return;
            }
        }

        avChatAdapter = new AVChatAdapter(getActivity());
        avChatAdapter.setCommandAccid(commandAccount);
        // Six-span vertical grid. The item view cache is set to 0, so rows that come back into
        // view are rebound through the adapter.
        LGridLayoutManager lGridLayoutManager = new LGridLayoutManager(getActivity(), 6, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(lGridLayoutManager);
        recyclerView.setAdapter(avChatAdapter);
        recyclerView.setItemViewCacheSize(0);

        // Starts in the calling state: the call view is shown and the in-call view stays hidden
        // until someone joins.
        showIncallView(false, 0);

        // An incoming call already names its room and joins it directly; an outgoing call has to
        // create the room first.
        if (message != null) {
            roomName = message.getRoom();
            onCreateRoomSuccess(roomName);
        } else {
            createRoom();
        }
    }

    private void bindView() {
        muteTv.setOnCheckedChangeListener(onCheckedChangeListener);
        freehandTv.setOnCheckedChangeListener(onCheckedChangeListener);

    }


    /**
     * 音视频交互初始化
     */
    private void registerObservers(boolean register) {
        AVChatManager.getInstance().observeAVChatState(stateObserverLite, register);
        AVChatManager.getInstance().observeControlNotification(notificationObserver, register);
    }

    private void createRoom() {
        // Requires the host to be CommandCenterActivity, which supplies the room name.
        roomName = ((CommandCenterActivity) getActivity()).getRoomName();
        AVChatManager.getInstance().createRoom(roomName, "pdmi", new AVChatCallback<AVChatChannelInfo>() {
            @Override
            public void onSuccess(AVChatChannelInfo info) {
                onCreateRoomSuccess(roomName);
            }

            @Override
            public void onFailed(int code) {
                // This failure is treated as success, and the room is joined. Any other code or an
                // exception shows a failure toast and closes the activity without joining.
                if (code == 417) {//房间已存在
                    Logger.d(roomName + " is already exist, join to it");
                    onCreateRoomSuccess(roomName);
                } else {
                    Logger.e("create room failed ", code);
                    HToast.showShort(R.string.avchat_call_failed);
                    if (getActivity() != null)
                        getActivity().finish();
                }

            }

            @Override
            public void onException(Throwable exception) {
                Logger.e("create room failed ", exception.getMessage());
                HToast.showShort(R.string.avchat_call_failed);
                if (getActivity() != null)
                    getActivity().finish();
            }
        });
    }

    /*
     * 创建房间成功
     * */
    private void onCreateRoomSuccess(String roomName) {
        // Joins as audio only. Success just stores the returned AVChatData, while the join itself
        // is handled when stateObserverLite.onJoinedChannel fires. An exception is reported as
        // code 0, which shows the generic failure toast.
        AVChatManager.getInstance().joinRoom2(roomName, AVChatType.AUDIO, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData data) {
                mAVChatData = data;
            }

            @Override
            public void onFailed(int code) {
                onJoinRoomFailed(code);

            }

            @Override
            public void onException(Throwable exception) {
                onJoinRoomFailed(0);
            }
        });

    }

    /*
     * 邀请其他参与云会议
     * */
    private void inviteOthers(String accid) {
        // The content carries the room name, the invitee and the audio type. It is sent as a
        // one-to-one custom notification that is pushed without the nickname, counted as unread
        // and also delivered to offline users. getActivity() must be attached here.
        String content = AVChatProfile.buildContent(roomName, accid, AVChatType.AUDIO);

        // 构建自定义通知，指定接收通知的用户ID
        CustomNotificationConfig config = new CustomNotificationConfig();
        config.enablePush = true; // 该自定义通知是否需要推送
        config.enablePushNick = false; // 该自定义通知推送文本是否需要带上昵称
        config.enableUnreadCount = true; // 该自定义通知的发送是否需要计入到未读数当中
        CustomNotification command = new CustomNotification();
        // 这里以点对点为例
        command.setSessionId(accid);
        command.setSessionType(SessionTypeEnum.P2P);
        command.setConfig(config);
        command.setContent(content);
        command.setApnsText(getActivity().getString(R.string.t_avchat_push_content));
        command.setSendToOnlineUserOnly(false);
        NIMClient.getService(MsgService.class).sendCustomNotification(command);
    }

    /*
     * 参数设置、如音量调节监听、来电铃声设置等
     * */
    private void initAudioChat() {
        // Loudspeaker output is switched on before joining; the freehand box can switch it off
        // later.
        AVChatManager.getInstance().setSpeaker(true);
    }

    /*
     * 成功加入房间
     * */
    private void onJoinRoomSuccess(boolean isIncommingCall) {
        // Outgoing: start the 45-second no-answer countdown, ring, invite commandAccount and add
        // this user. Incoming: add every listed member, this user with state 1 under the
        // lower-cased id and the others with state 0 until onAVChatUserJoined updates them.
        if (!isIncommingCall) {
            timeoutTimer.start();
            AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.RING);
            inviteOthers(commandAccount);
            AVChatBean avChatBean = new AVChatBean(selfAccount, 1, true);
            data.add(data.size() == 0 ? 0 : data.size() - 1, avChatBean);
        } else if (message.getMembers() != null
                && !message.getMembers().isEmpty()) {
            for (String account : message.getMembers()) {
                if (account.equalsIgnoreCase(selfAccount)) {
                    data.add(data.size() == 0 ? 0 : data.size() - 1, new AVChatBean(selfAccount.toLowerCase(), 1, true));
                } else {
                    data.add(data.size() == 0 ? 0 : data.size() - 1, new AVChatBean(account, 0, true));
                }

            }
        }
    }

    /*
     * 加入房间失败
     * */
    private void onJoinRoomFailed(int code) {
        Logger.e("join to room failed", code);
        // A 403 gets the no-permission message, and every other code, including 0 for exceptions,
        // gets the generic failure message; both close the call.
        if (code == 403) {
            HToast.showShort(R.string.avchat_no_permission);
        } else {
            HToast.showShort(R.string.avchat_call_failed);
        }
        closeRtc();
    }

    /**
     * num is the participant count. At 2 the one-to-one in-call layout shows and waiting and
     * cancel are hidden; above 2 the call view gives way to the grid; below 2 the layout is left
     * as it is. isShow false restores the calling state.
     */
    private void showIncallView(boolean isShow, int num) {
        if (isShow) {
            if (num == 2) {
                callView.setVisibility(View.VISIBLE);
                waitingTv.setVisibility(View.GONE);
                cancelTv.setVisibility(View.GONE);
                incallView.setVisibility(View.VISIBLE);
            } else if (num > 2) {
                callView.setVisibility(View.GONE);
                incallView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
            }

        } else {
            incallView.setVisibility(View.GONE);
            callView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs at most once, because a second call returns while the Timer exists. The task starts at
     * once and then runs every second, replacing the 00:00 placeholder with HH:MM:SS.
     */
    private void startTimer() {
        if (timer != null) {
            return;
        }

        timer = new Timer();
        timer.schedule(timerTask, 0, 1000);
        chatTime.setText("00:00");
    }

    /**
     * Case-insensitive linear search that returns the first matching index or -1, e.g. "ABC" finds
     * an entry stored as "abc".
     */
    public int getItemIndex(String account) {
        boolean isExits = false;
        int i = 0;
        for (AVChatBean item : data) {
            if (item.account.equalsIgnoreCase(account)) {
                isExits = true;
                break;
            }
            i++;
        }
        return isExits ? i : -1;
    }

    /**
     * Reads from the IM SDK's UserService; both callers check the result for null.
     */
    private NimUserInfo getUserInfo(String account) {
        return NIMClient.getService(UserService.class).getUserInfo(account);
    }

    @Override
    public void onDestroy() {
        // Teardown: unregisters both observers, stops the countdown, leaves the room if one was
        // named, stops the ringtone and cancels the call clock. The leave result is only logged.
        super.onDestroy();
        AVChatManager.getInstance().disableVideo();
        registerObservers(false);
        AVChatManager.getInstance().observeControlNotification(notificationObserver, false);
        timeoutTimer.cancel();
        if (roomName != null) {
            AVChatManager.getInstance().leaveRoom2(roomName, new AVChatCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                }

                @Override
                public void onFailed(int code) {
                    Logger.e("leave room " + roomName + "failed " + code);
                }

                @Override
                public void onException(Throwable throwable) {
                    Logger.e("leave room " + roomName + "failed " + throwable.getMessage());
                }
            });
        }
        AVChatSoundPlayer.instance().stop();
        if (timer != null) {
            timer.cancel();
        }
    }

    private void closeRtc() {
        // Common exit for hangup, timeout, join failures and leave events. It stops the countdown,
        // leaves the room and finishes the host activity at once, without waiting for the leave
        // result; the callbacks finish it again only if the fragment is still attached.
        timeoutTimer.cancel();
        HToast.showShort(getResources().getString(R.string.avchat_has_hangup));
        AVChatManager.getInstance().disableVideo();
        AVChatManager.getInstance().leaveRoom2(roomName, new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

                if (getActivity() != null)
                    getActivity().finish();
            }

            @Override
            public void onFailed(int code) {

                Logger.e("leave room " + roomName + "failed " + code);
                if (getActivity() != null)
                    getActivity().finish();

            }

            @Override
            public void onException(Throwable throwable) {

                if (getActivity() != null)
                    getActivity().finish();
                Logger.e("leave room " + roomName + "failed " + throwable.getMessage());
            }
        });
        if (getActivity() != null)
            getActivity().finish();

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
