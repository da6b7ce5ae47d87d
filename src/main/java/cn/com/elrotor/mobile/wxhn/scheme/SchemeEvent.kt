package cn.com.elrotor.mobile.wxhn.scheme

/**
 * Asks the running SplashActivity to open a deep link, as if it had been launched with it.
 */
class SchemeEvent(private val schemeUrl: String?) {
    fun getSchemeUrl(): String? = schemeUrl
}
