/*
 * Retrofit's view of the promotion server; TuiGuangApi builds it and TuiGuangModel calls it.
 */
package cn.com.elrotor.mobile.common.tuiguang

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The promotion server (TuiGuangApi).
 */
interface TuiGuangApiInterface {
    @GET("promotion/code")
    fun getTuiGuangData(@Query("code") code: String): Observable<TuiGuangBean>
}
