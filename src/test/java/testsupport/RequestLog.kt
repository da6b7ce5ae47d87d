/*
 * Every request seen by the app's two response interceptors is recorded as method, encoded path
 * and parameters in a list that is safe to use across threads. Tests call clear() before the
 * requests they care about, because it both registers the log with the interceptors and empties
 * the list. They then filter the list with to() by the end of the path.
 */
package testsupport

import cn.com.elrotor.mobile.network.interceptor.ResponseInterceptor
import cn.com.elrotor.network.commoninterceptor.CommonResponseInterceptor
import okhttp3.FormBody
import okhttp3.Request
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's requests as its two interceptors see them (path and parameters, query and form), from
 * the last clear() on.
 */
object RequestLog : ResponseInterceptor.RequestCallback {
    class Sent(val method: String, val path: String, val params: Map<String, String?>)

    private val sent = CopyOnWriteArrayList<Sent>()

    fun clear() {
        ResponseInterceptor.addRequestCallback(this)
        CommonResponseInterceptor.addRequestCallback(this)
        sent.clear()
    }

    fun to(pathEnd: String): List<Sent> = sent.filter { it.path.endsWith(pathEnd) }

    override fun onRequest(request: Request) {
        val params = LinkedHashMap<String, String?>()
        request.url.queryParameterNames.forEach { params[it] = request.url.queryParameter(it) }
        (request.body as? FormBody)?.let { body -> (0 until body.size).forEach { params[body.name(it)] = body.value(it) } }
        sent += Sent(request.method, request.url.encodedPath, params)
    }

    override fun isEnabled() = true
}
