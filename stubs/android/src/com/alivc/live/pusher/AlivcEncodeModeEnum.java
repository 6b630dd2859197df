/* A stand-in for the Alivc live pusher SDK's AlivcEncodeModeEnum, which can't be had here. */
package com.alivc.live.pusher;

public enum AlivcEncodeModeEnum {
    Encode_MODE_SOFT, Encode_MODE_HARD
}
