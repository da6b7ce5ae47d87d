package cn.com.elrotor.mobile.network.xhncloud

import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.network.base.BaseNetworkApi
import cn.com.elrotor.mobile.network.interceptor.ResponseInterceptor

object ApixhncloudApi : BaseNetworkApi("apixhncloud/", ResponseInterceptor()) {
    /** The parameters every request of this server carries; callers add their own. */
    @JvmStatic
    fun getRequestMap(): MutableMap<String, String> = mutableMapOf("appid" to (BaseApplication.sAppId ?: ""))
}
