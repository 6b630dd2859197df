/* A stand-in for the Aliyun short-video SDK's EditorCallBack, which can't be had here: what the editor's player reports. */
package com.aliyun.editor;

public abstract class EditorCallBack {
    /** Which render callbacks the caller wants (the renderer is the device's; kept as given). */
    public int mNeedRenderCallback;

    public abstract void onEnd(int lastState);

    public abstract void onError(int errorCode);

    public abstract int onTextureRender(int textureId, int w, int h);

    public abstract int onCustomRender(int textureId, int w, int h);

    public abstract void onDataReady();

    public abstract void onPlayProgress(long currentTime, long currentStreamTime);
}
