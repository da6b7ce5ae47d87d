package cn.com.elrotor.mobile.common.api

import cn.com.elrotor.mobile.common.appinfo.AppInfoBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The app's settings on the user-growth server (TuiGuangApi).
 */
interface AppInfoApiInterface {
    @GET("{version}/app/info")
    fun getAppInfo(@Path("version") version: String, @Query("appid") appId: String?): Observable<AppInfoBean>
}
