package cn.com.elrotor.loginutil.api

import cn.com.elrotor.loginutil.bean.PersonalDataBeanForRmt
import cn.com.elrotor.loginutil.bean.PersonalFollowBeanForRmt
import cn.com.elrotor.network.apiresponse.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * A user's personal page and the accounts the user follows, on the media platform (VocRmtApi).
 */
interface PersonalApiInterface {
    @GET("v4/user/homepage")
    suspend fun getPersonalData(
        @Query("appid") appId: String?,
        @Query("uid") uid: String?,
    ): NetworkResponse<PersonalDataBeanForRmt>

    @GET("v4/user/focuslist")
    suspend fun getFollowList(
        @Query("appid") appId: String?,
        @Query("uid") uid: String?,
        @Query("page") page: Int,
    ): NetworkResponse<PersonalFollowBeanForRmt>
}
