/*
 * Fills the map passed in with the tcvideo group's four routes, each keyed by its own path: three
 * open activities and one resolves to a provider service.
 */
package com.alibaba.android.arouter.routes;

import cn.com.elrotor.mobile.tcvideo.ShortVideoInit;
import cn.com.elrotor.mobile.tcvideo.videopreview.TCVideoPreviewActivity;
import cn.com.elrotor.mobile.tcvideo.videorecord.TCVideoRecordActivity;
import cn.com.elrotor.mobile.tcvideo.videoshow.VideoShowActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$tcvideo implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Null declares no typed parameters for the route; -1 and Integer.MIN_VALUE are the same
    // priority and extra values every entry in these tables uses.
    atlas.put("/tcvideo/preview", RouteMeta.build(RouteType.ACTIVITY, TCVideoPreviewActivity.class, "/tcvideo/preview", "tcvideo", null, -1, Integer.MIN_VALUE));
    atlas.put("/tcvideo/record", RouteMeta.build(RouteType.ACTIVITY, TCVideoRecordActivity.class, "/tcvideo/record", "tcvideo", null, -1, Integer.MIN_VALUE));
    // Same class, path and group as the provider table's entry for the short-video init interface,
    // so lookup by path or by interface reaches one class.
    atlas.put("/tcvideo/shortvideoinit", RouteMeta.build(RouteType.PROVIDER, ShortVideoInit.class, "/tcvideo/shortvideoinit", "tcvideo", null, -1, Integer.MIN_VALUE));
    atlas.put("/tcvideo/show", RouteMeta.build(RouteType.ACTIVITY, VideoShowActivity.class, "/tcvideo/show", "tcvideo", null, -1, Integer.MIN_VALUE));
  }
}
