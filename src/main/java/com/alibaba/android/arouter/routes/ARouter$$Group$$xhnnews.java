/*
 * Fills group "xhnnews" with two routes: a provider path that resolves to NewsService and an
 * activity path that opens NewsDetailActivity.
 */
package com.alibaba.android.arouter.routes;

import cn.com.elrotor.mobile.xhnnews.NewsService;
import cn.com.elrotor.mobile.xhnnews.detail.NewsDetailActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * The routes of group "xhnnews" (what ARouter's compiler would generate).
 */
public class ARouter$$Group$$xhnnews implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // As a PROVIDER, this path yields a NewsService instance when navigated to, not a screen.
    atlas.put("/xhnnews/news_list_fragment_service", RouteMeta.build(RouteType.PROVIDER, NewsService.class, "/xhnnews/news_list_fragment_service", "xhnnews", null, -1, Integer.MIN_VALUE));
    // Each key equals the path given to RouteMeta, since lookups go by path.
    atlas.put("/xhnnews/detail", RouteMeta.build(RouteType.ACTIVITY, NewsDetailActivity.class, "/xhnnews/detail", "xhnnews", null, -1, Integer.MIN_VALUE));
  }
}
