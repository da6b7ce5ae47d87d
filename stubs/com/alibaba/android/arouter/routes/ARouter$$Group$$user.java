package com.alibaba.android.arouter.routes;

import cn.com.elrotor.loginutil.LoginStandInActivity;
import cn.com.elrotor.loginutil.activity.xhn.PersonalCenterActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/** Route table of the user group: the sign-in stand-in (see LoginStandInActivity) and the personal centre. */
public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/user/login", RouteMeta.build(RouteType.ACTIVITY, LoginStandInActivity.class, "/user/login", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/activityxhn", RouteMeta.build(RouteType.ACTIVITY, PersonalCenterActivity.class, "/user/activityxhn", "user", null, -1, Integer.MIN_VALUE));
  }
}
