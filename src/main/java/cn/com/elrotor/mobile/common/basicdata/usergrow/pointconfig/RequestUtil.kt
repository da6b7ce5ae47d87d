package cn.com.elrotor.mobile.common.basicdata.usergrow.pointconfig

import okhttp3.FormBody
import okhttp3.Request

/**
 * A request as text for matching against the points rules: its URL with the query, followed by
 * the fields of a form body ("...?a=1 b=2&c=3").
 */
object RequestUtil {
    @JvmStatic
    fun getRequestParams(request: Request): String {
        val text = StringBuilder(request.url.toString())
        val body = request.body
        if (body is FormBody && body.size > 0) {
            text.append(' ')
            for (i in 0 until body.size) {
                if (i > 0) text.append('&')
                text.append(body.name(i)).append('=').append(body.value(i))
            }
        }
        return text.toString()
    }
}
