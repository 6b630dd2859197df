/* Stand-in for the NetEase AVChat SDK (not served by any registry): a video surface (renderer: plain; the frames are the device's), shown as a dark view. */
package com.netease.nimlib.sdk.avchat.model;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.netease.nrtc.video.render.IVideoRender;

public class AVChatSurfaceViewRenderer extends SurfaceView implements IVideoRender {

    private boolean attached;

    public AVChatSurfaceViewRenderer(Context context) {
        this(context, null);
    }

    public AVChatSurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }

    /** Called by the call engine when a stream is (un)bound to this surface. */
    public void setAttached(boolean attached) {
        this.attached = attached;
        setBackgroundColor(attached ? Color.BLACK : Color.DKGRAY);
    }

    @Override
    public boolean isAttachedToSession() {
        return attached;
    }
}
