package com.alibaba.android.arouter.routes;

import cn.com.elrotor.loginutil.LoginStandInActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/** Route table of the sign-in stand-in (see cn.com.elrotor.loginutil.LoginStandInActivity). */
public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/user/login", RouteMeta.build(RouteType.ACTIVITY, LoginStandInActivity.class, "/user/login", "user", null, -1, Integer.MIN_VALUE));
  }
}
