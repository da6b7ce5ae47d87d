package cn.com.elrotor.mobile.common.basicdata.message

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The message server (TuiGuangApi): the unread count.
 */
interface UnReadNumApiInterface {
    @GET("{version}/message/unread")
    fun getUnReadNum(
        @Path("version") version: String,
        @Query("appid") appId: String?,
        @Query("oauth_token") oauthToken: String?,
    ): Observable<UnReadNumBean>
}
