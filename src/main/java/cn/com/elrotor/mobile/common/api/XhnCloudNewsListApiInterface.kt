package cn.com.elrotor.mobile.common.api

import cn.com.elrotor.mobile.common.beans.AppConfigBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * The cloud variant's server (ApixhncloudApi).
 */
interface XhnCloudNewsListApiInterface {
    @GET("appconfig")
    fun getAppConfig(@QueryMap map: Map<String, String>): Observable<AppConfigBean>
}
