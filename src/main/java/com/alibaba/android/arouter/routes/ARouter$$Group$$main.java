/*
 * Registers the two routes of the "main" group into the given map. MainActivity's stored path is
 * its key in lower case, while MediaNumberActivity's stored path keeps the key's exact case and
 * declares one String extra, contentId (type code 8).
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.solmelio.ydrm.main.activity.MainActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route table for the "main" group, in the shape arouter-compiler writes it.
 */
public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/main/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/mainactivity", "main", null, -1, Integer.MIN_VALUE));
    // MediaNumberActivity is named fully qualified instead of imported, which refers to the same
    // class.
    atlas.put("/main/MediaNumberActivity", RouteMeta.build(RouteType.ACTIVITY, com.solmelio.ydrm.main.activity.MediaNumberActivity.class, "/main/MediaNumberActivity", "main", new java.util.HashMap<String, Integer>(){{put("contentId", 8); }}, -1, Integer.MIN_VALUE));
  }
}
