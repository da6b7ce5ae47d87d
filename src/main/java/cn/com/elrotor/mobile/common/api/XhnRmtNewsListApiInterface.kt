package cn.com.elrotor.mobile.common.api

import cn.com.elrotor.mobile.common.beans.AppConfigBean
import cn.com.elrotor.network.apiresponse.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * The Xinhunan variant's server (VocRmtApi).
 */
interface XhnRmtNewsListApiInterface {
    @GET("appconfig")
    suspend fun getAppConfig(@QueryMap map: Map<String, String>): NetworkResponse<AppConfigBean>
}
