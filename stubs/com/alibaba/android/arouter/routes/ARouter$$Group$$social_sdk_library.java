/*
 * Puts one route in ARouter's atlas: /social_sdk_library/web, opening WebStandInActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.voc.xhn.social_sdk_library.WebStandInActivity;

import java.util.Map;

/** Route table of the share module's stand-in (see WebStandInActivity). */
public class ARouter$$Group$$social_sdk_library implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/social_sdk_library/web", RouteMeta.build(RouteType.ACTIVITY, WebStandInActivity.class, "/social_sdk_library/web", "social_sdk_library", null, -1, Integer.MIN_VALUE));
  }
}
