/* Stand-in for the NetEase IM SDK (not served by any registry): entry point; each service comes from the in-memory IM server. */
package com.netease.nimlib.sdk;

import com.netease.nimlib.server.ImServer;

public class NIMClient {

    /** Starts the in-process IM server if it is not running yet. */
    public static void initSDK() {
        ImServer.get();
    }

    /** One implementation per service interface (AuthService, MsgService, TeamService, UserService). */
    public static <T> T getService(Class<T> clazz) {
        return ImServer.get().service(clazz);
    }
}
