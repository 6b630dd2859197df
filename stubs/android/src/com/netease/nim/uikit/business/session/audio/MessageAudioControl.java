/* Stand-in for the NetEase IM UIKit (not served by any registry): plays voice messages (device: plain); remembers earpiece or speaker. */
package com.netease.nim.uikit.business.session.audio;

import android.content.Context;
import android.media.AudioManager;

public class MessageAudioControl {

    private static MessageAudioControl instance;
    private final AudioManager audioManager;
    private boolean earPhoneMode;

    private MessageAudioControl(Context context) {
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public static synchronized MessageAudioControl getInstance(Context context) {
        if (instance == null) {
            instance = new MessageAudioControl(context);
        }
        return instance;
    }

    /** true: play through the earpiece (speaker off). */
    public void setEarPhoneModeEnable(boolean enable) {
        earPhoneMode = enable;
        if (audioManager != null) {
            audioManager.setSpeakerphoneOn(!enable);
        }
    }

    public boolean isEarPhoneModeEnable() {
        return earPhoneMode;
    }
}
