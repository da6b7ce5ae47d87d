/*
 * Converts ServiceActivityZhuantiBean to and from JSON, building the bean from "data" alone and
 * then assigning the other five values only when their keys appeared. Integer keys that are absent
 * keep whatever the bean's constructor set, and an explicit null for them is rejected; string keys
 * use a flag per key so that an explicit null still overwrites the bean's value. Writing emits all
 * six keys.
 */
package cn.com.elrotor.mobile.xhnsearch.api.beans

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ServiceActivityZhuantiBeanJsonAdapter(Moshi: Moshi) : JsonAdapter<ServiceActivityZhuantiBean>() {
    /**
     * Index order here drives the cases in fromJson: data 0, errorID 1, message 2, oldStateCode 3,
     * requestTime 4, stateCode 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data","errorID","message","oldStateCode","requestTime","stateCode")

    private val dataAdapter: JsonAdapter<Data> = Moshi.adapter(Data::class.java, emptySet(), "data")

    /**
     * Shared by errorID, oldStateCode and stateCode.
     */
    private val intAdapter: JsonAdapter<Int> = Moshi.adapter(Int::class.java, emptySet(), "errorID")

    private val stringAdapter: JsonAdapter<String> = Moshi.adapter(String::class.java, emptySet(), "message")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ServiceActivityZhuantiBean" + ")"
    }

    override fun fromJson(reader: JsonReader): ServiceActivityZhuantiBean {
        var dataadapter: Data? = null
        var errorId: Int? = null
        var message: String? = null
        // Tracks whether message was read, because a read null and an absent key both leave
        // message null.
        var messageSet = false
        var oldStateCode: Int? = null
        var requestTime: String? = null
        var requestTimeSet = false
        var stateCode: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> dataadapter = dataAdapter.fromJson(reader)
                // A null from the adapter aborts parsing with an error naming errorID; the same
                // rule applies to oldStateCode and stateCode.
                1 -> errorId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("errorID", "errorID", reader)
                2 -> {
                    message = stringAdapter.fromJson(reader)
                    messageSet = true
                }
                3 -> oldStateCode = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("oldStateCode", "oldStateCode", reader)
                4 -> {
                    requestTime = stringAdapter.fromJson(reader)
                    requestTimeSet = true
                }
                5 -> stateCode = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("stateCode", "stateCode", reader)
                -1 -> {
                    //不能识别值
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only data goes through the constructor; the rest is assigned afterwards, so those must
        // be settable properties on the bean.
        val bean = ServiceActivityZhuantiBean(
            dataadapter
        )
        // Fields absent from the JSON keep the bean's own defaults
        bean.errorID = errorId ?: bean.errorID
        // With the flag set, even a JSON null replaces the bean's default message; without it the
        // default stays.
        if (messageSet) {
            bean.message = message
        }
        bean.oldStateCode = oldStateCode ?: bean.oldStateCode
        if (requestTimeSet) {
            bean.requestTime = requestTime
        }
        bean.stateCode = stateCode ?: bean.stateCode
        return bean;
    }

    override fun toJson(writer: JsonWriter, value: ServiceActivityZhuantiBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.name("errorID")
        intAdapter.toJson(writer, value.errorID)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("oldStateCode")
        intAdapter.toJson(writer, value.oldStateCode)
        writer.name("requestTime")
        stringAdapter.toJson(writer, value.requestTime)
        writer.name("stateCode")
        intAdapter.toJson(writer, value.stateCode)
        writer.endObject()
    }
}
