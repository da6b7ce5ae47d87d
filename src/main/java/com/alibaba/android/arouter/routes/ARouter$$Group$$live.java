package com.alibaba.android.arouter.routes;

import cn.com.elrotor.mobile.xhnmedia.live.ui.home.LiveHomeActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/** The routes of group "live" in the media module (what ARouter's compiler would make). */
public class ARouter$$Group$$live implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/live/home", RouteMeta.build(RouteType.ACTIVITY, LiveHomeActivity.class, "/live/home", "live", null, -1, Integer.MIN_VALUE));
  }
}
