/*
 * Pairs each route group name with the class that fills that group's routes; the keys match the
 * group argument used inside those classes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$xhn_short_video implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("audiorecord", ARouter$$Group$$audiorecord.class);
    routes.put("tcvideo", ARouter$$Group$$tcvideo.class);
  }
}
