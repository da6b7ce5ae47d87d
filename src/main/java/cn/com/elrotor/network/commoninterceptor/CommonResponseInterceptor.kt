package cn.com.elrotor.network.commoninterceptor

import cn.com.elrotor.mobile.network.interceptor.ResponseInterceptor.RequestCallback
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The media platform's twin of ResponseInterceptor: shows every outgoing request to the
 * registered callbacks that are enabled, then sends it.
 */
class CommonResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        callbacks.filter { it.isEnabled() }.forEach { it.onRequest(request) }
        return chain.proceed(request)
    }

    companion object {
        private val callbacks = CopyOnWriteArrayList<RequestCallback>()

        @JvmStatic
        fun addRequestCallback(callback: RequestCallback) {
            if (!callbacks.contains(callback)) callbacks.add(callback)
        }
    }
}
