/*
 * Plays a local audio file whose path and display name arrive as intent extras, showing elapsed
 * and total time on a seek bar. initData prepares a MediaPlayer synchronously, and onPrepared then
 * sets the bar's maximum to the duration and enables the bar. The play button is ignored until
 * that has happened. Each play/pause tap restarts a 500 ms Timer that copies the player position
 * to the label and bar on the UI thread. isComplete, set by onCompletion and onDestroy, stops
 * those updates from overwriting the final position, and onDestroy cancels the timer before
 * releasing the player.
 */
package com.solmelio.ydrm.video.activity;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.video.R;
import com.solmelio.ydrm.video.R2;
import com.solmelio.ydrm.video.utils.FileUtils;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 音频预览
 */
public class PreviewAudioActivity extends BaseActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    @BindView(R2.id.tv_audio_name)
    TextView tvAudioName;
    @BindView(R2.id.tv_record_time)
    TextView tvRecordTime;
    @BindView(R2.id.iv_start_play)
    ImageView ivStartRecord;
    @BindView(R2.id.tv_music_current)
    TextView tvCurrent;
    @BindView(R2.id.seekbar_music)
    SeekBar seekbar;
    @BindView(R2.id.tv_audio_duration)
    TextView tvDuration;

    /**
     * Created in initMedia and released and cleared in onDestroy; the timer task and the seek
     * listener read it directly.
     */
    MediaPlayer mMediaPlayer;
    private String filePath;
    /**
     * True after playback ends or the activity is destroyed, and while it is true the timer task
     * leaves the time label and bar alone. Each play/pause tap resets it to false.
     */
    private boolean isComplete = false;
    private Timer timer;

    @Override
    protected int getContentView() {
        return R.layout.activity_preview_audio;
    }

    @Override
    protected boolean fullScreen() {
        return true;
    }

    /**
     * Reuses an existing player if there is one, registers this activity for preparation and
     * completion, and prepares synchronously. If setDataSource or prepare throws an IOException,
     * it is only logged and onPrepared never enables the bar, so play taps stay ignored.
     */
    private void initMedia() {
        try {
            if (mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer();
            }
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnCompletionListener(this);
            mMediaPlayer.setOnPreparedListener(this);
            mMediaPlayer.setDataSource(filePath);
            mMediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        filePath = getIntent().getStringExtra("FILE_PATH");
        String fileName = getIntent().getStringExtra("FILE_NAME");
        tvAudioName.setText(fileName);
        initMedia();
        // Stays disabled until onPrepared, and onViewClicked uses isEnabled as its sign that the
        // player is ready.
        seekbar.setEnabled(false);
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Seeks only when the drag ends. The bar's max is the duration in milliseconds, so its
            // progress can go straight to seekTo.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mMediaPlayer.seekTo(seekBar.getProgress());
            }
        });
    }

    @OnClick({R2.id.iv_page_back, R2.id.iv_start_play})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_page_back) {
            onBackPressed();
        } else if (id == R.id.iv_start_play && seekbar.isEnabled()) {
            // Cleared on every tap so that after a finished track is restarted, the timer resumes
            // updating the label and bar.
            isComplete = false;
            if (!mMediaPlayer.isPlaying()) {
                mMediaPlayer.start();
                ivStartRecord.setImageResource(R.drawable.ic_audio_pause);
            } else {
                mMediaPlayer.pause();
                ivStartRecord.setImageResource(R.drawable.ic_audio_play);
            }
            updateUI();
        }
    }

    /**
     * Cancels any previous Timer before creating a new one, so only one task polls the player. The
     * task fires at once and then every 500 ms, and it posts to the UI thread because views may
     * only be changed there. It keeps running while paused and rewrites the same position.
     */
    private void updateUI() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {

                runOnUiThread(() -> {

                    if (!isComplete) {
                        tvCurrent.setText(FileUtils.formatTime(mMediaPlayer.getCurrentPosition()));
                        seekbar.setProgress(mMediaPlayer.getCurrentPosition());
                    }
                });

            }
        }, 0, 500);
    }

    @Override
    protected void onPause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
        // Shows the play icon because playback is now paused. A later tap resumes from the same
        // position, since isPlaying is then false.
        ivStartRecord.setImageResource(R.drawable.ic_audio_play);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mMediaPlayer != null) {
            // Set before release so that an update already posted by the timer skips reading the
            // released player.
            isComplete = true;
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Pins the label and bar to the full duration while the timer keeps running, and
        // isComplete stops the timer from replacing it. For example, when a 65000 ms track ends,
        // the bar shows 65000 of a 65000 max.
        isComplete = true;
        ivStartRecord.setImageResource(R.drawable.ic_audio_play);
        tvCurrent.setText( FileUtils.formatTime(mp.getDuration()));
        seekbar.setProgress(mp.getDuration());
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // getDuration is in milliseconds, so the bar's range matches the positions written by the
        // timer and read back by the seek listener.
        tvDuration.setText(FileUtils.formatTime(mp.getDuration()));
        seekbar.setMax(mp.getDuration());
        seekbar.setEnabled(true);
    }
}
