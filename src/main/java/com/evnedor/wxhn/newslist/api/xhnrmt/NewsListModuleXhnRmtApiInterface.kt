package com.evnedor.wxhn.newslist.api.xhnrmt

import cn.com.elrotor.mobile.base.beans.BaseBean

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * The news-list module's requests to the media platform.
 */
interface NewsListModuleXhnRmtApiInterface {
    /**
     * 新闻详情
     */
    @GET("v4/news/detail")
    fun getNewsDetail(@QueryMap map: MutableMap<String, String?>): Observable<BaseBean>
}
