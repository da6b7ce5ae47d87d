/*
 * Registered through AutoService as an application init handler; all three callbacks, whether or
 * not privacy is agreed, do nothing for this module.
 */
package com.evnedor.wxhn.newslist

import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.autoservice.application.IApplicationInitHandler
import com.google.auto.service.AutoService

@AutoService(IApplicationInitHandler::class)
class NewsListApplicationInitHandler : IApplicationInitHandler {
    override fun onApplicationInitWithPrivacyAgreed(application: BaseApplication, isMainProcess: Boolean) {

    }

    override fun onApplicationInitWithPrivacyDenied(application: BaseApplication, isMainProcess: Boolean) {

    }

    override fun onApplicationInitWhetherPrivacyAgreedOrNot(application: BaseApplication) {

    }
}
