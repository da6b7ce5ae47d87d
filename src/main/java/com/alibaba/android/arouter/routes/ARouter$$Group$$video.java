package com.alibaba.android.arouter.routes;

import cn.com.elrotor.mobile.xhnmedia.benshipin.BenVideoDetailActivity;
import cn.com.elrotor.mobile.xhnmedia.witness.WitnessSubmitStandInActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/** The routes of group "video" in the media module (what ARouter's compiler would make). */
public class ARouter$$Group$$video implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/video/ben/detail", RouteMeta.build(RouteType.ACTIVITY, BenVideoDetailActivity.class, "/video/ben/detail", "video", null, -1, Integer.MIN_VALUE));
    // the witness submission module shares the group; its screen is a stand-in (stubs/)
    atlas.put("/video/witness/submit", RouteMeta.build(RouteType.ACTIVITY, WitnessSubmitStandInActivity.class, "/video/witness/submit", "video", null, -1, Integer.MIN_VALUE));
  }
}
