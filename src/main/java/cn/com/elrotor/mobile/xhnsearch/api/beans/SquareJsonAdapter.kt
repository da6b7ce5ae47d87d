/*
 * Reads and writes Square objects as JSON objects with the keys "data" and "more", passing each
 * value to an adapter taken from the Moshi instance. fromJson records in a bit mask which keys
 * appeared. When both appeared it calls the two-argument constructor directly; otherwise it uses
 * the Kotlin default-arguments constructor, which takes the mask and a marker, so absent values
 * fall back to their declared defaults. That constructor is looked up by reflection once and then
 * cached in a volatile field.
 */
package cn.com.elrotor.mobile.xhnsearch.api.beans

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SquareJsonAdapter(moshi: Moshi) : JsonAdapter<Square>() {
    /**
     * Volatile so a constructor found by one thread is seen by other threads; a race only repeats
     * the same reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Square>? = null

    /**
     * The order of these names fixes what selectName returns: 0 for data, 1 for more, and -1 for
     * any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "more")

    private val listAdapter: JsonAdapter<List<Datum>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Datum::class.java),
        emptySet(), "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "more")

    override fun fromJson(reader: JsonReader): Square {
        var data: List<Datum>? = null
        var more: String? = null

        reader.beginObject()
        // Each read property clears its bit; -4 means every property was present
        var mask = -1
        while(reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = listAdapter.fromJson(reader)
                    // Clearing bit 0 turns -1 into -2; if a more key then follows, -2 and -3 gives
                    // -4.
                    mask = mask and -2
                }
                1 -> {
                    more = stringAdapter.fromJson(reader)
                    mask = mask and -3
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra JSON keys do
                    // not stop the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result: Square
        if (mask == -4) {
            result= Square(data, more)
        } else {
            val constructor = this.constructorRef ?: Square::class.java
                .getDeclaredConstructor(List::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // Set bits in the mask mark parameters that take their defaults; a mask of -2 (only
            // data read) leaves bit 1 set, so more gets its default.
            val instance = constructor.newInstance(data, more, mask, null)
            result= instance

        }

        return result
    }

    override fun toJson(writer: JsonWriter, value: Square?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Both keys are written on every call and in this order, whichever of them were present
        // when the object was read.
        writer.beginObject()
        writer.name("data")
        listAdapter.toJson(writer, value.data)

        writer.name("more")
        stringAdapter.toJson(writer, value.more)

        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(28).append("GeneratedJsonAdapter(").append("Square")
            .append(')').toString()
    }
}
