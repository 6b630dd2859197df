/*
 * Callback contract through which a media player reports its duration, position, state, buffering
 * progress and completion to an observer.
 */
package com.solmelio.ydrm.work.widget;

import android.media.MediaPlayer;

public interface PlaybackInfoListener {

    void onDurationChanged(int duration);

    void onPositionChanged(int position);

    void onStateChanged(int state);

    void onBufferChanged(MediaPlayer mp,int per);

    void onPlaybackCompleted();

}
