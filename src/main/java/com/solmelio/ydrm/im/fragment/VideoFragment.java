/*
 * Runs a multi-party video call screen on the NIM AVChat SDK, either joining a room named by an
 * incoming call message or creating a room and inviting a command-center account. initView starts
 * camera preview, registers the SDK observers and then creates or joins the room; SDK callbacks
 * for join, user joined, user left and speaker volume drive all later state. The shared
 * participant list `data` decides the layout: with two members a large and a small SurfaceView
 * renderer are used, and with three or more the members move into a grid RecyclerView. Three
 * CountDownTimers handle grid render binding, the 45-second no-answer timeout and auto-hiding the
 * in-call controls, while a java.util.Timer counts call time. Every exit path goes through
 * closeRtc, which leaves the room and finishes the host activity.
 */
package com.solmelio.ydrm.im.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer;
import com.netease.nimlib.sdk.avchat.video.AVChatVideoCapturerFactory;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.CustomNotificationConfig;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.netease.nrtc.sdk.common.VideoFilterParameter;
import com.netease.nrtc.sdk.video.VideoFrame;
import com.netease.nrtc.video.render.IVideoRender;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.common.utils.ImageLoaderUtils;
import com.solmelio.ydrm.common.utils.Logger;
import com.solmelio.ydrm.common.widget.AvatarView;
import com.solmelio.ydrm.core.base.BaseFragment;
import com.solmelio.ydrm.dao.model.response.im.AVChatBean;
import com.solmelio.ydrm.dao.model.response.im.IncommingCallMessage;
import com.solmelio.ydrm.dao.model.response.work.ImUserBean;
import com.solmelio.ydrm.dao.utils.UserCache;
import com.solmelio.ydrm.im.R;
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

