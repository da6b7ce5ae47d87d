/*
 * Maps TitleTag to and from a JSON object keyed tag_background_color, tag_font_color and tag_name.
 * fromJson collects each recognized key into a local and builds the TitleTag after endObject;
 * toJson writes the three keys in that order. The background color is a JSON array decoded through
 * a List adapter, and the other two fields share one String adapter.
 */
package com.evnedor.wxhn.newslist.api.xhnrmt.beans

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class TitleTagJsonAdapter(moshi: Moshi) : JsonAdapter<TitleTag>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tag_background_color",
            "tag_font_color", "tag_name")

    /**
     * The parameterized List<String> type makes Moshi supply a collection adapter whose elements
     * go through the String adapter; a JSON null for the whole array yields null.
     */
    private val listStringAdapter: JsonAdapter<List<String?>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
                    "tagBackgroundColor")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "tagFontColor")

    override fun fromJson(reader: JsonReader): TitleTag {
        reader.beginObject()
        var tagBackgroundColor: List<String?>? = null
        var tagFontColor: String? = null
        var tagName: String? = null
        // An empty object {} returns TitleTag(null, null, null).
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> tagBackgroundColor = listStringAdapter.fromJson(reader)
                1 -> tagFontColor = stringAdapter.fromJson(reader)
                2 -> tagName = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TitleTag(tagBackgroundColor, tagFontColor, tagName)
    }

    override fun toJson(writer: JsonWriter, value_: TitleTag?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tag_background_color")
        listStringAdapter.toJson(writer, value_.tagBackgroundColor)
        writer.name("tag_font_color")
        stringAdapter.toJson(writer, value_.tagFontColor)
        writer.name("tag_name")
        stringAdapter.toJson(writer, value_.tagName)
        writer.endObject()
    }

    /**
     * 30 is 21 prefix characters, 8 for TitleTag and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("TitleTag").append(')')
    }
}
