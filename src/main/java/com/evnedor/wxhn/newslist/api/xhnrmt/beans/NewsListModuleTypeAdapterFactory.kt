/*
 * Supplies a Moshi polymorphic adapter factory for Module that picks the subtype from the
 * module_type string in each JSON object. AutoService registers the class as an
 * IPolymorphicJsonAdapterFactory service provider, so ServiceLoader can find it. A label not
 * listed here decodes to a placeholder BaseModule instead of failing.
 */
package com.evnedor.wxhn.newslist.api.xhnrmt.beans

import cn.com.elrotor.mobile.base.mvvm.model.IPolymorphicJsonAdapterFactory
import com.google.auto.service.AutoService
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

@AutoService(IPolymorphicJsonAdapterFactory::class)
class NewsListModuleTypeAdapterFactory : IPolymorphicJsonAdapterFactory<Module> {
    override fun getPolymorphicJsonAdapterFactory(): PolymorphicJsonAdapterFactory<Module> {
        // Labels 0 and 16 both decode to Module.News; a label may appear only once, because
        // Moshi's builder rejects a duplicate label.
        return PolymorphicJsonAdapterFactory.of(Module::class.java, "module_type")
                .withSubtype(Module.News::class.java, "0")
                .withSubtype(Module.BannerBean::class.java, "1")
                .withSubtype(Module.JingXuan::class.java, "4")
                .withSubtype(Module.HeXinYaoWen::class.java, "15")
                .withSubtype(Module.FunctionEntrances::class.java, "3")
                .withSubtype(Module.News::class.java, "16")
                .withSubtype(Module.TwentyForHoursListCard::class.java, "17")
                .withSubtype(Module.MainEditorCard::class.java, "18")
                .withSubtype(Module.CityListCard::class.java, "19")
                .withSubtype(Module.DuanShiPin::class.java, "21")
                .withSubtype(Module.XinHuNanHaoRecommend::class.java, "22")
                .withFallbackJsonAdapter(object : JsonAdapter<Any>() {
                    override fun fromJson(reader: JsonReader): Any {
                        // The fallback receives the whole object, and skipping it keeps the reader
                        // aligned for whatever follows.
                        reader.skipValue()
                        return Module.BaseModule("This module type is not supported in this version", false)
                    }

                    // Writes nothing for any value.
                    override fun toJson(writer: JsonWriter, value: Any?) {}
                })
    }
}
