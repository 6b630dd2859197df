/* A stand-in for the newsroom API gateway, which can't be had here: the reporter map endpoints (WorKDao):
 * the user's own location reporting settings. */
package com.solmelio.gateway;

/**
 * Reply fields follow the app's AddrResponse.
 */
public final class MapEndpoints {

    private MapEndpoints() {
    }

    public static void register(Gateway gateway) {
        Store store = gateway.store();

        // AddrResponse: the token's user's location reporting, on (isClose 0) or off (1), and its
        // hours as set by map/updateTimePeriod
        gateway.register(AccountEndpoints.CENTER + "map/getReporterMap", req -> {
            Store.User user = req.user();
            synchronized (store) {
                return Reply.ok()
                        .with("isClose", user.isClose)
                        .with("starttime", user.beginStr)
                        .with("endtime", user.endStr);
            }
        });
    }
}
