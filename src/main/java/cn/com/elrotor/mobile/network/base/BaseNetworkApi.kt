/*
 * Base of the per-server objects: each gives a path and an interceptor, and getService builds one
 * Retrofit lazily, keeps it, and builds a new one only when host changes. Each build gets its own
 * OkHttp client with 10-second connect and read timeouts.
 */
package cn.com.elrotor.mobile.network.base

import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.base.util.MoshiUtils
import cn.com.elrotor.network.apiresponse.NetworkResponseAdapterFactory
import com.squareup.moshi.Json
import io.reactivex.schedulers.Schedulers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/**
 * One server of the app: its services are made by Retrofit under [path] of the one host setting.
 * Rx services answer on an I/O thread; suspend services answer a NetworkResponse.
 */
open class BaseNetworkApi(private val path: String, private val interceptor: Interceptor) {
    private var retrofit: Retrofit? = null
    private var retrofitHost: String? = null

    @Synchronized
    fun <T> getService(service: Class<T>): T {
        // After host is reassigned, the next getService builds against the new base URL; services
        // created earlier stay bound to the old Retrofit.
        if (retrofit == null || retrofitHost != host) {
            retrofitHost = host
            // Call adapters are tried in order, so NetworkResponseAdapterFactory gets first pick
            // of each return type and what it declines falls through to the RxJava adapter.
            retrofit = Retrofit.Builder()
                .baseUrl(host + path)
                .client(
                    OkHttpClient.Builder().addInterceptor(interceptor)
                        .connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build()
                )
                .addCallAdapterFactory(NetworkResponseAdapterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(JsonConverterFactory())
                .build()
        }
        return retrofit!!.create(service)
    }

    /**
     * Beans written for Moshi (a generated adapter or @Json names) are read with Moshi, the others
     * with Gson.
     */
    private class JsonConverterFactory : Converter.Factory() {
        private val moshi = MoshiConverterFactory.create(MoshiUtils.moshiBuild)
        private val gson = GsonConverterFactory.create(GsonUtils.getLocalGson())

        override fun responseBodyConverter(
            type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
        ): Converter<ResponseBody, *>? =
            (if (isMoshiBean(type)) moshi else gson).responseBodyConverter(type, annotations, retrofit)

        private fun isMoshiBean(type: Type): Boolean {
            val raw = (if (type is ParameterizedType) type.rawType else type) as? Class<*> ?: return false
            return try {
                // Moshi's code generator names a nested class's adapter Outer_InnerJsonAdapter,
                // hence the '$' to '_' swap; the class is only looked up, not initialised.
                Class.forName(raw.name.replace('$', '_') + "JsonAdapter", false, raw.classLoader)
                true
            } catch (e: ClassNotFoundException) {
                // Without a generated adapter, a @Json on a field or constructor parameter still
                // marks a Moshi bean; everything else, including a non-class type, goes to Gson.
                raw.declaredFields.any { it.isAnnotationPresent(Json::class.java) } ||
                    raw.declaredConstructors.any { c -> c.parameterAnnotations.any { a -> a.any { it is Json } } }
            }
        }
    }

    companion object {
        /** The setting that names the servers' host; this machine unless the property says otherwise. */
        const val HOST_PROPERTY = "app.api.host"
        const val DEFAULT_HOST = "http://127.0.0.1:8765/"

        /**
         * Read once from the system property; assigning it makes each server rebuild its Retrofit
         * on its next getService.
         */
        @JvmStatic
        var host: String = System.getProperty(HOST_PROPERTY) ?: DEFAULT_HOST

        val appId: String?
            get() = BaseApplication.sAppId
    }
}
