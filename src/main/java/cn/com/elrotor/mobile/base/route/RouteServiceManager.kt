package cn.com.elrotor.mobile.base.route

import com.alibaba.android.arouter.launcher.ARouter

/** The router's providers, looked up by path; null when the path leads to no provider of that type. */
object RouteServiceManager {
    @JvmStatic
    fun <T> provide(clz: Class<T>, path: String): T? {
        val provider = ARouter.getInstance().build(path).navigation()
        return if (clz.isInstance(provider)) clz.cast(provider) else null
    }
}
