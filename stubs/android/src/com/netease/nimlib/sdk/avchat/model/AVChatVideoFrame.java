/* Stand-in for the NetEase AVChat SDK (not served by any registry): one raw video frame handed to a frame filter (no figures are measured here). */
package com.netease.nimlib.sdk.avchat.model;

public class AVChatVideoFrame {
}
