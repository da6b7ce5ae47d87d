package com.evnedor.wxhn.gaodemap.poilist.local.api

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface QxrmtApiInterface {
    /** The places matching [keyword], one page at a time. */
    @GET("poi/list")
    fun getPoi(@Query("appid") appid: String, @Query("keyword") keyword: String, @Query("page") page: String): Observable<LocalPoiBean>
}
