/*
 * Converts XinHuNanHaoRecommendItem to and from a JSON object with six string keys. A single
 * nullable string adapter serves every field. fromJson matches names against a fixed options
 * table, stores recognised values, skips unknown keys and builds the item. toJson writes the six
 * keys in the same order as the table.
 */
package com.evnedor.wxhn.newslist.api.xhnrmt.beans

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Objects

class XinHuNanHaoRecommendItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<XinHuNanHaoRecommendItem>() {
    /**
     * selectName returns a name's position here, and the when branches in fromJson rely on it, so
     * reordering means updating both.
     */
    private val options: Options =
        Options.of("account_id", "account_name", "avatar", "describe", "is_focus", "unread")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "account_id")

    override fun toString(): String =
        buildString(46) {
            append("GeneratedJsonAdapter(").append("XinHuNanHaoRecommendItem").append(')')
        }

    override fun fromJson(reader: JsonReader): XinHuNanHaoRecommendItem {
        var accountId: String? = null
        var accountName: String? = null
        var avatar: String? = null
        var describe: String? = null
        var isFocus: String? = null
        var unread: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Values such as is_focus and unread are kept as the strings received. A repeated key
            // keeps its last value, and an absent one stays null.
            when (reader.selectName(options)) {
                0 -> accountId = stringAdapter.fromJson(reader)

                1 -> accountName = stringAdapter.fromJson(reader)

                2 -> avatar = stringAdapter.fromJson(reader)
                3 -> describe = stringAdapter.fromJson(reader)

                4 -> isFocus = stringAdapter.fromJson(reader)

                5 -> unread = stringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consuming the whole value, nested content included, leaves the reader at the
                    // next key so the loop can continue.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return XinHuNanHaoRecommendItem(
            account_id = accountId,
            account_name = accountName,
            avatar = avatar,
            describe = describe,
            is_focus = isFocus,
            unread = unread,
        )
    }

    override fun toJson(writer: JsonWriter, value_: XinHuNanHaoRecommendItem?) {
        // Throws NullPointerException for a null item, so the assertion below never fails.
        Objects.requireNonNull(
            value_, "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        writer.name("account_id")
        stringAdapter.toJson(writer, value_!!.account_id)
        writer.name("account_name")
        stringAdapter.toJson(writer, value_.account_name)
        writer.name("avatar")
        stringAdapter.toJson(writer, value_.avatar)
        writer.name("describe")
        stringAdapter.toJson(writer, value_.describe)
        writer.name("is_focus")
        stringAdapter.toJson(writer, value_.is_focus)
        writer.name("unread")
        stringAdapter.toJson(writer, value_.unread)
        writer.endObject()
    }
}
