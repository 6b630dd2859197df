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
    atlas.put("/work/ContentManusActivity", RouteMeta.build(RouteType.ACTIVITY, com.solmelio.ydrm.work.activity.ContentManusActivity.class, "/work/ContentManusActivity", "work", null, -1, Integer.MIN_VALUE));
    atlas.put("/work/WorkFragment", RouteMeta.build(RouteType.FRAGMENT, com.solmelio.ydrm.work.fragment.WorkFragment.class, "/work/WorkFragment", "work", null, -1, Integer.MIN_VALUE));
    atlas.put("/work/ManuscriptActivity", RouteMeta.build(RouteType.ACTIVITY, com.solmelio.ydrm.work.activity.ManuscriptActivity.class, "/work/ManuscriptActivity", "work", null, -1, Integer.MIN_VALUE));
    atlas.put("/work/contentFragment", RouteMeta.build(RouteType.FRAGMENT, com.solmelio.ydrm.work.fragment.ContentFragment.class, "/work/contentFragment", "work", null, -1, Integer.MIN_VALUE));
    atlas.put("/work/SearchActivity", RouteMeta.build(RouteType.ACTIVITY, com.solmelio.ydrm.work.activity.SearchActivity.class, "/work/SearchActivity", "work", new java.util.HashMap<String, Integer>(){{put("SOURCE_TYPE", 8); put("param", 9); put("selectTopic", 0); put("type", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/work/ManusDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.solmelio.ydrm.work.activity.ManusDetailActivity.class, "/work/ManusDetailActivity", "work", new java.util.HashMap<String, Integer>(){{put("manuscript", 8); put("contentType", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/work/circulationDetail", RouteMeta.build(RouteType.ACTIVITY, com.solmelio.ydrm.work.detail.ManuscriptDetailActivity.class, "/work/circulationDetail", "work", new java.util.HashMap<String, Integer>(){{put("manuscript_from", 8); put("manuscript", 8); put("auditFlowList", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/work/PicturesDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, com.solmelio.ydrm.work.activity.PicturesDetailsActivity.class, "/work/PicturesDetailsActivity", "work", new java.util.HashMap<String, Integer>(){{put("item_data", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/work/PicturesDetailsActivity2", RouteMeta.build(RouteType.ACTIVITY, com.solmelio.ydrm.work.activity.PicturesDetailsActivity2.class, "/work/PicturesDetailsActivity2", "work", new java.util.HashMap<String, Integer>(){{put("manuscript", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/work/PicturesDetailsFragment", RouteMeta.build(RouteType.FRAGMENT, com.solmelio.ydrm.work.fragment.PicturesDetailsFragment.class, "/work/PicturesDetailsFragment", "work", null, -1, Integer.MIN_VALUE));
    atlas.put("/work/PortraitVideoFragment", RouteMeta.build(RouteType.FRAGMENT, com.solmelio.ydrm.work.fragment.PortraitVideoFragment.class, "/work/PortraitVideoFragment", "work", null, -1, Integer.MIN_VALUE));
    atlas.put("/work/TextDetailsFragment", RouteMeta.build(RouteType.FRAGMENT, com.solmelio.ydrm.work.fragment.TextDetailsFragment.class, "/work/TextDetailsFragment", "work", null, -1, Integer.MIN_VALUE));
    atlas.put("/work/workManusDetail", RouteMeta.build(RouteType.FRAGMENT, com.solmelio.ydrm.work.detail.ManusDetailFragment.class, "/work/workManusDetail", "work", null, -1, Integer.MIN_VALUE));
    atlas.put("/work/workWebDetail", RouteMeta.build(RouteType.FRAGMENT, com.solmelio.ydrm.work.detail.WebDetailFragment.class, "/work/workWebDetail", "work", null, -1, Integer.MIN_VALUE));
    atlas.put("/work/CreateManusActivity", RouteMeta.build(RouteType.ACTIVITY, com.solmelio.ydrm.work.activity.CreateManusActivity.class, "/work/CreateManusActivity", "work", null, -1, Integer.MIN_VALUE));
    atlas.put("/work/DraftsActivity", RouteMeta.build(RouteType.ACTIVITY, com.solmelio.ydrm.work.activity.DraftsActivity.class, "/work/DraftsActivity", "work", null, -1, Integer.MIN_VALUE));
    atlas.put("/work/EditorActivity", RouteMeta.build(RouteType.ACTIVITY, com.solmelio.ydrm.work.activity.EditorActivity.class, "/work/EditorActivity", "work", new java.util.HashMap<String, Integer>(){{put("TITLE", 8); put("CONTENT", 8); put("MANUS_ID", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/work/PictureManusEidtActivity", RouteMeta.build(RouteType.ACTIVITY, com.solmelio.ydrm.work.activity.PictureManusEditActivity.class, "/work/PictureManusEidtActivity", "work", null, -1, Integer.MIN_VALUE));
  }
}
