/*
 * Holds one shared Moshi instance and small helpers that turn JSON strings into objects, lists and
 * maps and back. The reified helpers take a raw class from T or build a parameterized type with
 * Types. Every read and write then goes through moshiBuild, so assigning a new instance to it
 * changes every later call.
 */
package cn.com.elrotor.mobile.base.util

import cn.com.elrotor.mobile.base.mvvm.model.IPolymorphicJsonAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.ServiceLoader

object MoshiUtils {

    /**
     * Moshi asks factories in the order they were added, so service-loaded polymorphic factories
     * take precedence over the default factories, and KotlinJsonAdapterFactory, added with
     * addLast, only handles types no earlier factory claimed.
     */
    var moshiBuild: Moshi =
        Moshi.Builder()
            .apply {
                // Each IPolymorphicJsonAdapterFactory registered for ServiceLoader is instantiated
                // once, when this object is first initialized.
                ServiceLoader.load(IPolymorphicJsonAdapterFactory::class.java).forEach {
                    add(it.getPolymorphicJsonAdapterFactory())
                }
                add(MoshiDefaultAdapterFactory.FACTORY)
                add(MoshiDefaultCollectionJsonAdapter.FACTORY)
            }
            .addLast(KotlinJsonAdapterFactory())
            .build()

    /**
     * 等效于 moshi.adapter(Item::class.java).fromJson()
     */
    @Throws(IOException::class)
    inline fun <reified T> fromJson(json: String): T? {
        // T::class.java drops type arguments, so a generic T such as List<Item> loses its element
        // type; use listFromJson, mapFromJson or the Type overload instead.
        return moshiBuild.adapter(T::class.java).fromJson(json)
    }


    /**
     * 等效于 moshi.adapter(ArrayList<Item>::class.java).fromJson()
     */
    inline fun <reified T : Any> listFromJson(json: String): List<T> {
        val type: ParameterizedType =
            Types.newParameterizedType(MutableList::class.java, T::class.java)
        // This resolves to the Type overload; a JSON null gives null, which becomes an empty list.
        return fromJson(json, type) ?: ArrayList()
    }


    /**
     * 等效于 moshi.adapter(HashMap<String,Any>::class.java).fromJson()
     */
    inline fun <reified K, reified V> mapFromJson(json: String): Map<K, V> {
        val type: ParameterizedType =
            Types.newParameterizedType(MutableMap::class.java, K::class.java, V::class.java)
        return fromJson(json, type) ?: LinkedHashMap()
    }

    fun <T> toJson(
        obj: T,
        type: Type
    ): String? {
        val adapter = moshiBuild.adapter<T>(type)
        return adapter.toJson(obj!!)
    }

    fun <T> fromJson(
        json: String,
        type: Type
    ): T? {
        // type 为 T 的父类或者同级类都能正确的反序列化，优先级从低到高
        val adapter = moshiBuild.adapter<T>(type)
        return adapter.fromJson(json)
    }

    /**
     * 通过反射获取类型信息
     */
    inline fun <reified T> toJson(t: T): String {
        val adapter = moshiBuild.adapter(T::class.java)
        return adapter.toJson(t) ?: ""
    }
}
