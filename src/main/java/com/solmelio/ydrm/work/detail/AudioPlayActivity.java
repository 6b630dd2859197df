/*
 * Plays one audio item in an embedded player and shows its name in the header bar. `initData`
 * first copies the route extras into the three autowired fields and then passes them to the
 * player. The activity pauses playback when it leaves the foreground and releases the player when
 * it is destroyed.
 */
package com.solmelio.ydrm.work.detail;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.core.widget.media.PdmiAudioPlayer;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.R2;

import butterknife.BindView;

/**
 * 音频播放页：播放 audioUrl，显示名称 audioName 和封面 coverImg。
 */
@Route(path = "/work/AudioPlayActivity")
public class AudioPlayActivity extends BaseActivity {

    @BindView(R2.id.audio_player)
    PdmiAudioPlayer audioPlayer;

    @Autowired(name = "audioUrl")
    String audioUrl;
    @Autowired(name = "coverImg")
    String coverImg;
    @Autowired(name = "audioName")
    String audioName;

    @Override
    protected int getContentView() {
        return R.layout.activity_audio_play;
    }

    @Override
    protected void initData() {
        // This must run before the fields are read below; until it runs, all three fields are
        // null.
        ARouter.getInstance().inject(this);
        // A missing name gives an empty title rather than the text "null".
        setHeader(R.drawable.ic_left_back, audioName == null ? "" : audioName, 0);
        leftBtn.setOnClickListener(v -> finish());
        // The URL, name and cover are passed as received, and any of them may be null.
        audioPlayer.setUp(audioUrl, audioName, coverImg);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Without this, audio keeps playing after the user leaves the page.
        audioPlayer.pause();
    }

    @Override
    protected void onDestroy() {
        // The player is released before `super.onDestroy()`, so it is freed while the activity is
        // still intact.
        audioPlayer.release();
        super.onDestroy();
    }
}
