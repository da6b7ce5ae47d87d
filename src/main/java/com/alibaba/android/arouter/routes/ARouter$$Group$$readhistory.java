/*
 * Adds the single route "/readhistory/act" of group "readhistory", which opens
 * ReadHistoryActivity, to the map ARouter fills.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evnedor.wxhn.newslist.readhistory.ReadHistoryActivity;

import java.util.Map;

/**
 * The routes of group "readhistory" (what ARouter's compiler would generate).
 */
public class ARouter$$Group$$readhistory implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group argument matches the path's first segment, which is how ARouter reaches this class
    // through ARouter$$Root$$newslist.
    atlas.put("/readhistory/act", RouteMeta.build(RouteType.ACTIVITY, ReadHistoryActivity.class, "/readhistory/act", "readhistory", null, -1, Integer.MIN_VALUE));
  }
}
