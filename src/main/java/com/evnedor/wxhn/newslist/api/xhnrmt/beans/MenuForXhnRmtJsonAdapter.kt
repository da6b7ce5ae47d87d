/*
 * Reads and writes MenuForXhnRmt as a JSON object with the capitalized keys ClassID, ID, IsAtlas,
 * Title and Url plus lowercase pic and toppic. fromJson gathers the seven values into nullable
 * locals and calls the constructor once at the end, so absent keys arrive as null; toJson emits
 * all seven in the same order. Six fields share one String adapter, and IsAtlas alone uses the Int
 * adapter.
 */
package com.evnedor.wxhn.newslist.api.xhnrmt.beans

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class MenuForXhnRmtJsonAdapter(moshi: Moshi) : JsonAdapter<MenuForXhnRmt>() {
    /**
     * Matching uses exact names, so a key spelled classId or url counts as unknown and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ClassID", "ID", "IsAtlas", "pic",
            "Title", "toppic", "Url")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "classID")

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "isAtlas")

    override fun fromJson(reader: JsonReader): MenuForXhnRmt {
        reader.beginObject()
        var classId: String? = null
        var id: String? = null
        var isAtlas: Int? = null
        var pic: String? = null
        var title: String? = null
        var toppic: String? = null
        var url: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> classId = stringAdapter.fromJson(reader)
                1 -> id = stringAdapter.fromJson(reader)
                2 -> isAtlas = integerAdapter.fromJson(reader)
                3 -> pic = stringAdapter.fromJson(reader)
                4 -> title = stringAdapter.fromJson(reader)
                5 -> toppic = stringAdapter.fromJson(reader)
                6 -> url = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also passes over a nested object or array in full, so unexpected
                    // structure under an unknown key does not stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MenuForXhnRmt(classId, id, isAtlas, pic, title, toppic, url)
    }

    override fun toJson(writer: JsonWriter, value_: MenuForXhnRmt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties go to the adapters, which write a JSON null; whether that key appears in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("ClassID")
        stringAdapter.toJson(writer, value_.classID)
        writer.name("ID")
        stringAdapter.toJson(writer, value_.iD)
        writer.name("IsAtlas")
        integerAdapter.toJson(writer, value_.isAtlas)
        writer.name("pic")
        stringAdapter.toJson(writer, value_.pic)
        writer.name("Title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("toppic")
        stringAdapter.toJson(writer, value_.toppic)
        writer.name("Url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    /**
     * 35 is the label length: 21 prefix characters, 13 for MenuForXhnRmt and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("MenuForXhnRmt").append(')')
    }
}
