package cn.com.elrotor.mobile.wxhn.splash

import cn.com.elrotor.composebase.autoservice.VocServiceLoader

/** Hands VocServiceLoader's callers a test's own service, or forgets it again. */
object TestServices {
    @Suppress("UNCHECKED_CAST")
    private fun services() = VocServiceLoader::class.java.getDeclaredField("SERVICES")
        .apply { isAccessible = true }.get(null) as MutableMap<Class<*>, Any?>

    fun <T> provide(type: Class<T>, service: T) {
        services()[type] = service
    }

    fun forget(type: Class<*>) {
        services().remove(type)
    }
}
