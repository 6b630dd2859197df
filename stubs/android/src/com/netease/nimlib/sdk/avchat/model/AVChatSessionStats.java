/* Stand-in for the NetEase AVChat SDK (not served by any registry): figures of the whole call (no figures are measured here). */
package com.netease.nimlib.sdk.avchat.model;

public class AVChatSessionStats {
}
