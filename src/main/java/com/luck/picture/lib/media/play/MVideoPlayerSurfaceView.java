/*
 * A SurfaceView that owns one MVideoPlayer bound to its holder and ties that player to the
 * surface's lifetime. Each time the surface is created the stored path is pre-played, and when the
 * surface is destroyed playback stops and the player is released. setPath therefore has to be
 * called before the surface is created, and play controls go through getPlayer.
 */
package com.luck.picture.lib.media.play;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * 播放视频View
 *
 */
public class MVideoPlayerSurfaceView extends SurfaceView {
    private MVideoPlayer player;
    private String path;
    public MVideoPlayerSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MVideoPlayerSurfaceView(Context context) {
        super(context);
        init();
    }

    private void init(){
        SurfaceHolder holder = this.getHolder();
        player = new MVideoPlayer(holder);
        holder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Uses whatever path is set at this moment, so changing the path later takes
                // effect only the next time the surface is created.
                player.prePlay(path);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                player.stopPlay();
            }
        });
    }

    public MVideoPlayer getPlayer() {
        return player;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