public class VideoFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Shown only when the call has exactly two members and the remote video is off; hidden
     * whenever a remote video-on notification arrives.
     */
    @BindView(R.id.iv_center)
    ImageView iv_center;
    // p2p calling view
    @BindView(R.id.p2p_call_p)
    RelativeLayout p2pView;

    @BindView(R.id.head_pic)
    ImageView headIv;

    @BindView(R.id.name)
    TextView nameTv;

    @BindView(R.id.cancel_tv)
    TextView cancelTv;

    // chat control view
    @BindView(R.id.in_call_a)
    RelativeLayout callView;

    @BindView(R.id.time)
    TextView chatTime;

    @BindView(R.id.mute_tv)
    CheckBox muteTv;

    @BindView(R.id.hangup_tv)
    ImageButton hangupBtn;

    @BindView(R.id.freehand_tv)
    CheckBox freehandTv;

    @BindView(R.id.open_camera)
    CheckBox openCameraTv;

    @BindView(R.id.switch_camera)
    ImageButton cameraBtn;


    @BindView(R.id.in_call_h)
    RelativeLayout incallView;

    @BindView(R.id.large_preview)
    LinearLayout largeLayout;

    @BindView(R.id.smaller_preview)
    LinearLayout smallerLayout;

    @BindView(R.id.smaller_photo)
    AvatarView smallerPhoto;

    /**
     * Whichever of smallRender or largeRender currently shows the local camera; reassigned by
     * initLargeSurfaceView, initSmallSurfaceView and switchRender.
     */
    private IVideoRender localRender;    // 本地
    private IVideoRender remoteRender;   // 远端
    /**
     * Elapsed call seconds, incremented only by timerTask on the Timer thread and formatted there.
     */
    private int seconds = 0;
    private Timer timer;
    private AVChatSurfaceViewRenderer smallRender;  // 小画布
    private AVChatSurfaceViewRenderer largeRender;  // 大画布

    private AVChatAdapter avChatAdapter;
    /**
     * Participants currently in the room; its size selects the layout (two for the large and small
     * previews, three or more for the grid), and dropping below two ends the call.
     */
    private List<AVChatBean> data;
    private IncommingCallMessage message;
    private String roomName;
    private String selfAccount;
    /**
     * smallAccount and largeAccount record which account is shown in each preview window; they are
     * only written here.
     */
    private String smallAccount;
    private String largeAccount;
    /**
     * Account whose departure ends the whole call: the first member of an incoming message, or the
     * accid of the command center for an outgoing call.
     */
    private String commandAccount;
    private ImUserBean commandCenter;

    private AVChatCameraCapturer mVideoCapturer;

    /**
     * Handles peer control notifications: video on or off updates the peer's grid item, and audio
     * on or off shows a toast with the peer's name.
     */
    private Observer<AVChatControlEvent> notificationObserver = new Observer<AVChatControlEvent>() {
        @Override
        public void onEvent(AVChatControlEvent event) {
            String account = event.getAccount();
            // Notifications from the local user are skipped; the event account is compared to the
            // lowercased local id, so a differently cased event account would still pass.
            if (account.equals(selfAccount.toLowerCase())) {
                return;
            }
            if (3 == event.getControlCommand()) {
                // 视频开启通知
                avChatAdapter.onVideoLive(account);
                iv_center.setVisibility(View.GONE);
            } else if (4 == event
                    .getControlCommand()) {
                // 视频关闭通知
                avChatAdapter.onVideoLiveEnd(account);
                // The centre image returns only in the two-person layout, where the peer's video
                // fills the large preview.
                if (data != null && data.size() == 2) {
                    iv_center.setVisibility(View.VISIBLE);
                }
            } else if (1 == event.getControlCommand()) {
                // 开启语音通知
                UserInfo info = getUserInfo(account);
                // The toast is skipped when the user info is not cached locally or has no name.
                if (info != null && !TextUtils.isEmpty(info.getName())) {
                    HToast.showShort(String.format(getResources().getString(R.string.reopen_audio), info.getName()));
                }
            } else if (2 == event.getControlCommand()) {
                // 结束语音通知
                UserInfo info = getUserInfo(account);
                if (info != null && !TextUtils.isEmpty(info.getName())) {
                    HToast.showShort(String.format(getResources().getString(R.string.closed_audio), info.getName()));
                }
            } else if (9 != event
                    .getControlCommand()) {
                Logger.d("receive chat command " + event.getControlCommand());
            }
        }

    };

    /**
     * 监听音视频通话状态变化
     */
    AVChatStateObserverLite stateObserverLite = new AVChatStateObserverLite() {
        @Override
        public void onJoinedChannel(int code, String audioFile, String videoFile, int elapsed) {
            // Only 200 counts as joined; 404 and every other code take the same failure path,
            // which shows a toast and closes the call.
            if (code == 200) {
                // 通话建立成功
                onJoinRoomSuccess(message != null);
            } else if (code == 404) {
                // 音视频房间不存在
                onJoinRoomFailed(code);
            } else {
                // 其它情况，主动离开音视频房间
                onJoinRoomFailed(code);
            }
        }

        @Override
        public void onUserJoined(String account) {
            // 如果是多人，增加入会成员到显示界面
            onAVChatUserJoined(account);
        }

        @Override
        public void onUserLeave(String account, int event) {
            // 有用户离开房间
            onAVChatUserLeave(account);
        }

        @Override
        public void onLeaveChannel() {
            // Runs closeRtc, which itself calls leaveRoom2 and finishes the activity once the
            // leave completes.
            closeRtc();
        }

        @Override
        public void onProtocolIncompatible(int status) {

        }

        @Override
        public void onDisconnectServer(int code) {

        }

        @Override
        public void onNetworkQuality(String account, int quality, AVChatNetworkStats stats) {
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
        public boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean maybeDualInput) {
            return true;
        }

        @Override
        public boolean onVideoFrameFilter(VideoFrame videoFrame, VideoFrame[] videoFrames, VideoFilterParameter videoFilterParameter) {
            return false;
        }

        @Override
        public boolean onAudioFrameFilter(AVChatAudioFrame frame) {
            return false;
        }

        @Override
        public void onAudioDeviceChanged(int device, Set<Integer> deviceSet, boolean shouldSelect) {
        }

        @Override
        public void onReportSpeaker(Map<String, Integer> speakers, int mixedEnergy) {
            // Speaker energy values keyed by account are forwarded to the grid's volume bars.
            onAudioVolume(speakers);
        }

        @Override
        public void onSessionStats(AVChatSessionStats sessionStats) {
        }

        @Override
        public void onLiveEvent(int event) {
        }

    };

    /**
     * Polls every 100 ms for up to 5 s until the grid has bound at least as many view holders as
     * there are participants, then attaches each holder's renderer once and cancels itself.
     */
    private CountDownTimer recyclerViewTimer = new CountDownTimer(5000, 100) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Holders appear only after the RecyclerView lays out, so binding renderers before
            // this check would leave some members without a surface.
            if (avChatAdapter.holders.size() >= data.size()) {
                for (AVChatBean chatBean : avChatAdapter.getDataList()) {
                    IVideoRender smallSizePreviewRender = avChatAdapter.getViewHolderSurfaceView(chatBean);

                    if (smallSizePreviewRender != null) {
                        if (chatBean.account.equalsIgnoreCase(selfAccount)) {
                            // The local renderer is cleared first so the camera detaches from the
                            // large or small preview before it is attached to its grid cell.
                            AVChatManager.getInstance().setupLocalVideoRender(null, false, 0);
                            AVChatManager.getInstance().setupLocalVideoRender(smallSizePreviewRender, false, 2);

                        } else {
                            try {
                                // A failure to bind one remote renderer is swallowed so the
                                // remaining members still get bound.
                                AVChatManager.getInstance().setupRemoteVideoRender(chatBean.account, smallSizePreviewRender, false, 2);

                            } catch (Exception e) {

                            }
                        }
                    }
                }
                // If holders never catch up within 5 s, onFinish does nothing and no renderers are
                // bound.
                recyclerViewTimer.cancel();
            }
        }

        @Override
        public void onFinish() {

        }
    };


    /**
     * No-answer timeout for outgoing calls: started in onJoinRoomSuccess and cancelled by the
     * first onAVChatUserJoined or by closeRtc; if it runs out, the call is closed.
     */
    private CountDownTimer timeoutTimer = new CountDownTimer(45000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            HToast.showLong(R.string.avchat_no_pick_up);
            closeRtc();
        }
    };
    //  顶部消失倒计时
    CountDownTimer countDownTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // The null check covers a timer that finishes after the views are gone.
            if (incallView != null && incallView.getVisibility() == View.VISIBLE) {
                incallView.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Each joining peer cancels the no-answer timeout, stops the ringtone and starts the call
     * clock; startTimer returns early if the clock already runs, so only the first join starts it.
     */
    public void onAVChatUserJoined(String account) {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }

        AVChatSoundPlayer.instance().stop();
        //开始计时
        startTimer();
        int index = getItemIndex(account);
        if (index == -1) {
            AVChatBean avChatBean = new AVChatBean(account, 1, true);


            // A new member is inserted before the last entry rather than appended: with data [A,
            // B], a new C gives [A, C, B]; an empty list takes it at index 0.
            data.add(data.size() == 0 ? 0 : data.size() - 1, avChatBean);
        } else {
            // A member already listed, for example from the incoming call's member list, is marked
            // as joined with video on.
            AVChatBean avChatBean = data.get(index);
            avChatBean.videoLive = true;

            avChatBean.state = 1;
        }

        countDownTimer.cancel();
        showIncallView(true);

        // 两人时自己在小画面，对方在大画面

        if (data.size() == 2) {
            countDownTimer.start();

            initSmallSurfaceView(selfAccount);
            initLargeSurfaceView(account);
        } else if (data.size() >= 3) {
            p2pView.setVisibility(View.GONE);

            recyclerView.setVisibility(View.VISIBLE);
            avChatAdapter.setData(data);
            recyclerViewTimer.start();
        }
    }

    /**
     * A member leaving can end the call, fall back from the grid to the two-window layout, or only
     * refresh the grid, depending on who left and how many remain.
     */
    public void onAVChatUserLeave(String account) {
        // 相应用户离开，更新状态
        if (account.equalsIgnoreCase(commandAccount)) {
            // 指挥中心离开房间 直接关闭会议
            closeRtc();
            return;
        }

        int index = getItemIndex(account);
        // Accounts not in data, such as ones never announced through onUserJoined, change nothing.
        if (index >= 0) {
            data.remove(index);
            if (data.size() < 2) {
                // 只剩一个人的情况 直接关闭会议
                closeRtc();
            } else if (data.size() == 2) {
                // 两个人 p2p
                avChatAdapter.clear();
                recyclerView.setVisibility(View.GONE);
                countDownTimer.cancel();
                countDownTimer.start();
                p2pView.setVisibility(View.VISIBLE);
                initSmallSurfaceView(selfAccount);
                // The large window shows whichever of the two remaining members is not local: if
                // data[0] is local, data[1] is used, otherwise data[0].
                initLargeSurfaceView(data.get(selfAccount.equalsIgnoreCase(data.get(0).account) ? 1 : 0).account);
            } else {
                // 三人以上
                avChatAdapter.setData(data);
                recyclerViewTimer.start();
            }
        }

    }

    private void onAudioVolume(Map<String, Integer> speakers) {
        for (Map.Entry<String, Integer> entry : speakers.entrySet()) {
            // A fresh bean per entry carries only account and volume; the adapter uses it to find
            // and update the matching item.
            AVChatBean avChatBean = new AVChatBean(entry.getKey(), entry.getValue());
            avChatAdapter.updateVolumeBar(avChatBean);
        }
    }

    /**
     * Cancel on the calling screen and hang-up behave the same: close the call and finish the
     * activity at once, without waiting for leaveRoom2's callback.
     */
    @OnClick({R.id.cancel_tv, R.id.hangup_tv, R.id.switch_camera, R.id.large_preview, R.id.smaller_preview})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.cancel_tv) {
            closeRtc();
            if (getActivity() != null) {
                getActivity().finish();
            }

        } else if (i == R.id.hangup_tv) {
            closeRtc();
            if (getActivity() != null) {
                getActivity().finish();
            }

        } else if (i == R.id.switch_camera) {
            mVideoCapturer.switchCamera();

        } else if (i == R.id.large_preview) {
            // While the calling screen (callView) is visible, taps on the large preview are
            // ignored.
            if (callView.getVisibility() == View.VISIBLE) {
                // 通知来电中不能点击视频框
                return;
            }
            countDownTimer.cancel();
            // Each tap toggles the control bar; the hide countdown restarts only when the bar
            // becomes visible.
            incallView.setVisibility(incallView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            if (incallView.getVisibility() == View.VISIBLE) {
                countDownTimer.start();
            }

        } else if (i == R.id.smaller_preview) {
        }
    }

    /**
     * 新实例
     *
     * @param message the message
     * @return the video fragment
     */
    public static VideoFragment newInstance(IncommingCallMessage message) {
        // Incoming-call factory; a null message leaves the bundle empty, so initView takes the
        // create-room path.
        VideoFragment fragment = new VideoFragment();
        Bundle bundle = new Bundle();
        if (message != null) {
            bundle.putParcelable("av_chat_message", message);
        }
        fragment.setArguments(bundle);
        return fragment;

    }

    /**
     * Outgoing-call factory; initView reads the command center's accid from this bundle entry as
     * the account to invite.
     */
    public static VideoFragment newInstance(ImUserBean imUserBean) {
        VideoFragment fragment = new VideoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("command_center", imUserBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    protected void initData() {

    }

    /**
     * Setup order matters: camera preview and observers are in place before the room is created or
     * joined, so the join callbacks can add members right away.
     */
    @Override
    protected void initView() {
        bindView();

        String name = UserCache.getInstance().getUserInfo().getUserName();
        if (TextUtils.isEmpty(UserCache.getInstance().getUserInfo().getHeadimg())) {
            smallerPhoto.setCricle(false);
            // Without an avatar image, the local preview shows the name's last two characters as
            // text: "Jonathan" shows "an", while a name of two or fewer characters is shown whole.
            if (name.length() > 2) {
                smallerPhoto.setText(name.substring(name.length() - 2));
            } else {
                smallerPhoto.setText(name);
            }

        } else {
            ImageLoaderUtils.displayImage(ImageLoaderUtils.CENTER_INSIDE, mActivity, smallerPhoto, UserCache.getInstance().getUserInfo().getHeadimg());
        }

        initVideoChat();

        //  初始化rtc 数据 和 状态的初始化
        data = new ArrayList<>();

        selfAccount = UserCache.getInstance().getUserId();
        smallRender = new AVChatSurfaceViewRenderer(getContext());
        largeRender = new AVChatSurfaceViewRenderer(getContext());

        registerObservers(true);
        // Both argument keys are read; when message is present the fragment joins the room it
        // names, otherwise it creates one.
        message = getArguments().getParcelable("av_chat_message");
        if (message != null) {
            if (message.getMembers() != null && !message.getMembers().isEmpty()) {
                // For an incoming call the first listed member is treated as the command account
                // whose departure ends the call.
                commandAccount = message.getMembers().get(0);
            }
        }

        commandCenter = getArguments().getParcelable("command_center");
        if (commandCenter != null) {
            commandAccount = commandCenter.getAccid();
            // An outgoing call with no target accid cannot invite anyone, so the activity is
            // finished before any room is created.
            if (TextUtils.isEmpty(commandAccount)) {
                getActivity().finish();
                return;
            }
        }
        avChatAdapter = new AVChatAdapter(getActivity());
        avChatAdapter.setCommandAccid(commandAccount);
        // 配置 recycle view
        GridLayoutManager layoutManager = new LGridLayoutManager(getActivity(), 6, LinearLayout.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(avChatAdapter);
        // With a view cache size of zero, holders leaving the screen are recycled at once instead
        // of being kept bound.
        recyclerView.setItemViewCacheSize(0);


        if (message != null) {

            roomName = message.getRoom();
            onCreateRoomSuccess(roomName);
        } else {
            // For an outgoing call the local camera fills the large window until a peer joins.
            initLargeSurfaceView(selfAccount);
            createRoom();

        }

        iv_center.setImageResource(R.drawable.ic_comment_center);
    }

    private void bindView() {
        // One shared listener routes the mute, speaker and camera check boxes by view id.
        muteTv.setOnCheckedChangeListener(onCheckedChangeListener);
        freehandTv.setOnCheckedChangeListener(onCheckedChangeListener);
        openCameraTv.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    /**
     * 注册或注销通话状态监听
     *
     * @param isclose true 注册，false 注销
     */
    private void registerObservers(boolean isclose) {
        // The flag registers the observer when true and unregisters it when false.
        AVChatManager.getInstance().observeAVChatState(stateObserverLite, isclose);
    }

    private void createRoom() {
        // This cast requires the host activity to be CommandCenterActivity, which supplies the
        // room name.
        CommandCenterActivity commandCenterActivity = (CommandCenterActivity) getActivity();
        roomName = commandCenterActivity.getRoomName();

        AVChatManager.getInstance().createRoom(roomName, "pdmi", new AVChatCallback<AVChatChannelInfo>() {
            @Override
            public void onSuccess(AVChatChannelInfo avChatChannelInfo) {
                onCreateRoomSuccess(roomName);
            }

            @Override
            public void onFailed(int code) {
                // 房间已存在时直接加入
                if (code == 417) {

                    Logger.d(roomName + " is already exist, join to it");
                    onCreateRoomSuccess(roomName);
                } else {
                    Logger.e("create room failed ", code);
                    HToast.showShort(R.string.avchat_call_failed);
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }

            @Override
            public void onException(Throwable throwable) {
                Logger.e("create room failed ", throwable.getMessage());
                HToast.showShort(R.string.avchat_call_failed);
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * 初始化rtc
     */
    private void initVideoChat() {

        // The capturer is stored so the switch-camera button can flip it; preview starts before
        // any room is joined.
        mVideoCapturer = AVChatVideoCapturerFactory.createCamera2Capturer(true, true);
        AVChatManager.getInstance().setupVideoCapturer(mVideoCapturer);
        AVChatManager.getInstance().observeControlNotification(notificationObserver, true);
        AVChatManager.getInstance().enableVideo();
        // 启动视频预览
        AVChatManager.getInstance().startVideoPreview();


    }

    private void onCreateRoomSuccess(String roomName) {
        // Success here needs no handling: the member list is updated from
        // stateObserverLite.onJoinedChannel, while failures and exceptions close the call.
        AVChatManager.getInstance().joinRoom2(roomName, AVChatType.VIDEO, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData data) {
            }

            @Override
            public void onFailed(int code) {
                onJoinRoomFailed(code);
            }

            @Override
            public void onException(Throwable throwable) {
                // An exception has no SDK code, so 0 is passed and the generic failure toast is
                // shown.
                onJoinRoomFailed(0);
            }
        });
    }

    private void inviteOthers(String account) {
        // The invitation travels as a P2P custom notification whose content is built by
        // AVChatProfile from the room name, invitee and call type.
        String content = AVChatProfile.buildContent(roomName, account, AVChatType.VIDEO);
        CustomNotificationConfig config = new CustomNotificationConfig();
        config.enablePush = true;
        config.enablePushNick = false;
        config.enableUnreadCount = true;
        CustomNotification notification = new CustomNotification();
        notification.setSessionId(account);
        notification.setSessionType(SessionTypeEnum.P2P);
        notification.setConfig(config);
        notification.setContent(content);
        notification.setApnsText(getActivity().getString(R.string.t_avchat_push_content));

        // Sent to offline users too, with push and unread count enabled and the push nickname
        // disabled, so the invitee can be reached by push.
        notification.setSendToOnlineUserOnly(false);
        NIMClient.getService(MsgService.class).sendCustomNotification(notification);
    }

    private void onJoinRoomSuccess(boolean isIncommingCall) {

        // Outgoing call: ring, start the 45 s no-answer timeout, invite the command account and
        // list only the local user until peers join.
        if (!isIncommingCall) {
            // outgoing call
            timeoutTimer.start();
            AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.RING);
            inviteOthers(commandAccount);

            AVChatBean avChatBean = new AVChatBean(selfAccount,
                    1,
                    true);

            data.add(data.size() ==0 ? 0 : data.size() - 1, avChatBean);
        } else {
            // incoming call

            if (message.getMembers() != null && !message.getMembers().isEmpty()) {
                // Incoming call: every listed member is pre-added; the local user gets state 1 and
                // others state 0 until onAVChatUserJoined sets them to 1.
                for (String member : message.getMembers()) {
                    if (member.equalsIgnoreCase(selfAccount)) {//如果是自己
                        // 自己
                        AVChatBean avChatBean = new AVChatBean(selfAccount.toLowerCase(),
                                1,
                                true);
                        data.add(data.size() ==0 ? 0 : data.size() - 1, avChatBean);
                        // Checking the camera box fires onCheckedChangeListener, which unmutes
                        // local video and shows the switch-camera button.
                        openCameraTv.setChecked(true);
                    } else {
                        //其他人
                        AVChatBean avChatBean = new AVChatBean(member,
                                0,
                                true);

                        data.add(data.size() ==0 ? 0 : data.size() - 1, avChatBean);
                    }

                }
            }
        }
    }

    /**
     * 进入或建立通话 失败
     *
     * @param code the code
     */
    private void onJoinRoomFailed(int code) {
        Logger.e("join to room failed", code);
        // 403 gets a no-permission toast; every other code, including the 0 used for exceptions,
        // gets the generic failure toast.
        if (code == 403) {
            HToast.showShort(R.string.avchat_no_permission);
        } else {
            HToast.showShort(R.string.avchat_call_failed);
        }

        closeRtc();
    }

    // 按钮事件操作
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int i = buttonView.getId();
            if (i == R.id.mute_tv) {
                // The check box state maps straight to the SDK: checked mutes the microphone,
                // checked enables the speaker.
                AVChatManager.getInstance().muteLocalAudio(isChecked);

            } else if (i == R.id.freehand_tv) {
                AVChatManager.getInstance().setSpeaker(isChecked);

            } else if (i == R.id.open_camera) {
                // 打开摄像头
                AVChatManager.getInstance().muteLocalVideo(!isChecked);
                cameraBtn.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                updateSelfItemVideoState(isChecked);
            }
        }
    };

    /**
     * 更新自己的视频状态
     *
     * @param isOpen the is open
     */
    private void updateSelfItemVideoState(boolean isOpen) {
        // The avatar placeholder is hidden first; only the two-window branch shows it again, when
        // the camera is turned off.
        smallerPhoto.setVisibility(View.GONE);
        if (!data.isEmpty()) {
            // In the grid layout only the local item's video flag changes and its cell is redrawn.
            if (data.size() > 2) {
                int position = avChatAdapter.getItemIndex(selfAccount.toLowerCase());
                if (position != -1) {
                    AVChatBean avChatBean = avChatAdapter.getDataList().get(position);
                    avChatBean.videoLive = isOpen;
                    avChatAdapter.notifyItemChanged(position);
                }
            } else {
                // In the two-window layout, turning the camera off detaches the local renderer so
                // the avatar shows in its place.
                IVideoRender localPreviewRender = isOpen ?localRender: null;
                AVChatManager.getInstance().setupLocalVideoRender(localPreviewRender, false, 2);
                smallerPhoto.setVisibility(isOpen ? View.GONE : View.VISIBLE);
            }
        }
    }


    /**
     * 交换本地与远端的画布
     *
     * @param user1
     * @param user2
     */
    private void switchRender(String user1, String user2) {

        // The remote user is whichever of the two accounts is not the local one.
        String userId;
        if (TextUtils.equals(user1, selfAccount)) {
            userId = user2;
        } else {
            userId = user1;
        }

        // When neither renderer is assigned yet, the local camera is taken to be in the small
        // window and the remote in the large one before swapping.
        if (remoteRender == null && localRender == null) {
            localRender = smallRender;        //本地在小窗口
            remoteRender = largeRender;       //显示在大窗口
        }

        //交换
        IVideoRender render = localRender;
        localRender = remoteRender;
        remoteRender = render;

        // Both renderers are detached before reattaching, so no renderer is bound to two streams
        // at the moment of the swap.
        AVChatManager.getInstance().setupLocalVideoRender(null, false, 0);
        AVChatManager.getInstance().setupRemoteVideoRender(userId, null, false, 0);
        AVChatManager.getInstance().setupLocalVideoRender(localRender, false, 2);
        AVChatManager.getInstance().setupRemoteVideoRender(userId, remoteRender, false, 2);
    }

    /**
     * 大窗口
     */
    public void initLargeSurfaceView(String account) {
        Log.e("ssss", data.toString());
        largeAccount = account;
        // Binds the large window to the local camera or to the given remote account and records
        // which renderer now holds that stream.
        if (selfAccount.equalsIgnoreCase(account)) {
            AVChatManager.getInstance().setupLocalVideoRender(largeRender, false, 2);
            localRender = largeRender;
        } else {
            AVChatManager.getInstance().setupRemoteVideoRender(account, largeRender, false, 2);
            remoteRender = largeRender;
        }
        addIntoLargeSizePreviewLayout(largeRender);
    }

    /**
     * 小窗口
     *
     * @param account the account
     */
    public void initSmallSurfaceView(String account) {
        smallAccount = account;
        smallerLayout.setVisibility(View.VISIBLE);
        // The local renderer is cleared before rebinding, which moves the camera out of the large
        // window when it was shown there.
        AVChatManager.getInstance().setupLocalVideoRender(null, false, 0);
        AVChatManager.getInstance().setupLocalVideoRender(smallRender, false, 2);
        localRender = smallRender;

        addIntoSmallSizePreviewLayout(smallRender);
    }

    private void addIntoLargeSizePreviewLayout(SurfaceView surfaceView) {
        // A View can have only one parent, so the renderer is detached from its current container,
        // possibly the other preview, before being added here.
        if (surfaceView.getParent() != null) {

            ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
        }
        largeLayout.removeAllViews();
        largeLayout.addView(surfaceView);

        // The large surface is not a media overlay, so the small window's surface draws on top of
        // it.
        surfaceView.setZOrderMediaOverlay(false);
    }

    private void addIntoSmallSizePreviewLayout(SurfaceView surfaceView) {
        if (surfaceView.getParent() != null) {
            ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
        }
        smallerLayout.removeAllViews();
        smallerLayout.addView(surfaceView);
        // Marking the small surface as a media overlay keeps it above the large SurfaceView.
        surfaceView.setZOrderMediaOverlay(true);
    }

    /**
     * 显示或隐藏通话中界面
     *
     * @param show the show
     */
    private void showIncallView(boolean show) {

        // The calling screen and the in-call controls are mutually exclusive.
        if (show) {
            callView.setVisibility(View.GONE);
            incallView.setVisibility(View.VISIBLE);
        } else {
            incallView.setVisibility(View.GONE);
            callView.setVisibility(View.VISIBLE);
        }
    }

    private void startTimer() {
        // Repeated calls are ignored once the clock runs, so later joins do not reset the count.
        if (timer != null) {
            return;
        }

        timer = new Timer();
        // The first run comes right away, so the "00:00" set below is soon replaced by the
        // hours-minutes-seconds format.
        timer.schedule(timerTask, 0, 1000);
        chatTime.setText("00:00");
    }

    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            // Runs on the Timer thread; for example 3725 seconds gives 1 hour, 2 minutes and 5
            // seconds, shown as "01:02:05".
            seconds++;
            int hour = seconds / 3600;
            int minutes = seconds / 60 % 60;
            int second = seconds % 60;
            final String time = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minutes, second);
            // Views may be touched only on the UI thread, so the text update is posted there and
            // skipped once the view binding is gone.
            getActivity().runOnUiThread(() -> {
                if (chatTime != null) {
                    chatTime.setText(time);
                }
            });
        }
    };

    /**
     * Case-insensitive linear search of data; returns the first matching position, or -1 when
     * absent or data is empty.
     */
    public int getItemIndex(String account) {
        int index = 0;
        boolean isExist = false;
        for (AVChatBean bean : data) {
            if (bean.account.equalsIgnoreCase(account)) {
                isExist = true;
                break;
            }
            index++;
        }

        if (isExist) {
            return index;
        }

        return -1;
    }

    /**
     * Reads the user info locally from the NIM UserService; null when the account is not cached.
     */
    private NimUserInfo getUserInfo(String account) {
        return NIMClient.getService(UserService.class).getUserInfo(account);
    }

    private void handleCallError() {
        closeRtc();
        getActivity().finish();
    }

    /**
     * Closes the call, unregisters both SDK observers, stops any ringtone and stops the call
     * clock.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        closeRtc();
        registerObservers(false);
        AVChatManager.getInstance().observeControlNotification(notificationObserver, false);
        AVChatSoundPlayer.instance().stop();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 关闭通话
     */
    private void closeRtc() {
        // Cancelling the no-answer timer keeps its onFinish from calling closeRtc again later.
        timeoutTimer.cancel();
        HToast.showShort(getResources().getString(R.string.avchat_has_hangup));
        AVChatManager.getInstance().stopVideoPreview();
        AVChatManager.getInstance().disableVideo();
        // Every outcome of leaving the room, success, failure or exception, finishes the host
        // activity if the fragment is still attached.
        AVChatManager.getInstance().leaveRoom2(roomName, new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                if (getActivity() != null) {
                    getActivity().finish();
                }

            }

            @Override
            public void onFailed(int i) {
                Logger.e("leave room " + roomName + "failed " + i);
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }

            @Override
            public void onException(Throwable throwable) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
                Logger.e("leave room " + roomName + "failed " + throwable.getMessage());
            }
        });
    }


    @Override
    public boolean onBackPressed() {
        // Returns false on every back press.
        return false;
    }

}
