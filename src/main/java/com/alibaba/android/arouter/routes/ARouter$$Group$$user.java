/*
 * Registers the four routes of the "user" group, three activities and one fragment, into the given
 * map. Each stored path is its key in lower case, so "/user/uarActivity" is stored as
 * "/user/uaractivity". Only the last entry declares extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.solmelio.ydrm.user.activities.LoginActivity;
import com.solmelio.ydrm.user.activities.ModifyPassActivity;
import com.solmelio.ydrm.user.activities.UrlActivity;
import com.solmelio.ydrm.user.fragment.MeFragment;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route table for the "user" group, in the shape arouter-compiler writes it. UrlActivity's params map
 * lists its @Autowired extras (8 = String, 0 = boolean).
 */
public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/user/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/user/loginactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/ModifyPassActivity", RouteMeta.build(RouteType.ACTIVITY, ModifyPassActivity.class, "/user/modifypassactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/meFragment", RouteMeta.build(RouteType.FRAGMENT, MeFragment.class, "/user/mefragment", "user", null, -1, Integer.MIN_VALUE));
    // The key spelled uarActivity leads to UrlActivity. Its extras are web_url and title as
    // Strings and showTitle as a boolean.
    atlas.put("/user/uarActivity", RouteMeta.build(RouteType.ACTIVITY, UrlActivity.class, "/user/uaractivity", "user", new java.util.HashMap<String, Integer>(){{put("web_url", 8); put("showTitle", 0); put("title", 8); }}, -1, Integer.MIN_VALUE));
  }
}
