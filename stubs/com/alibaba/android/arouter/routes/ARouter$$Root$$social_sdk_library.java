package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/** Route groups of the share module's stand-in (see com.voc.xhn.social_sdk_library.WebStandInActivity). */
public class ARouter$$Root$$social_sdk_library implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("social_sdk_library", ARouter$$Group$$social_sdk_library.class);
  }
}
