/*
 * Adds the audiorecord group's only route to the map passed in, keyed by its path, as a provider
 * rather than a screen.
 */
package com.alibaba.android.arouter.routes;

import cn.com.elrotor.mobile.audio.AudioRecordService;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$audiorecord implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key matches the path argument, and the group name is the path's first segment, which the
    // root table uses to reach this class.
    atlas.put("/audiorecord/recorder", RouteMeta.build(RouteType.PROVIDER, AudioRecordService.class, "/audiorecord/recorder", "audiorecord", null, -1, Integer.MIN_VALUE));
  }
}
