/*
 * Incoming-call screen that shows whether a video or an audio call is ringing, plays the ring tone
 * and waits up to 45 seconds for the user to answer. initView reads the IncommingCallMessage from
 * the arguments and sets the label, the visible layout and the answer icon by call type, then
 * starts the timeout timer and the ringer. Answering asks CommandCenterActivity to swap in
 * VideoFragment or AudioFragment with the same message, while hanging up or the timeout finishes
 * the activity. Clicks stop the ringer first, and onDestroy stops it again and cancels the timer.
 */
package com.solmelio.ydrm.im.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.core.base.BaseFragment;
import com.solmelio.ydrm.dao.model.response.im.IncommingCallMessage;
import com.solmelio.ydrm.im.R;
import com.solmelio.ydrm.im.R2;
import com.solmelio.ydrm.im.activity.CommandCenterActivity;
import com.solmelio.ydrm.im.session.AVChatSoundPlayer;

public class InCallFragment extends BaseFragment {
    @BindView(R2.id.head_iv)
    ImageView headIv;

    @BindView(R2.id.call_type)
    TextView callTypeTv;

    @BindView(R2.id.name_tv)
    TextView nameTv;

    @BindView(R2.id.hangup_tv)
    TextView hangupTv;

    @BindView(R2.id.answer_call)
    TextView answerTv;

    @BindView(R2.id.call_view_audio)
    RelativeLayout call_view_audio;

    @BindView(R2.id.call_view_video)
    RelativeLayout call_view_video;

    private IncommingCallMessage message;
    private AVChatType chatType;

    /**
     * The ringer stops before either branch, so it does not keep playing under the call screen or
     * after hanging up.
     */
    @OnClick({R2.id.hangup_tv,R2.id.answer_call})
    public void onClick(View v){
        AVChatSoundPlayer.instance().stop();
        int id = v.getId();
        if (id == R.id.hangup_tv) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else if (id == R.id.answer_call) {
            // Any chatType other than VIDEO, including null, answers with AudioFragment; the cast
            // requires the host to be CommandCenterActivity.
            if(getActivity() != null){
                ((CommandCenterActivity)getActivity()).replaceFragment(chatType == AVChatType.VIDEO?VideoFragment.newInstance(message):AudioFragment.newInstance(message));
            }
        }
    }


    /**
     * Stores the message as a Parcelable under av_chat_message, the key initView reads back.
     */
    public static InCallFragment newInstance(IncommingCallMessage message){
        InCallFragment fragment = new InCallFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("av_chat_message",message);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_incall;
    }

    @Override
    protected void initView() {
        message = (IncommingCallMessage) getArguments().getParcelable("av_chat_message");
        // With no message or no call type, the method returns before the timer and ringer start,
        // so the screen stays silent and never times out.
        if(message == null){
            return;
        }

        chatType = message.getType();
        if(chatType==null){
            return;
        }
        callTypeTv.setText(chatType==AVChatType.VIDEO?getResources().getString(R.string.video_call):getResources().getString(R.string.audio_call));

        call_view_audio.setVisibility(chatType==AVChatType.VIDEO?View.GONE:View.VISIBLE);

        call_view_video.setVisibility(chatType==AVChatType.VIDEO?View.VISIBLE:View.GONE);

        Drawable answerDrawable = chatType==AVChatType.VIDEO?getResources().getDrawable(R.mipmap.ic_answer_call):getResources().getDrawable(R.mipmap.ic_answer_audio);
        answerTv.setCompoundDrawablesWithIntrinsicBounds(null,answerDrawable,null,null);

        // The timer starts only after the views are set, so the 45-second limit runs from the
        // point the screen is ready.
        timeoutTimer.start();

        AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.RING);
    }

    @Override
    protected void initData() {

    }

    // 45秒无人接听则关闭页面
    private CountDownTimer timeoutTimer = new CountDownTimer(45 * 1000, 1 * 1000) {
        // No per-second work is done; only onFinish acts.
        public void onTick(long millisUntilFinished) {

        }

        // Runs after 45 × 1000 = 45000 ms without an answer; the toast is shown even if the
        // activity is already gone, but finish is guarded.
        public void onFinish() {
            HToast.showLong(R.string.avchat_no_pick_up);
            if(getActivity()!=null){
                getActivity().finish();
            }
        }
    };

    /**
     * Returns true, unlike the contact fragments, so the back press is treated as handled by this
     * screen.
     */
    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AVChatSoundPlayer.instance().stop();

        // Cancelling here keeps onFinish from toasting or finishing the activity after this
        // fragment is gone, for example after answering has swapped it out.
        timeoutTimer.cancel();
    }
}
