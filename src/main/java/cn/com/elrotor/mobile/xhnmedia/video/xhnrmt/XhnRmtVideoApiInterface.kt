package cn.com.elrotor.mobile.xhnmedia.video.xhnrmt

import cn.com.elrotor.network.apiresponse.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The media platform's video section.
 */
interface XhnRmtVideoApiInterface {
    /** The channel tabs of a section ("shiting": the video and audio section). */
    @GET("v4/video/channels")
    suspend fun getChannels(@Query("section") section: String): NetworkResponse<XhnRmtVideoChannelsBean>
}
