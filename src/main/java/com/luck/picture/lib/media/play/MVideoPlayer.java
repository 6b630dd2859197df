/*
 * Wraps one MediaPlayer that draws onto a given surface and reports its lifecycle to a listener.
 * prePlay must come first: it creates and prepares the player, starts it, and pauses it again
 * about 100 ms later so the first frame shows. startPlay then resumes playback and starts a
 * position report once per second. stopPlay or playback completion releases the player and sets it
 * to null, so a later prePlay can build a new one. The isPlaying flag and the player field are
 * shared between the public calls and the Handler callbacks, which run on the thread that created
 * this object.
 */
package com.luck.picture.lib.media.play;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.SurfaceHolder;


/**
 * 播放视频
 *
 */
public class MVideoPlayer implements MediaPlayer.OnCompletionListener{
    private MediaPlayer player;
    private MVideoPlayListener listener;
    private boolean isPlaying = false;
    private SurfaceHolder holder;

    /**
     * A Handler created with no arguments uses the looper of the constructing thread, so the
     * player must be built on a thread that has one.
     */
    private Handler handler;
    public MVideoPlayer(SurfaceHolder holder){
        this.holder = holder;
        handler = new Handler();
    }

    /**
     * 获取播放的宽度
     * @return
     */
    public int getPlayerWidth(){
        // Returns -1 when no player exists yet or it has been released.
        if(null != player){
            return player.getVideoWidth();
        }else{
            return -1;
        }
    }

    /**
     * 获取播放的高度
     * @return
     */
    public int getPlayerHeight(){
        if(null != player){
            return player.getVideoHeight();
        }else{
            return -1;
        }
    }


    public void setPlayListener(MVideoPlayListener listener){
        this.listener = listener;
    }

    /**
     * 预播放
     */
    public void prePlay(String url){

        // Does nothing while a player exists, so a new player is built only after stopPlay or
        // completion has cleared the old one.
        if (!isPlaying && null == player) {
            try {
                player = new MediaPlayer();
                player.setDisplay(holder);
                player.setOnCompletionListener(this);
                player.setDataSource(url);
                // prepare is synchronous and blocks the calling thread until the source is ready.
                player.prepare();
                // Seeking to 1 ms makes a frame from the very start of the video render.
                player.seekTo(1);
                player.start();
                //播放100毫秒后暂停
                final MediaPlayer prePlayer = player;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // This pause runs on the handler's thread and is skipped once playback started or the player changed.
                            if (!isPlaying && null != player && player == prePlayer) {
                                player.pause();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 100);
                if (null != listener) {
                    // The duration is in milliseconds and reaches the listener before the delayed
                    // pause runs.
                    listener.onPlayPre(player.getDuration());
                }
            } catch (Exception e) {
                // Any failure in setup releases the player and reports the error; the file at url
                // stays.
                if (null != player) {
                    player.release();
                    player = null;
                }
                if (null != listener) {
                    listener.onPlayError(e);
                }
            }
        }
    }

    /**
     * 开始播放
     */
    public void startPlay() {
        if (!isPlaying && null != player) {
            // Resumes from where the pre-play pause stopped. If startPlay is called before that
            // pause fires, the pause is skipped because isPlaying is already true.
            player.start();
            isPlaying = true;
           if (null != listener) {
                listener.onPlayStart();
            }
           // Posts the position loop right away, so the first position report comes on the next
           // handler pass.
           handler.post(mPlayTimeRunable);
        }
    }

    /**
     * 暂停播放
     */
    public void pause() {
        if (isPlaying && null != player) {
            player.pause();
            isPlaying = false;
        }
        // onPlayPause is reported even when nothing was playing.
        if (null != listener) {//监听不为空才调用暂停方法
            listener.onPlayPause();
        }
    }

    /**
     * 停止播放
     */
    public void stopPlay() {
        if (null != player) {
            // After stop and release, this object can only play again through a new prePlay.
            player.stop();
            player.release();// 释放资源
            player = null;
            isPlaying = false;
            if (null != listener) {
                listener.onPlayStop();
            }
        }
    }




    @Override
    public void onCompletion(MediaPlayer mp) {
        // Completion is handled only while startPlay's playback is running. A pre-played video
        // that reaches its end without startPlay keeps its player.
        if (isPlaying && null != player ) {
            player.stop();
            player.release();
            player = null;
            isPlaying = false;
            if (null != listener) {
                listener.onPlayFinish();
            }
        }
    }

    //播放时间记录线程
    private final Runnable mPlayTimeRunable = new Runnable() {
        @Override
        public void run() {
            // Reports the current position in milliseconds every 1000 ms. Once playback has
            // stopped or no listener is set, the loop ends and any queued copy of it is removed.
            if (isPlaying && null != listener) {
                //API获取的是毫秒
                int time = player.getCurrentPosition();
                listener.onPlaying(time);
                handler.postDelayed(this, 1000);
            }else{
                handler.removeCallbacks(this);
            }
        }
    };
}
