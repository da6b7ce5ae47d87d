/*
 * Converts between JSON objects and Live values for Moshi. fromJson reads the four keys into
 * nullable locals and builds one Live after endObject, while toJson writes the same four keys back
 * in a fixed order. One String adapter and one Int adapter, both looked up from the Moshi passed
 * in, serve every field of their type.
 */
package com.evnedor.wxhn.newslist.api.xhnrmt.beans

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class LiveJsonAdapter(moshi: Moshi) : JsonAdapter<Live>() {
    /**
     * The index order here must match the when branches in fromJson, so reordering these names
     * without the branches would route values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cover", "live_status",
            "live_stream", "live_ui_type")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "cover")

    /**
     * The boxed Integer type lets a JSON null stay null; a number with a fraction, such as 1.5,
     * makes the reader throw.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "liveStatus")

    override fun fromJson(reader: JsonReader): Live {
        reader.beginObject()
        var cover: String? = null
        var liveStatus: Int? = null
        var liveStream: String? = null
        var liveUiType: Int? = null
        // A key missing from the input leaves its local null, and a repeated key overwrites the
        // earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cover = stringAdapter.fromJson(reader)
                1 -> liveStatus = integerAdapter.fromJson(reader)
                2 -> liveStream = stringAdapter.fromJson(reader)
                3 -> liveUiType = integerAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Live(cover, liveStatus, liveStream, liveUiType)
    }

    override fun toJson(writer: JsonWriter, value_: Live?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cover")
        stringAdapter.toJson(writer, value_.cover)
        writer.name("live_status")
        integerAdapter.toJson(writer, value_.liveStatus)
        writer.name("live_stream")
        stringAdapter.toJson(writer, value_.liveStream)
        writer.name("live_ui_type")
        integerAdapter.toJson(writer, value_.liveUiType)
        writer.endObject()
    }

    /**
     * The capacity 26 is exactly the label's length: 21 characters of prefix, 4 for Live and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Live").append(')')
    }
}
