package cn.com.elrotor.mobile.network.xhn

import android.provider.Settings
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.network.base.BaseNetworkApi
import cn.com.elrotor.mobile.network.interceptor.ResponseInterceptor
import java.security.MessageDigest

object XhnapiApi : BaseNetworkApi("xhnapi/", ResponseInterceptor()) {
    /**
     * The signed parameters of an API key: this device's id, the time in seconds and
     * hash = md5(apiKey + deviceid + time) in lower-case hex.
     */
    @JvmStatic
    fun getHashMap(apiKey: String): MutableMap<String, String> {
        val deviceId = BaseApplication.INSTANCE?.let {
            Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID)
        } ?: ""
        val time = (System.currentTimeMillis() / 1000).toString()
        val hash = MessageDigest.getInstance("MD5").digest((apiKey + deviceId + time).toByteArray())
            .joinToString("") { String.format("%02x", it) }
        return mutableMapOf("deviceid" to deviceId, "time" to time, "hash" to hash)
    }
}
