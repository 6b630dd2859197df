/* Stand-in for the Baidu map SDK (not served by any registry): the SDK's start-up; the map itself is a
 * renderer and is stood in plainly, so this records the application context and coordinate system. */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context context;
    private static CoordType coordType = CoordType.BD09LL;

    public static void initialize(Context applicationContext) {
        context = applicationContext.getApplicationContext() != null
                ? applicationContext.getApplicationContext() : applicationContext;
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }
}
