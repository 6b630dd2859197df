/*
 * Registers six activity routes under the "video" group, and here each RouteMeta path keeps the
 * exact case of its map key. PhotoMaterialActivity comes from the work package but is registered
 * in this table, so its path starts with /video and it is found through the video group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.solmelio.ydrm.video.activity.LivePushActivity;
import com.solmelio.ydrm.video.activity.QuickAudioActivity;
import com.solmelio.ydrm.video.activity.RecordAudioActivity;
import com.solmelio.ydrm.video.activity.RecordVideoActivity;
import com.solmelio.ydrm.video.activity.UploadFileActivity;
import com.solmelio.ydrm.work.activity.PhotoMaterialActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route table of the "video" group, in the shape arouter-compiler writes it.
 */
public class ARouter$$Group$$video implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null params map means the target declares no extras, and every entry in this table passes
    // null.
    atlas.put("/video/LivePushActivity", RouteMeta.build(RouteType.ACTIVITY, LivePushActivity.class, "/video/LivePushActivity", "video", null, -1, Integer.MIN_VALUE));
    atlas.put("/video/QuickAudioActivity", RouteMeta.build(RouteType.ACTIVITY, QuickAudioActivity.class, "/video/QuickAudioActivity", "video", null, -1, Integer.MIN_VALUE));
    atlas.put("/video/RecordAudioActivity", RouteMeta.build(RouteType.ACTIVITY, RecordAudioActivity.class, "/video/RecordAudioActivity", "video", null, -1, Integer.MIN_VALUE));
    atlas.put("/video/RecordVideoActivity", RouteMeta.build(RouteType.ACTIVITY, RecordVideoActivity.class, "/video/RecordVideoActivity", "video", null, -1, Integer.MIN_VALUE));
    atlas.put("/video/UploadFileActivity", RouteMeta.build(RouteType.ACTIVITY, UploadFileActivity.class, "/video/UploadFileActivity", "video", null, -1, Integer.MIN_VALUE));
    // Map.put keeps only the last value for a key, so two entries with the same path would leave
    // only the later one. All six keys here differ.
    atlas.put("/video/PhotoMaterialActivity", RouteMeta.build(RouteType.ACTIVITY, PhotoMaterialActivity.class, "/video/PhotoMaterialActivity", "video", null, -1, Integer.MIN_VALUE));
  }
}
