package cn.com.elrotor.mobile.base.autoservice.application

import cn.com.elrotor.mobile.base.application.BaseApplication

/**
 * A module's part of the app start, found through ServiceLoader. BaseApplication calls the first
 * method always, then one of the other two by the user's privacy consent.
 */
interface IApplicationInitHandler {
    fun onApplicationInitWhetherPrivacyAgreedOrNot(application: BaseApplication)

    fun onApplicationInitWithPrivacyAgreed(application: BaseApplication, isMainProcess: Boolean)

    fun onApplicationInitWithPrivacyDenied(application: BaseApplication, isMainProcess: Boolean)
}
