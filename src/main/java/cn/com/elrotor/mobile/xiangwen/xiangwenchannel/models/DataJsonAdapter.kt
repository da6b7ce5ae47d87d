/*
 * Reads and writes Data with Moshi. Each of the four JSON keys is matched to its own delegate
 * adapter. fromJson fills four local variables in whatever order the keys arrive, skips unknown
 * keys, and then builds Data. toJson always writes all four keys in a fixed order.
 */
package cn.com.elrotor.mobile.xiangwen.xiangwenchannel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.io.IOException

class DataJsonAdapter(moshi: Moshi) : JsonAdapter<Data>() {
    /**
     * The position of each name here must match the index branches in fromJson, where "lunbotu" is
     * 0 and "toutiao" is 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lunbotu",
            "menu",
            "shipin",
            "toutiao")

    private val lunbotuAdapter: JsonAdapter<Lunbotu?> = moshi.adapter(
            Lunbotu::class.java, emptySet(), "lunbotu")

    /**
     * A parameterized List<Menu> type is built here, because a plain class literal would lose the
     * element type.
     */
    private val menuAdapter: JsonAdapter<List<Menu?>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Menu::class.java),
            emptySet(), "menu")

    private val videoAdapter: JsonAdapter<Shipin?> = moshi.adapter(
            Shipin::class.java, emptySet(), "shipin")

    private val headlineAdapter: JsonAdapter<Toutiao?> = moshi.adapter(
            Toutiao::class.java, emptySet(), "toutiao")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Data {
        reader.beginObject()
        var carousel: Lunbotu? = null
        var menu: List<Menu?>? = null
        var video: Shipin? = null
        var headline: Toutiao? = null
        // A key that is missing leaves its field null. If a key repeats, the last value read
        // replaces the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> carousel = lunbotuAdapter.fromJson(reader)
                1 -> menu = menuAdapter.fromJson(reader)
                2 -> video = videoAdapter.fromJson(reader)
                3 -> headline = headlineAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value have to be skipped, or the reader would sit on
                    // an unread value when the loop checks hasNext again.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The constructor gets the fields in the same order as Data declares them.
        return Data(carousel, menu, video, headline)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: Data?) {
        if (value == null) {
            // A null Data is rejected. Callers that need to write null must use the nullSafe
            // wrapper, as the message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four names are written even when a field is null, and the delegate adapter then
        // handles the null value.
        writer.beginObject()
        writer.name("lunbotu")
        lunbotuAdapter.toJson(writer, value.lunbotu)
        writer.name("menu")
        menuAdapter.toJson(writer, value.menu)
        writer.name("shipin")
        videoAdapter.toJson(writer, value.shipin)
        writer.name("toutiao")
        headlineAdapter.toJson(writer, value.toutiao)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 26 is exactly the length of "GeneratedJsonAdapter(Data)", which is 21 +
        // 4 + 1 characters.
        return StringBuilder(26)
                .append("GeneratedJsonAdapter(")
                .append("Data")
                .append(')')
                .toString()
    }
}
