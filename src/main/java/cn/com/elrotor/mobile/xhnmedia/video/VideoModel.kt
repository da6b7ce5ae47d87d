/*
 * Fetches the video channel list from the remote API, turns it into a channel package, gives it to
 * a callback and caches it in the database. When the request fails, it falls back to the cached
 * channels instead. getXhnVideoChannel makes the request on a GlobalScope coroutine, which runs on
 * the default dispatcher, and then switches to Dispatchers.Main for the conversion, the callback
 * and all database access. Each successful response replaces the whole cached channel table.
 */
package cn.com.elrotor.mobile.xhnmedia.video

import android.content.Context
import cn.com.elrotor.mobile.base.beans.BaseBean
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.base.model.BaseModel
import cn.com.elrotor.mobile.xhnmedia.db.MediaDBHelper
import cn.com.elrotor.mobile.xhnmedia.video.bean.XhnCloudVideoChannelPackage
import cn.com.elrotor.mobile.xhnmedia.video.table.VideoChannel
import cn.com.elrotor.mobile.xhnmedia.video.xhnrmt.XhnRmtVideoApiInterface
import cn.com.elrotor.mobile.xhnmedia.video.xhnrmt.XhnRmtVideoChannelsBean
import cn.com.elrotor.network.VocRmtApi
import cn.com.elrotor.network.apiresponse.NetworkResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class VideoModel constructor(context: Context?) : BaseModel() {

    init {
        this.create(context)
    }

    // 把视频频道列表数据保存到数据库中
    private fun saveChannelsToDb (list : List<VideoChannel>?){
        // A null list leaves the cache untouched. A non-null list, even an empty one, first
        // deletes every stored row, so the table afterwards holds only the latest channels.
        list?.let {
            val dao = MediaDBHelper.getInstance().getDao(VideoChannel::class.java)

            // 删除原有的数据
            dao.delete(dao.queryForAll())
            // 保存新的数据
            dao.create (list)
        }
    }

    private fun buildChannelPackage(bean: XhnRmtVideoChannelsBean?): XhnCloudVideoChannelPackage? {
        // A null body gives null, which getXhnVideoChannel reports through onFailure.
        bean ?: return null
        val channelPackage = XhnCloudVideoChannelPackage(BaseBean())

        val list = ArrayList<VideoChannel>()

        // Null or empty data leaves the list empty. The package is still returned, so the caller
        // reports success and clears the cache.
        bean.data?.let {
            if (it.size > 0) {
                for (i in 0 until it.size) {
                    val channel = VideoChannel()
                    channel.classid = it[i].classId
                    channel.title = it[i].className
                    channel.type = it[i].type
                    list.add(channel)
                }
            }
        }

        channelPackage.list = list

        return channelPackage
    }

    fun getXhnVideoChannel(callbackInterface: BaseCallbackInterface<XhnCloudVideoChannelPackage>){
        GlobalScope.launch {
            // The request runs off the main thread, and both later branches switch to
            // Dispatchers.Main before touching the callback or the database.
            val response = VocRmtApi.getService(XhnRmtVideoApiInterface::class.java).getChannels("shiting")

            if (response is NetworkResponse.Success){
                GlobalScope.launch(Dispatchers.Main) {
                    val channelPackage = buildChannelPackage(response.body)
                    channelPackage?.let {
                        callbackInterface.onSuccess(it)
                        // The callback is called before the cache is written, and both run on the
                        // main thread.
                        saveChannelsToDb(channelPackage.list)
                    }?: let {
                        // This is reached only when the response body was null.
                        callbackInterface.onFailure(XhnCloudVideoChannelPackage(BaseBean(0, 0, "抱歉，出错了...")))
                    }
                }
            }else{
                GlobalScope.launch(Dispatchers.Main) {
                    // 请求失败时返回数据库中缓存的频道
                    val channelPackage = XhnCloudVideoChannelPackage(BaseBean())
                    // The cache may be empty, for example before any successful fetch, in which
                    // case onFailure receives an empty list.
                    channelPackage.list = MediaDBHelper.getInstance().getDao(VideoChannel::class.java).queryForAll()
                    callbackInterface.onFailure(channelPackage)
                }
            }

        }
    }

}
