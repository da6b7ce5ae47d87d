package cn.com.elrotor.mobile.xhnnews.detail.api

import cn.com.elrotor.mobile.base.beans.BaseBean
import cn.com.elrotor.mobile.common.beans.XhnFavBaseBean
import cn.com.elrotor.mobile.xhnnews.detail.bean.DetailTextBeanForXhnRmt
import cn.com.elrotor.mobile.xhnnews.detail.bean.NewsDetailBeanForRmt
import cn.com.elrotor.mobile.xhnnews.detail.bean.NewsRelatedForRmt
import cn.com.elrotor.network.apiresponse.NetworkResponse

import com.evnedor.wxhn.newslist.api.xhnrmt.beans.XhnRmtNewsListBean

import io.reactivex.Observable

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 新闻API
 */
interface XhnRmtApiInterface {

    /**
     * 获取新闻详情 v4/news/getcontent
     * appid: 应用id
     */
    @GET("v4/news/getcontent")
    suspend fun getNewsContent(@Query("tid") articleId : String?,
                               @Query("appid") appid : String? ): NetworkResponse<NewsDetailBeanForRmt>

    /**
     * 获取相关新闻
     */
    @GET("v4/news/related")
    suspend fun getRelatedNews(@Query("tid") mArticleId: String? ,
                               @Query("appid") appid : String? ): NetworkResponse<NewsRelatedForRmt>
    /**
     * 收藏 v4/user/set_store
     */
    @POST("v4/user/set_store")
    @FormUrlEncoded
    fun setStore(@FieldMap map : Map<String, String?>?):Observable<BaseBean>?

    /**
     * 取消收藏 v4/user/unset_store
     */
    @POST("v4/user/unset_store")
    @FormUrlEncoded
    fun unsetStore(@FieldMap map : Map<String, String?>?):Observable<BaseBean>?

    /**
     * 判断是否收藏 v4/user/check_store
     */
    @POST("v4/user/check_store")
    @FormUrlEncoded
    fun checkStore(@FieldMap map : Map<String, String?>?):Observable<XhnFavBaseBean>

    /**
     * 获取新闻文本
     */
    @GET("v4/news/get_news_text")
    suspend fun getNewsText( @Query("tid") tid: String?,
                             @Query("appid") appid: String?): NetworkResponse<DetailTextBeanForXhnRmt>

    /**
     * 获取push消息
     */
    @GET("v4/xhnpushmanage/getPushList")
    suspend fun getPushList(
        @Query("id") id: String?,
        @Query("appid") appid: String?,
        @Query("timestamp") timestamp: String?,
    ): NetworkResponse<XhnRmtNewsListBean>

}
