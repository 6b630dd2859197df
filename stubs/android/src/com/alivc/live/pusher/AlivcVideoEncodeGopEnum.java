/* A stand-in for the Alivc live pusher SDK's AlivcVideoEncodeGopEnum, which can't be had here. */
package com.alivc.live.pusher;

public enum AlivcVideoEncodeGopEnum {
    GOP_ONE, GOP_TWO, GOP_THREE, GOP_FOUR, GOP_FIVE
}
