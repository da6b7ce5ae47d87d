/*
 * Passes the base "vocrmt/" and a CommonResponseInterceptor to BaseNetworkApi as a singleton.
 */
package cn.com.elrotor.network

import cn.com.elrotor.mobile.network.base.BaseNetworkApi
import cn.com.elrotor.network.commoninterceptor.CommonResponseInterceptor

object VocRmtApi : BaseNetworkApi("vocrmt/", CommonResponseInterceptor())
