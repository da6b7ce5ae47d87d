package cn.com.elrotor.mobile.network.xhn

import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.network.base.BaseNetworkApi
import cn.com.elrotor.mobile.network.interceptor.ResponseInterceptor

object CgiApi : BaseNetworkApi("cgi/", ResponseInterceptor()) {
    /** The parameters every request of this server carries; callers add their own. */
    @JvmStatic
    fun getRequestMap(): MutableMap<String, String> = mutableMapOf("appid" to (BaseApplication.sAppId ?: ""))
}
