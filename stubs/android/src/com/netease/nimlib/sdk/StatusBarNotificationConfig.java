/* Stand-in for the NetEase NIM SDK (not served by any registry): how the SDK's status bar notices look. */
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {

    /** Small icon drawable of the notice. */
    public int notificationSmallIconId;
    /** LED colour and blink timing, ms. */
    public int ledARGB;
    public int ledOnMs;
    public int ledOffMs;
    /** Sound URI string; null for the default sound. */
    public String notificationSound;
}
