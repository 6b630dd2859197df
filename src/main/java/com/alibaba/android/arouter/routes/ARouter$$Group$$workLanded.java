package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route table for the "work" screens that are in the build so far, while the given
 * ARouter$$Group$$work (which names the screens of every work area) cannot compile yet. Each entry
 * is the given table's, its path mended to the @Route path. Once every work screen compiles,
 * ARouter$$Root$$work points at the given table again and this one goes.
 */
public class ARouter$$Group$$workLanded implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
  }
}
