/*
 * Reads and writes XhnRmtBannerData as a JSON object through Moshi. It decodes "data" into a list
 * of XhnRmtNewsItem and "ui_type" into an Int, and it ignores any other key. toJson writes both
 * keys back in that order.
 */
package com.evnedor.wxhn.newslist.api.xhnrmt.beans

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class XhnRmtBannerDataJsonAdapter(moshi: Moshi) : JsonAdapter<XhnRmtBannerData>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "data",
        "ui_type"
    )

    /**
     * Each element goes to the adapter Moshi resolves for XhnRmtNewsItem; a JSON null for "data"
     * gives a null list.
     */
    private val newsItemListAdapter: JsonAdapter<List<XhnRmtNewsItem>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, XhnRmtNewsItem::class.java),
        emptySet(),
        "data"
    )

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "uiType"
    )

    override fun fromJson(reader: JsonReader): XhnRmtBannerData {
        var data: List<XhnRmtNewsItem>? = null
        var uiType: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data = newsItemListAdapter.fromJson(reader)
                1 -> uiType = intAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is dropped along with its value, whatever its nesting.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return XhnRmtBannerData(
            data = data,
            uiType = uiType
        )
    }

    override fun toJson(writer: JsonWriter, value_: XhnRmtBannerData?) {
        // A null value throws; wrap this adapter with nullSafe() to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        newsItemListAdapter.toJson(writer, value_.data)
        writer.name("ui_type")
        intAdapter.toJson(writer, value_.uiType)
        writer.endObject()
    }

    override fun toString(): String {
        // 38 is the length of "GeneratedJsonAdapter(XhnRmtBannerData)": 21 + 16 + 1.
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("XhnRmtBannerData").append(')')
        }
    }
}
