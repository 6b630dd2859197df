/* A stand-in for the Alivc live pusher SDK's AlivcAudioAACProfileEnum, which can't be had here. */
package com.alivc.live.pusher;

public enum AlivcAudioAACProfileEnum {
    AAC_LC, HE_AAC, HE_AAC_v2, AAC_LD
}
