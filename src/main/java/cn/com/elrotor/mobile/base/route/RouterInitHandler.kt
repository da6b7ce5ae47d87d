/*
 * Starts the ARouter router during app startup whatever the user chose about privacy; the hooks
 * for agreement or refusal do nothing.
 */
package cn.com.elrotor.mobile.base.route

import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.autoservice.application.IApplicationInitHandler
import com.alibaba.android.arouter.launcher.ARouter

/** Starts the router at every app start, before anything looks a route up. */
class RouterInitHandler : IApplicationInitHandler {
    override fun onApplicationInitWhetherPrivacyAgreedOrNot(application: BaseApplication) {
        // ARouter needs the application before any build(path).navigation() call, such as the one
        // in RouteServiceManager.provide.
        ARouter.init(application)
    }

    override fun onApplicationInitWithPrivacyAgreed(application: BaseApplication, isMainProcess: Boolean) {
    }

    override fun onApplicationInitWithPrivacyDenied(application: BaseApplication, isMainProcess: Boolean) {
    }
}
