package cn.com.elrotor.mobile.xhnnews.api

import cn.com.elrotor.mobile.xhnnews.Hot24News.benshipin.bean.BenHot24Bean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * The short-video section of the cloud server.
 */
interface BenShiPinApiInterface {
    /** A page of the short videos hottest over the last 24 hours: appid, page. */
    @GET("benshipin/hot24")
    fun getBenHot24List(@QueryMap map: Map<String, String>): Observable<BenHot24Bean>
}
