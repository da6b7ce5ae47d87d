/*
 * Declares the v4/media endpoints as a Retrofit interface whose implementation Retrofit generates.
 * Each call is a suspend function, so it must run inside a coroutine, and it returns the parsed
 * body typed as NetworkResponse.
 */
package cn.com.elrotor.mobile.xhnnews.api.xhnrmt.xinhunanhao

import cn.com.elrotor.mobile.base.beans.BaseBean
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.beans.XinHuNanHaoFocusListBean
import cn.com.elrotor.network.apiresponse.NetworkResponse

import com.evnedor.wxhn.newslist.api.xhnrmt.beans.XhnRmtNewsListBean

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface XinHuNanHaoApiInterface {

    /**
     * 信湖南号详情里的文章
     */
    @GET("v4/media/getmedianews")
    suspend fun getMediaNews(@Query("uid") uid: String?,@Query("page") page:String?):NetworkResponse<XhnRmtNewsListBean>

    /**
     *信湖南号关注
     */
    @FormUrlEncoded
    @POST("v4/media/focus")
    suspend fun focusMedia(
            @Field("appid") appId: String,
            @Field("account_id") account_id: String,
            @Field("uid") uid: String,
            @Field("type") type: Int?
    ):NetworkResponse<BaseBean>

    /**
     *信湖南号 我的关注
     */
    @GET("v4/media/myfocus")
    suspend fun getMyFocus(@Query("appid") appId: String?):NetworkResponse<XinHuNanHaoFocusListBean>
}
