/*
 * Contract for a media player wrapper that loads a URL, controls and seeks playback, and resets or
 * releases the player.
 */
package com.solmelio.ydrm.work.widget;

public interface PlayerAdapterListener {
    void medisaPreparedCompled();
    boolean isPlaying();
    void play();
    void reset();
    void pause();
    void seekTo(int position);
    void loadMedia(String url);
    void release();
}
