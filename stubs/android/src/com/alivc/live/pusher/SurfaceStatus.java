/* A stand-in for the Alivc live pusher SDK's SurfaceStatus, which can't be had here: the preview surface's life steps. */
package com.alivc.live.pusher;

public enum SurfaceStatus {
    UNINITED, CREATED, CHANGED, DESTROYED, RECREATED
}
