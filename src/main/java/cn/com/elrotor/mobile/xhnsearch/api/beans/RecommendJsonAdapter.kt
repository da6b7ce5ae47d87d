/*
 * Converts Recommend, six string fields, to and from JSON, recording which keys appeared so that
 * absent ones fall back to the defaults Recommend declares. Every present key clears one bit in an
 * int mask; if all six appear the ordinary constructor is called, otherwise a reflected defaults
 * constructor receives the mask and fills in the rest. That constructor is looked up on first need
 * and cached for later calls. Writing emits all six keys.
 */
package cn.com.elrotor.mobile.xhnsearch.api.beans

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecommendJsonAdapter(Moshi: Moshi) : JsonAdapter<Recommend>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pic", "title", "publish_time", "class_name", "scheme", "from")

    /**
     * One nullable String adapter reads all six keys, so a JSON null is stored as null rather than
     * rejected.
     */
    private val stringAdapter: JsonAdapter<String?> = Moshi.adapter(String::class.java, emptySet(), "pic")

    /**
     * Cached reflected constructor; volatile so one thread sees another's stored lookup, and two
     * first calls racing at most repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Recommend>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Recommend" + ")"
    }

    override fun fromJson(reader: JsonReader): Recommend {
        // One bit per field; a cleared bit means the field was present in the JSON
        var mask = -1
        var picadapter: String? = null
        var titleadapter: String? = null
        var publishTimeadapter: String? = null
        var classNameadapter: String? = null
        var schemeadapter: String? = null
        var fromadapter: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    picadapter = this.stringAdapter.fromJson(reader)
                    // Bits 0 to 5 stand for pic through from in key order; clearing all six turns
                    // -1 into -1 with its low six bits off, that is -64, the value tested after
                    // the loop.
                    mask = mask and 1.inv()
                }
                1 -> {
                    titleadapter = this.stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    publishTimeadapter = this.stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    classNameadapter = this.stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    schemeadapter = this.stringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    fromadapter = this.stringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                -1 -> {
                    //不能识别值
                    reader.skipName()
                    // Unknown keys are skipped name then value, since selectName leaves an
                    // unmatched name unread.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All six fields were present
        if (mask == -64) {
            return Recommend(
                    picadapter,
                    titleadapter,
                    publishTimeadapter,
                    classNameadapter,
                    schemeadapter,
                    fromadapter
            )
        }
        // Missing fields take their default values through the synthetic defaults constructor
        val localConstructor: Constructor<Recommend> = this.constructorRef
                ?: Recommend::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // Set bits in mask tell the constructor which parameters take their default; for example,
        // with only pic and title present mask is -1 & ~1 & ~2 = -4, so bits 2 to 5 send
        // publish_time, class_name, scheme and from to their defaults. The trailing null fills the
        // marker parameter.
        return localConstructor.newInstance(
                picadapter,
                titleadapter,
                publishTimeadapter,
                classNameadapter,
                schemeadapter,
                fromadapter,
                mask,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: Recommend?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pic")
        stringAdapter.toJson(writer, value.pic)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("publish_time")
        stringAdapter.toJson(writer, value.publishTime)
        writer.name("class_name")
        stringAdapter.toJson(writer, value.className)
        writer.name("scheme")
        stringAdapter.toJson(writer, value.scheme)
        writer.name("from")
        stringAdapter.toJson(writer, value.from)
        writer.endObject()
    }
}
