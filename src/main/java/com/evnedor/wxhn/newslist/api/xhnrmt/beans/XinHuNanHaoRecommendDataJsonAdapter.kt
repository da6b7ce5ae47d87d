/*
 * Reads and writes XinHuNanHaoRecommendData as a JSON object with six keys, and nests a list of
 * XinHuNanHaoRecommendItem through Moshi's list adapter. fromJson collects each recognised key
 * into a local variable, skips all others, then builds the data class. toJson emits all six keys
 * in a fixed order. One string adapter is shared by the three text fields.
 */
package com.evnedor.wxhn.newslist.api.xhnrmt.beans

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Objects

class XinHuNanHaoRecommendDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<XinHuNanHaoRecommendData>() {
    /**
     * selectName returns each name's position here, so the when branches in fromJson must follow
     * this order.
     */
    private val options: Options =
        Options.of("scheme", "class_id", "show_num", "class_type", "isShowMore", "data")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "scheme")

    /**
     * Elements are read with Moshi's untyped Object handling, so a JSON number such as 3 arrives
     * as the Double 3.0 and nested objects become maps.
     */
    private val classIdAdapter: JsonAdapter<List<Any?>?> =
        moshi.adapter<List<Any?>?>(
            Types.newParameterizedType(
                List::class.java, Any::class.java
            ), emptySet(), "classId"
        )

    private val showNumAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "showNum")

    private val dataListAdapter: JsonAdapter<List<XinHuNanHaoRecommendItem>?> =
        moshi.adapter<List<XinHuNanHaoRecommendItem>?>(
            Types.newParameterizedType(
                List::class.java, XinHuNanHaoRecommendItem::class.java
            ), emptySet(), "data"
        )

    override fun toString(): String =
        buildString(46) {
            append("GeneratedJsonAdapter(").append("XinHuNanHaoRecommendData").append(')')
        }

    override fun fromJson(reader: JsonReader): XinHuNanHaoRecommendData {
        var scheme: String? = null
        var classId: List<Any?>? = null
        var showNum: Int? = null
        var classType: String? = null
        var isShowMore: String? = null
        var data: List<XinHuNanHaoRecommendItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Missing keys stay null, and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> scheme = stringAdapter.fromJson(reader)

                1 -> classId = classIdAdapter.fromJson(reader)

                2 -> showNum = showNumAdapter.fromJson(reader)

                3 -> classType = stringAdapter.fromJson(reader)
                4 -> isShowMore = stringAdapter.fromJson(reader)

                5 -> data = dataListAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName and skipValue together drop an unknown key and its whole value,
                    // nested arrays or objects included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return XinHuNanHaoRecommendData(
            scheme = scheme,
            classId = classId,
            showNum = showNum,
            class_type = classType,
            isShowMore = isShowMore,
            data = data,
        )
    }

    override fun toJson(writer: JsonWriter, value_: XinHuNanHaoRecommendData?) {
        // Throws NullPointerException for a null value, so the non-null assertion below never
        // fails.
        Objects.requireNonNull(
            value_, "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        writer.name("scheme")
        stringAdapter.toJson(writer, value_!!.scheme)
        writer.name("class_id")
        classIdAdapter.toJson(writer, value_.classId)
        writer.name("show_num")
        showNumAdapter.toJson(writer, value_.showNum)
        writer.name("class_type")
        stringAdapter.toJson(writer, value_.class_type)
        writer.name("isShowMore")
        stringAdapter.toJson(writer, value_.isShowMore)
        writer.name("data")
        dataListAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
