/*
 * Holds one participant's audio or video call status: the account, a state code from STATE,
 * whether video is live, and a volume level. Each constructor sets any field it does not take to
 * waiting, false or 0.
 */
package com.solmelio.ydrm.dao.model.response.im;

public class AVChatBean {
    public interface STATE {
        int STATE_WAITING = 0;
        int STATE_PLAYING = 1;
        int STATE_END = 2;
        int STATE_HANGUP = 3;
    }

    public String account;
    /**
     * Nothing limits this to the STATE codes; the three-argument constructor stores whatever int
     * it is given.
     */
    public int state;
    public boolean videoLive;
    public int volume;

    public AVChatBean(String account) {
        this.account = account;
        state = STATE.STATE_WAITING;
        videoLive = false;
        volume = 0;
    }

    public AVChatBean(String account, int volume) {
        this.account = account;
        state = STATE.STATE_WAITING;
        videoLive = false;
        this.volume = volume;
    }

    public AVChatBean(String account, int state, boolean videoLive) {
        this.account = account;
        this.state = state;
        this.videoLive = videoLive;
        volume = 0;
    }
}
