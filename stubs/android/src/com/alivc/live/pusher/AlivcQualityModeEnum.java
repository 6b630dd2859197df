/* A stand-in for the Alivc live pusher SDK's AlivcQualityModeEnum, which can't be had here. */
package com.alivc.live.pusher;

public enum AlivcQualityModeEnum {
    QM_RESOLUTION_FIRST, QM_FLUENCY_FIRST, QM_CUSTOM
}
