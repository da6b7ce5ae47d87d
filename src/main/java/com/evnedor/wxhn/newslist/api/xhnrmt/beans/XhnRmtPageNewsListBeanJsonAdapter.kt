/*
 * Converts between a JSON object and XhnRmtPageNewsListBean with Moshi, using the keys data,
 * message, request_time and state_code. Each key gets its own delegate adapter, built once from
 * the Moshi instance. fromJson matches names against a precomputed options table and dispatches by
 * index, while toJson writes the four keys in a fixed order.
 */
package com.evnedor.wxhn.newslist.api.xhnrmt.beans

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Objects

class XhnRmtPageNewsListBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<XhnRmtPageNewsListBean>() {
    /**
     * selectName returns a name's position in this table, so the when branches in fromJson depend
     * on this order.
     */
    private val options: Options = Options.of("data", "message", "request_time", "state_code")

    private val dataAdapter: JsonAdapter<BaseBeanData> =
        moshi.adapter<BaseBeanData>(BaseBeanData::class.java, emptySet(), "data")

    private val messageAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(),
        "message"
    )

    private val requestTimeAdapter: JsonAdapter<Long?> =
        moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "requestTime")

    private val stateCodeAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "stateCode")

    override fun toString(): String =
        buildString (44) {
            append("GeneratedJsonAdapter(").append("XhnRmtPageNewsListBean").append(')')
        }

    override fun fromJson(reader: JsonReader): XhnRmtPageNewsListBean {
        var data: BaseBeanData? = null
        var message: String? = null
        var stateCode: Int? = null
        var requestTime: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key is repeated, its last value wins. A key that never appears leaves its
            // variable null.
            when (reader.selectName(options)) {
                0 -> data = dataAdapter.fromJson(reader)

                1 -> message = messageAdapter.fromJson(reader)
                2 -> requestTime = requestTimeAdapter.fromJson(reader)
                3 -> stateCode = stateCodeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return XhnRmtPageNewsListBean(
            data = data,
            message = message,
            requestTime = requestTime,
            stateCode = stateCode,
        )
    }

    override fun toJson(writer: JsonWriter, value_: XhnRmtPageNewsListBean?) {
        // Throws NullPointerException when the bean is null, so the non-null assertion on the next
        // line cannot fail.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_!!.data)
        writer.name("message")
        messageAdapter.toJson(writer, value_.message)
        writer.name("request_time")
        requestTimeAdapter.toJson(writer, value_.requestTime)
        writer.name("state_code")
        stateCodeAdapter.toJson(writer, value_.stateCode)
        writer.endObject()
    }
}
