package cn.com.elrotor.mobile.wxhn.application

import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.autoservice.application.IApplicationInitHandler
import cn.com.elrotor.mobile.common.appinfo.AppInfoManager
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance

/**
 * Starts the app config at the app's start (its stored copy first, then the server's), so the
 * home tabs are known before the splash hands a deep link to them; the app info (points on or off)
 * is fetched at the same time.
 */
class AppConfigInitHandler : IApplicationInitHandler {
    override fun onApplicationInitWhetherPrivacyAgreedOrNot(application: BaseApplication) {
        AppConfigInstance.sharedInstance
        AppInfoManager.getAppInfo()
    }

    override fun onApplicationInitWithPrivacyAgreed(application: BaseApplication, isMainProcess: Boolean) {
    }

    override fun onApplicationInitWithPrivacyDenied(application: BaseApplication, isMainProcess: Boolean) {
    }
}
