package cn.com.elrotor.mobile.xhnmedia.live.api

import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.bean.BenKeHomeBean
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.bean.BenKePersonalBean
import cn.com.elrotor.mobile.xhnmedia.live.bean.VideoLiveHomeBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * The short-video section (cloud live server) and the live hub (Xinhunan server).
 */
interface LiveApiInterface {
    /** A page of the feed: page, appid. */
    @GET("benke/home")
    fun getBenKeHome(@QueryMap map: Map<String, String>): Observable<BenKeHomeBean>

    /** An account with a page of its entries: appid, page, account_id, Arttype. */
    @GET("benke/personal")
    fun getBenKePersonal(@QueryMap map: Map<String, String>): Observable<BenKePersonalBean>

    /** A page of an account's entries of one type: appid, page, account_id, Arttype. */
    @GET("benke/personal/list")
    fun getBenKePersonalList(@QueryMap map: Map<String, String>): Observable<BenKePersonalBean>

    /** A page of the live hub: page, from, module_id. */
    @GET("live/home")
    fun getLiveHome(@QueryMap map: Map<String, String>): Observable<VideoLiveHomeBean>
}
