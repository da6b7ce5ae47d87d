/*
 * Puts one route in ARouter's atlas: /audio/audioplayerservice, served by the AudioPlayerService
 * provider.
 */
package com.alibaba.android.arouter.routes;

import cn.com.elrotor.mobile.audioplayer.AudioPlayerService;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/** Stand-in for the audio player module's route group "audio" (see AudioPlayerService). */
public class ARouter$$Group$$audio implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/audio/audioplayerservice", RouteMeta.build(RouteType.PROVIDER, AudioPlayerService.class, "/audio/audioplayerservice", "audio", null, -1, Integer.MIN_VALUE));
  }
}
