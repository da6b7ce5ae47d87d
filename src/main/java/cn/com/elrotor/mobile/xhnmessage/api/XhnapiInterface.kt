/*
 * Retrofit calls for two comment-server pages of the device's user: replies to the user's
 * comments, and the user's likes. Each call takes pagenum plus apikey, deviceid, time and hash,
 * and returns an RxJava Observable of its bean.
 */
package cn.com.elrotor.mobile.xhnmessage.api

import cn.com.elrotor.mobile.xhnmessage.mycomment.CommentReplyListBean
import cn.com.elrotor.mobile.xhnmessage.mysupportlist.MySupportListBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The comment server's lists of the device's user, signed with XhnapiApi.getHashMap.
 */
interface XhnapiInterface {
    /**
     * Takes the same five query names as getMySupportList; only the path and the bean differ.
     */
    @GET("comment/replies")
    fun getCommentReplyList(
        @Query("apikey") apikey: String?,
        @Query("pagenum") pagenum: String,
        @Query("deviceid") deviceid: String?,
        @Query("time") time: String?,
        @Query("hash") hash: String?
    ): Observable<CommentReplyListBean>

    @GET("comment/supports")
    fun getMySupportList(
        @Query("apikey") apikey: String?,
        @Query("pagenum") pagenum: String,
        @Query("deviceid") deviceid: String?,
        @Query("time") time: String?,
        @Query("hash") hash: String?
    ): Observable<MySupportListBean>
}
