/*
 * Reads and writes VideoData as a JSON object through Moshi. fromJson walks the object's keys,
 * matches each against the options table and decodes its value with one of three shared adapters
 * for String, Float and Int. toJson writes all seven keys back in a fixed order through those same
 * adapters. Every field is nullable, so a key that is missing from the input leaves its field
 * null.
 */
package com.evnedor.wxhn.newslist.api.xhnrmt.beans

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VideoDataJsonAdapter(moshi: Moshi) : JsonAdapter<VideoData>() {

    /**
     * selectName returns a key's index in this list, so this order must match the when branches in
     * fromJson; a new key goes at the end and gets a branch with its index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "definition",
        "definition_text",
        "duration",
        "height",
        "size",
        "url",
        "width"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "definition"
    )

    /**
     * javaObjectType requests the boxed Float adapter, which Moshi makes null-safe, so a JSON null
     * gives a null duration rather than an error; intAdapter works the same way and also serves
     * size and width.
     */
    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(
        Float::class.javaObjectType,
        emptySet(),
        "duration"
    )

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "height"
    )

    override fun fromJson(reader: JsonReader): VideoData {
        var definition: String? = null
        var definitionText: String? = null
        var duration: Float? = null
        var height: Int? = null
        var size: Int? = null
        var url: String? = null
        var width: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> definition = stringAdapter.fromJson(reader)
                1 -> definitionText = stringAdapter.fromJson(reader)
                2 -> duration = floatAdapter.fromJson(reader)
                3 -> height = intAdapter.fromJson(reader)
                4 -> size = intAdapter.fromJson(reader)
                5 -> url = stringAdapter.fromJson(reader)
                6 -> width = intAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VideoData(
            definition = definition,
            definitionText = definitionText,
            duration = duration,
            height = height,
            size = size,
            url = url,
            width = width
        )
    }

    override fun toJson(writer: JsonWriter, value_: VideoData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("definition")
        stringAdapter.toJson(writer, value_.definition)
        writer.name("definition_text")
        stringAdapter.toJson(writer, value_.definitionText)
        writer.name("duration")
        floatAdapter.toJson(writer, value_.duration)
        writer.name("height")
        intAdapter.toJson(writer, value_.height)
        writer.name("size")
        intAdapter.toJson(writer, value_.size)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("width")
        intAdapter.toJson(writer, value_.width)
        writer.endObject()
    }

    override fun toString(): String {
        // 31 is the exact length of "GeneratedJsonAdapter(VideoData)": 21 + 9 + 1.
        return buildString(31) {
            append("GeneratedJsonAdapter(").append("VideoData").append(')')
        }
    }
}
