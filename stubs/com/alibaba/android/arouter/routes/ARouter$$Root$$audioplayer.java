package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/** Stand-in for the audio player module's route root: its group "audio" (see ARouter$$Group$$audio). */
public class ARouter$$Root$$audioplayer implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("audio", ARouter$$Group$$audio.class);
  }
}
