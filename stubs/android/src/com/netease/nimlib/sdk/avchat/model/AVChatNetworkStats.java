/* Stand-in for the NetEase AVChat SDK (not served by any registry): network figures of one account in a call (no figures are measured here). */
package com.netease.nimlib.sdk.avchat.model;

public class AVChatNetworkStats {
}
