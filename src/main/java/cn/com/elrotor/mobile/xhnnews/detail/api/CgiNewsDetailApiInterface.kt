package cn.com.elrotor.mobile.xhnnews.detail.api

import cn.com.elrotor.mobile.xhnnews.detail.bean.NewsDetailPackage

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * The CGI server's news detail; the "action" parameter names what is asked for.
 */
interface CgiNewsDetailApiInterface {
    @GET("api.php")
    fun getNewsDetail(@QueryMap map: MutableMap<String, String?>): Observable<NewsDetailPackage>
}
