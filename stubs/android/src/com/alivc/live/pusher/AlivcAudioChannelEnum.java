/* A stand-in for the Alivc live pusher SDK's AlivcAudioChannelEnum, which can't be had here. */
package com.alivc.live.pusher;

public enum AlivcAudioChannelEnum {
    AUDIO_CHANNEL_ONE, AUDIO_CHANNEL_TWO
}
