/*
 * Converts a JSON object with the keys data, id, title and picture_url to and from a Toutiao,
 * using a list adapter for data and a single string adapter for the other three keys. Reading
 * matches each name against the option table and fills locals, then builds the object once the
 * closing brace is consumed; writing emits all four keys in a fixed order.
 */
package cn.com.elrotor.mobile.xiangwen.xiangwenchannel.models

import com.evnedor.wxhn.newslist.api.xhnrmt.beans.XhnRmtNewsItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Objects

/**
 * Moshi adapter for [Toutiao].
 */
class ToutiaoJsonAdapter(moshi: Moshi) : JsonAdapter<Toutiao>() {

    /**
     * Option indices 0 to 3 follow this key order and must stay in step with the branches of
     * fromJson.
     */
    private val options = JsonReader.Options.of("data", "id", "title", "picture_url")

    private val listAdapter: JsonAdapter<List<XhnRmtNewsItem>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, XhnRmtNewsItem::class.java), emptySet(), "data")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * A key absent from the object leaves its field null, and a repeated key overwrites the
     * earlier value, so the last one wins.
     */
    override fun fromJson(reader: JsonReader): Toutiao {
        reader.beginObject()
        var data: List<XhnRmtNewsItem>? = null
        var id: String? = null
        var title: String? = null
        var pictureUrl: String? = null

        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    // An unknown name is skipped together with its value, so the reader is left on
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> data = listAdapter.fromJson(reader)
                1 -> id = stringAdapter.fromJson(reader)
                2 -> title = stringAdapter.fromJson(reader)
                3 -> pictureUrl = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Toutiao(
                data,
                id,
                title,
                pictureUrl
        )
    }

    override fun toJson(writer: JsonWriter, value: Toutiao?) {
        // A null value throws here with this message; callers that need nullable output must wrap
        // the adapter with nullSafe().
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values." )
        writer.beginObject()
        writer.name("data")
        listAdapter.toJson(writer, value!!.data)
        writer.name("id")
        stringAdapter.toJson(writer, value!!.id)
        writer.name("title")
        stringAdapter.toJson(writer, value!!.title)
        writer.name("picture_url")
        stringAdapter.toJson(writer, value!!.pictureUrl)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 29 is the exact result length: 21 characters for GeneratedJsonAdapter(, 7 for
        // Toutiao and 1 for the closing parenthesis.
        val result = StringBuilder(29)
                .append("GeneratedJsonAdapter(").append("Toutiao").append(')')
                .toString()
        return result
    }
}
