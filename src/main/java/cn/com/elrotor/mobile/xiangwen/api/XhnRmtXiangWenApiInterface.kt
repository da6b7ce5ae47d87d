/*
 * Retrofit declaration of the channel home request; as a suspend function it must be called from a
 * coroutine, and it yields XiangWenChannelHomeBean wrapped in NetworkResponse.
 */
package cn.com.elrotor.mobile.xiangwen.api

import cn.com.elrotor.mobile.xiangwen.xiangwenchannel.models.XiangWenChannelHomeBean
import cn.com.elrotor.network.apiresponse.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The complaints channel on the media platform (VocRmtApi).
 */
interface XhnRmtXiangWenApiInterface {
    @GET("xiangwen/channel_home")
    suspend fun getChannelHome(@Query("time") time: String): NetworkResponse<XiangWenChannelHomeBean>
}
