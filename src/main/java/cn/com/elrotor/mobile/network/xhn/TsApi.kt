/*
 * The server under the ts/ path, with its own request interceptor.
 */
package cn.com.elrotor.mobile.network.xhn

import cn.com.elrotor.mobile.network.base.BaseNetworkApi
import cn.com.elrotor.mobile.network.interceptor.ResponseInterceptor

object TsApi : BaseNetworkApi("ts/", ResponseInterceptor())
