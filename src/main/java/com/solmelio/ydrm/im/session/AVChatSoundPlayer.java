/*
 * Plays the call prompt tones through one MediaPlayer held by a lazily created singleton. play
 * always stops the current sound first, so at most one tone plays at a time, and it records the
 * type so getPlaying can report it until stop clears it. All three instance methods synchronize on
 * the singleton, so calls from different threads see one player and one type.
 */
package com.solmelio.ydrm.im.session;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.solmelio.ydrm.common.utils.Logger;
import com.solmelio.ydrm.common.utils.Utils;
import com.solmelio.ydrm.im.R;

import java.io.IOException;

/**
 * 音视频通话的提示音：呼叫中循环响铃，其它提示只响一次。同一时间只放一种。
 */
public class AVChatSoundPlayer {

    public enum RingerTypeEnum {
        CONNECTING,
        NO_RESPONSE,
        PEER_BUSY,
        PEER_REJECT,
        RING
    }

    private static AVChatSoundPlayer instance;

    private MediaPlayer player;
    private RingerTypeEnum playing;

    public static synchronized AVChatSoundPlayer instance() {
        if (instance == null) {
            instance = new AVChatSoundPlayer();
        }
        return instance;
    }

    /**
     * 开始播放；铃声（RING、CONNECTING）循环，直到 stop。
     */
    public synchronized void play(RingerTypeEnum type) {
        // Stopping first releases any earlier player, so switching from RING to PEER_BUSY never
        // leaves two players running.
        stop();
        playing = type;
        Context context = Utils.getContext();
        try {
            AssetFileDescriptor afd = context.getResources().openRawResourceFd(R.raw.msg);
            if (afd != null) {
                player = new MediaPlayer();
                player.setAudioStreamType(AudioManager.STREAM_RING);
                player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
                player.prepare();
                // Only RING and CONNECTING loop; the other three types play once.
                player.setLooping(type == RingerTypeEnum.RING || type == RingerTypeEnum.CONNECTING);
                player.start();
            }
        } catch (IOException | RuntimeException e) {
            // 设备没有可用的播放器时只记录，通话照常进行
            Logger.e("AVChatSoundPlayer", String.valueOf(e.getMessage()));
            // A player created before the failure is released and dropped, so a later stop has
            // nothing left to stop.
            if (player != null) {
                player.release();
            }
            player = null;
        }
    }

    public synchronized void stop() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException e) {
                Logger.e("AVChatSoundPlayer", String.valueOf(e.getMessage()));
            }
            player.release();
            player = null;
        }
        playing = null;
    }

    /**
     * 正在播放的提示音，没有时为 null
     */
    public synchronized RingerTypeEnum getPlaying() {
        return playing;
    }
}
