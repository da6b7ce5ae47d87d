package cn.com.elrotor.mobile.xhnmessage.api

import cn.com.elrotor.mobile.base.beans.BaseBean
import cn.com.elrotor.mobile.xhnmessage.home.MessageTypeListBean
import cn.com.elrotor.mobile.xhnmessage.sysmessage.SYSMessageListBean
import cn.com.elrotor.mobile.xhnmessage.tougao.TougaoListBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The user's messages on the promotion server (TuiGuangApi): the message types with their unread
 * counts, the messages of one type, and read marks.
 */
interface MessageApiInterface {
    @GET("message/types")
    fun getMessageTypeList(
        @Query("apiVer") apiVer: String,
        @Query("appId") appId: String?,
        @Query("oauth_token") oauthToken: String?
    ): Observable<MessageTypeListBean>

    /**
     * updateType "1" marks every message read, "2" those of typeId, "3" those of messageType,
     * "4" those of tag tagId.
     */
    @GET("message/read")
    fun updateMessageTypeReadStatus(
        @Query("apiVer") apiVer: String,
        @Query("appId") appId: String?,
        @Query("oauth_token") oauthToken: String?,
        @Query("updateType") updateType: String?,
        @Query("typeId") typeId: String?,
        @Query("messageType") messageType: String?,
        @Query("tagId") tagId: String?
    ): Observable<BaseBean>

    @GET("message/list")
    fun getMessageList(
        @Query("apiVer") apiVer: String,
        @Query("appId") appId: String?,
        @Query("oauth_token") oauthToken: String?,
        @Query("messageTypeId") messageTypeId: String?,
        @Query("page") page: Int
    ): Observable<TougaoListBean>

    @GET("message/list")
    fun getSysMessageList(
        @Query("apiVer") apiVer: String,
        @Query("appId") appId: String?,
        @Query("oauth_token") oauthToken: String?,
        @Query("messageTypeId") messageTypeId: String?,
        @Query("page") page: Int
    ): Observable<SYSMessageListBean>
}
