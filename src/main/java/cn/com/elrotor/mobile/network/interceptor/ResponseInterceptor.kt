/*
 * The callbacks sit in one list shared by all instances, so a callback added once sees the
 * requests of every server.
 */
package cn.com.elrotor.mobile.network.interceptor

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Shows every outgoing request to the registered callbacks that are enabled, then sends it.
 */
class ResponseInterceptor : Interceptor {
    interface RequestCallback {
        fun onRequest(request: Request)

        fun isEnabled(): Boolean
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        notifyRequest(request)
        return chain.proceed(request)
    }

    companion object {
        private val callbacks = CopyOnWriteArrayList<RequestCallback>()

        @JvmStatic
        fun addRequestCallback(callback: RequestCallback) {
            // Adding the same callback twice leaves one entry, so it hears each request once.
            if (!callbacks.contains(callback)) callbacks.add(callback)
        }

        internal fun notifyRequest(request: Request) {
            // isEnabled is asked per request, so a callback can go quiet without being removed.
            callbacks.filter { it.isEnabled() }.forEach { it.onRequest(request) }
        }
    }
}
