/*
 * Registers, under group "gaodemap", the path "/gaodemap/gaodemapsearch" as a provider backed by
 * GaodeMapService.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evnedor.wxhn.gaodemap.GaodeMapService;

import java.util.Map;

public class ARouter$$Group$$gaodemap implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // PROVIDER means navigating to this path returns a GaodeMapService instance rather than
    // opening a screen.
    atlas.put("/gaodemap/gaodemapsearch", RouteMeta.build(RouteType.PROVIDER, GaodeMapService.class, "/gaodemap/gaodemapsearch", "gaodemap", null, -1, Integer.MIN_VALUE));
  }
}
