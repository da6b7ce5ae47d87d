package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The route groups of the news module (what ARouter's compiler would generate).
 */
public class ARouter$$Root$$xhnnews implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("xhnnews", ARouter$$Group$$xhnnews.class);
  }
}
