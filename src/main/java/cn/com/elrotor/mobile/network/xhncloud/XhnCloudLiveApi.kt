/*
 * A BaseNetworkApi singleton set up with the "xhncloudlive/" path and a new ResponseInterceptor.
 */
package cn.com.elrotor.mobile.network.xhncloud

import cn.com.elrotor.mobile.network.base.BaseNetworkApi
import cn.com.elrotor.mobile.network.interceptor.ResponseInterceptor

object XhnCloudLiveApi : BaseNetworkApi("xhncloudlive/", ResponseInterceptor())
