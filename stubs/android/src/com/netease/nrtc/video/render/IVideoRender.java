/* Stand-in for the NetEase NRTC engine (not served by any registry): a surface the call engine draws a video stream into. */
package com.netease.nrtc.video.render;

public interface IVideoRender {

    /** Whether a stream is attached to this surface now. */
    boolean isAttachedToSession();
}
