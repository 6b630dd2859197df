/*
 * Registers the four routes of the "im" group into the map passed to loadInto, binding each lookup
 * path to a fragment or activity class. Each call only puts entries, so calling it again replaces
 * the same keys instead of adding new ones. Each map key keeps its mixed case, while the path
 * stored inside its RouteMeta is the lower-cased form, for example "/im/teamworkFragment" stored
 * as "/im/teamworkfragment".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.solmelio.ydrm.im.activity.CommandCenterActivity;
import com.solmelio.ydrm.im.activity.ContactInfoActivity;
import com.solmelio.ydrm.im.activity.GroupChatDetailActivity;
import com.solmelio.ydrm.im.fragment.TeamworkFragment;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route table for the "im" group, in the shape arouter-compiler writes it. CommandCenterActivity's params map
 * lists its @Autowired extras (8 = String, 10 = Parcelable).
 */
public class ARouter$$Group$$im implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/im/teamworkFragment", RouteMeta.build(RouteType.FRAGMENT, TeamworkFragment.class, "/im/teamworkfragment", "im", null, -1, Integer.MIN_VALUE));
    atlas.put("/im/GroupChatDetailActivity", RouteMeta.build(RouteType.ACTIVITY, GroupChatDetailActivity.class, "/im/groupchatdetailactivity", "im", null, -1, Integer.MIN_VALUE));
    atlas.put("/im/ContactInfoActivity", RouteMeta.build(RouteType.ACTIVITY, ContactInfoActivity.class, "/im/contactinfoactivity", "im", null, -1, Integer.MIN_VALUE));
    // The params map is an anonymous HashMap subclass filled in its instance initializer. Each key
    // must keep the exact spelling of the extra it describes, so renaming one side alone leaves
    // the two out of step.
    atlas.put("/im/commandActivity", RouteMeta.build(RouteType.ACTIVITY, CommandCenterActivity.class, "/im/commandactivity", "im", new java.util.HashMap<String, Integer>(){{put("calltype", 8); put("command_center", 10); put("message", 10); }}, -1, Integer.MIN_VALUE));
  }
}
