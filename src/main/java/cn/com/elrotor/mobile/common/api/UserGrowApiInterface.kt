package cn.com.elrotor.mobile.common.api

import cn.com.elrotor.mobile.common.api.beans.AppPointsInfoResponseData
import cn.com.elrotor.mobile.common.api.beans.PointsInfoResponseData
import cn.com.elrotor.mobile.common.api.beans.TodaySignResponseData
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The user-growth server (TuiGuangApi): points, points rules and the daily sign-in.
 */
interface UserGrowApiInterface {
    @GET("{version}/points/user")
    fun getPointsInfo(
        @Path("version") version: String,
        @Query("oauth_token") oauthToken: String?,
        @Query("appid") appId: String,
    ): Observable<PointsInfoResponseData>

    @GET("{version}/points/rules")
    fun getAppPointsInfo(
        @Path("version") version: String,
        @Query("appid") appId: String,
    ): Observable<AppPointsInfoResponseData>

    /**
     * Awards the points of rule ruleId to the signed-in user.
     */
    @FormUrlEncoded
    @POST("{version}/points/add")
    fun addPoints(
        @Path("version") version: String,
        @Field("oauth_token") oauthToken: String?,
        @Field("appid") appId: String,
        @Field("rule_id") ruleId: String,
    ): Observable<PointsInfoResponseData>

    @GET("{version}/sign/today")
    fun getTodaySign(
        @Path("version") version: String,
        @Query("oauth_token") oauthToken: String?,
        @Query("appid") appId: String,
    ): Observable<TodaySignResponseData>
}
