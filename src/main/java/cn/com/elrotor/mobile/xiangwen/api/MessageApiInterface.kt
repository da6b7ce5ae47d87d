package cn.com.elrotor.mobile.xiangwen.api

import cn.com.elrotor.mobile.base.beans.BaseBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Read marks of the user's messages on the promotion server (TuiGuangApi), as the messages module
 * sends them: updateType "4" marks the messages of tag tagId read.
 */
interface MessageApiInterface {
    @GET("message/read")
    fun updateMessageReadStatus(
        @Query("apiVer") apiVer: String,
        @Query("appId") appId: String?,
        @Query("oauth_token") oauthToken: String?,
        @Query("updateType") updateType: String?,
        @Query("typeId") typeId: String?,
        @Query("messageType") messageType: String?,
        @Query("tagId") tagId: String?
    ): Observable<BaseBean>
}
