/* Stand-in for the NetEase IM SDK (not served by any registry): entry point; each service comes from the in-memory IM server,
   which posts the status bar notices once the app hands it their config. */
package com.netease.nimlib.sdk;

import com.netease.nimlib.server.ImServer;

public class NIMClient {

    /** Starts the in-process IM server if it is not running yet. */
    public static void initSDK() {
        ImServer.get();
    }

    /** The app's status bar notice settings; from then on the logged-in account's unread messages are posted as notices. */
    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        ImServer.get().notificationConfig(config);
    }

    /** One implementation per service interface (AuthService, MsgService, TeamService, UserService). */
    public static <T> T getService(Class<T> clazz) {
        return ImServer.get().service(clazz);
    }
}
