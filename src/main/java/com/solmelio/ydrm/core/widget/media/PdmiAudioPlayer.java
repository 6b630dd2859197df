/*
 * Plays one audio source from a URL inside a row of views: cover, name, play/pause button, seek
 * bar, and current and total times. setUp releases any earlier player, resets the views and starts
 * async preparation. The prepared flag guards every call that needs a ready MediaPlayer.
 * playWhenPrepared records a tap made before preparation ends, so playback starts as soon as it
 * does. While playing, the progress runnable reposts itself every 500 ms on the main looper to
 * move the seek bar and time text; pause, completion and release remove it. Callers should call
 * release when the view is done, to free the player and pending posts.
 */
package com.solmelio.ydrm.core.widget.media;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solmelio.ydrm.core.R;

import java.util.Locale;

/**
 * 音频播放控件：封面、名称、播放/暂停键、进度条和时间。setUp 给出音频地址后准备播放，
 * 准备好显示总时长；播放时每半秒刷新进度，拖动进度条跳到该处，播完回到开头。
 */
public class PdmiAudioPlayer extends LinearLayout {

    private final ImageView ivCover, ivPlay;
    private final TextView tvName, tvCurrent, tvTotal;
    private final SeekBar seekBar;
    /**
     * Bound to the main looper so progress updates touch the views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private boolean prepared;
    /**
     * Flipped by each tap before preparation ends, so two early taps cancel each other out.
     */
    private boolean playWhenPrepared;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            // Stops quietly if the player was released or never prepared.
            if (player != null && prepared) {
                int position = player.getCurrentPosition();
                seekBar.setProgress(position);
                tvCurrent.setText(format(position));
                // The loop ends on its own once playback stops, e.g. after pause or completion,
                // because it only reposts while playing.
                if (player.isPlaying()) {
                    handler.postDelayed(this, 500);
                }
            }
        }
    };

    public PdmiAudioPlayer(Context context) {
        this(context, null);
    }

    public PdmiAudioPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_pdmi_audio_player, this, true);
        ivCover = findViewById(R.id.iv_audio_cover);
        ivPlay = findViewById(R.id.iv_audio_play);
        tvName = findViewById(R.id.tv_audio_name);
        tvCurrent = findViewById(R.id.tv_audio_current);
        tvTotal = findViewById(R.id.tv_audio_total);
        seekBar = findViewById(R.id.sb_audio);
        ivPlay.setOnClickListener(v -> toggle());
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int value, boolean fromUser) {
                // Only user drags seek; setProgress calls from the progress loop also reach this
                // listener with fromUser false and are ignored.
                if (fromUser && prepared) {
                    player.seekTo(value);
                    tvCurrent.setText(format(value));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    /**
     * 设置音频：地址、名称和封面，并开始准备播放器。
     */
    public void setUp(String url, String name, String cover) {
        // Releasing first means repeated setUp calls never leave an earlier player running.
        release();
        tvName.setText(name);
        if (!TextUtils.isEmpty(cover)) {
            Glide.with(getContext()).load(cover).into(ivCover);
        }
        tvCurrent.setText(format(0));
        tvTotal.setText(format(0));
        seekBar.setProgress(0);
        // An empty URL shows the failure text and leaves player null, so play taps do nothing.
        if (TextUtils.isEmpty(url)) {
            tvTotal.setText(R.string.audio_load_failed_a13);
            return;
        }
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(mp -> {
            prepared = true;
            // The seek bar's max is the duration in milliseconds, matching the units of
            // getCurrentPosition and seekTo.
            seekBar.setMax(mp.getDuration());
            tvTotal.setText(format(mp.getDuration()));
            if (playWhenPrepared) {
                start();
            }
        });
        player.setOnCompletionListener(mp -> {
            ivPlay.setImageResource(R.drawable.ic_audio_play);
            handler.removeCallbacks(progress);
            seekBar.setProgress(0);
            tvCurrent.setText(format(0));
        });
        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener.
        player.setOnErrorListener((mp, what, extra) -> {
            prepared = false;
            ivPlay.setImageResource(R.drawable.ic_audio_play);
            tvTotal.setText(R.string.audio_load_failed_a13);
            return true;
        });
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (Exception e) {
            tvTotal.setText(R.string.audio_load_failed_a13);
        }
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    private void toggle() {
        if (player == null) {
            return;
        }
        if (!prepared) {
            playWhenPrepared = !playWhenPrepared;
            return;
        }
        if (player.isPlaying()) {
            pause();
        } else {
            start();
        }
    }

    private void start() {
        player.start();
        ivPlay.setImageResource(R.drawable.ic_audio_pause);
        handler.post(progress);
    }

    public void pause() {
        if (isPlaying()) {
            player.pause();
            ivPlay.setImageResource(R.drawable.ic_audio_play);
            handler.removeCallbacks(progress);
        }
    }

    public void release() {
        handler.removeCallbacks(progress);
        if (player != null) {
            player.release();
            player = null;
        }
        // Both flags are reset so the next setUp starts from a clean state.
        prepared = false;
        playWhenPrepared = false;
    }

    /**
     * Converts milliseconds to mm:ss, truncating to whole seconds, e.g. 125900 ms is 125 s, shown
     * as 02:05. Minutes do not wrap at an hour, so 3725000 ms shows 62:05.
     */
    private static String format(int ms) {
        int s = ms / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", s / 60, s % 60);
    }
}
