/*
 * Reads and writes XhnRmtCollectionVideoData, an object with a single "data" key, through Moshi.
 * It hands the nested value to the adapter Moshi resolves for CollectionVideo. Any other key is
 * skipped, and a missing "data" leaves the field null.
 */
package com.evnedor.wxhn.newslist.api.xhnrmt.beans

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class XhnRmtCollectionVideoDataJsonAdapter(moshi: Moshi) : JsonAdapter<XhnRmtCollectionVideoData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val collectionVideoAdapter: JsonAdapter<CollectionVideo?> = moshi.adapter(
        CollectionVideo::class.java,
        emptySet(),
        "data"
    )

    override fun fromJson(reader: JsonReader): XhnRmtCollectionVideoData {
        var data: CollectionVideo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data = collectionVideoAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so skipName must come before
                    // skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return XhnRmtCollectionVideoData(data = data)
    }

    override fun toJson(writer: JsonWriter, value_: XhnRmtCollectionVideoData?) {
        // A null value is rejected; callers needing null output use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        collectionVideoAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String {
        // 47 is the length of "GeneratedJsonAdapter(XhnRmtCollectionVideoData)": 21 + 25 + 1.
        return buildString(47) {
            append("GeneratedJsonAdapter(").append("XhnRmtCollectionVideoData").append(')')
        }
    }
}
