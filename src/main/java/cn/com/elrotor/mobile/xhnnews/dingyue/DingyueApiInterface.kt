/*
 * Retrofit calls for the column list and for subscribing or unsubscribing one column by classId.
 */
package cn.com.elrotor.mobile.xhnnews.dingyue

import cn.com.elrotor.mobile.base.beans.BaseBean
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The news columns of the home tab and the user's subscriptions (ApixhncloudApi).
 */
interface DingyueApiInterface {
    /**
     * The app id goes as the appid query parameter.
     */
    @GET("column/list")
    fun getColumnList(@Query("appid") appId: String?): Observable<DingyueListBean>

    /**
     * Form-encoded: appid and classId are sent in the POST body.
     */
    @FormUrlEncoded
    @POST("column/subscribe")
    fun subscribe(@Field("appid") appId: String?, @Field("classId") classId: String?): Observable<BaseBean>

    /**
     * Same form fields as subscribe.
     */
    @FormUrlEncoded
    @POST("column/unsubscribe")
    fun unsubscribe(@Field("appid") appId: String?, @Field("classId") classId: String?): Observable<BaseBean>
}
