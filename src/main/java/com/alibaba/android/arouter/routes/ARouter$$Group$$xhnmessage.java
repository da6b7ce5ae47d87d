/*
 * Adds the route "/xhnmessage/tougao" in group "xhnmessage", which opens TougaoListActivity; the
 * root class for xhnmessage points here.
 */
package com.alibaba.android.arouter.routes;

import cn.com.elrotor.mobile.xhnmessage.tougao.TougaoListActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$xhnmessage implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Passes no parameter types (null), priority -1 and extra Integer.MIN_VALUE, as every route
    // shown does.
    atlas.put("/xhnmessage/tougao", RouteMeta.build(RouteType.ACTIVITY, TougaoListActivity.class, "/xhnmessage/tougao", "xhnmessage", null, -1, Integer.MIN_VALUE));
  }
}
