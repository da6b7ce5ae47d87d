/*
 * Maps fully qualified service interface names to provider route records, so a provider can be
 * found by interface type instead of by path.
 */
package com.alibaba.android.arouter.routes;

import cn.com.elrotor.mobile.audio.AudioRecordService;
import cn.com.elrotor.mobile.tcvideo.ShortVideoInit;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

public class ARouter$$Providers$$xhn_short_video implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Path and group repeat the tcvideo group entry, keeping by-type and by-path lookups on the
    // same class.
    providers.put("cn.com.elrotor.mobile.common.router.shortvideo.IShortVideoInitService", RouteMeta.build(RouteType.PROVIDER, ShortVideoInit.class, "/tcvideo/shortvideoinit", "tcvideo", null, -1, Integer.MIN_VALUE));
    providers.put("cn.com.elrotor.mobile.common.router.audiorecord.IAudioRecorderService", RouteMeta.build(RouteType.PROVIDER, AudioRecordService.class, "/audiorecord/recorder", "audiorecord", null, -1, Integer.MIN_VALUE));
  }
}
