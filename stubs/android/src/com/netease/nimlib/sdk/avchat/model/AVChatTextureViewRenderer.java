/* Stand-in for the NetEase AVChat SDK (not served by any registry): a video texture view (renderer: plain; the frames are the device's). */
package com.netease.nimlib.sdk.avchat.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import com.netease.nrtc.video.render.IVideoRender;

public class AVChatTextureViewRenderer extends TextureView implements IVideoRender {

    private boolean attached;

    public AVChatTextureViewRenderer(Context context) {
        this(context, null);
    }

    public AVChatTextureViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Called by the call engine when a stream is (un)bound to this view. */
    public void setAttached(boolean attached) {
        this.attached = attached;
    }

    @Override
    public boolean isAttachedToSession() {
        return attached;
    }
}
