/*
 * Reads and writes the channel home response, which holds the data object plus five status fields
 * (errorID, message, oldStateCode, requestTime and stateCode) that the bean inherits from
 * VocBaseResponse. fromJson collects each key into a local, builds the bean from data alone, and
 * then copies the status fields onto the inherited properties in an apply block. toJson writes all
 * six keys in a fixed order, including keys whose values are null.
 */
package cn.com.elrotor.mobile.xiangwen.xiangwenchannel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

/**
 * Moshi adapter for [XiangWenChannelHomeBean].
 */
class XiangWenChannelHomeBeanJsonAdapter(moshi: Moshi) : JsonAdapter<XiangWenChannelHomeBean>() {

    /**
     * Indices 0 to 5 follow this order and map to the when branches in fromJson.
     */
    private val options = JsonReader.Options.of("data", "errorID", "message",
            "oldStateCode", "requestTime", "stateCode")

    private val dataAdapter: JsonAdapter<Data?> = moshi.adapter(Data::class.java, emptySet(), "data")
    /**
     * One Int adapter serves errorID, oldStateCode and stateCode, and one String adapter serves
     * message and requestTime.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "errorID")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): XiangWenChannelHomeBean {
        reader.beginObject()
        var customComplainBanner: Data? = null
        var errorID: Int? = null
        var message: String? = null
        var oldStateCode: Int? = null
        var requestTime: String? = null
        var stateCode: Int? = null
        // These flags tell a key that was present with a JSON null apart from a key that was
        // absent, which the null value of message or requestTime alone cannot show.
        var messageIsSet = false
        var requestTimeIsSet = false

        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> customComplainBanner = dataAdapter.fromJson(reader)
                1 -> {
                    errorID = intAdapter.fromJson(reader)
                    // An explicit null for an Int field is reported as an error instead of falling
                    // back to the bean's default.
                    if (errorID == null) {
                            throw Util.unexpectedNull("errorID", "errorID", reader)
                        }
                }
                2 -> {
                    message = stringAdapter.fromJson(reader)
                    messageIsSet = true
                }
                3 -> {
                    oldStateCode = intAdapter.fromJson(reader)
                    if (oldStateCode == null) {
                            throw Util.unexpectedNull("oldStateCode", "oldStateCode", reader)
                        }
                }
                4 -> {
                    requestTime = stringAdapter.fromJson(reader)
                    requestTimeIsSet = true
                }
                5 -> {
                    stateCode = intAdapter.fromJson(reader)
                    if (stateCode == null) {
                            throw Util.unexpectedNull("stateCode", "stateCode", reader)
                        }
                }
            }
        }
        reader.endObject()
        // Only data goes through the constructor, so the status fields are assigned after
        // construction.
        return XiangWenChannelHomeBean(customComplainBanner)
                .apply {
                    // For an absent key the elvis keeps the value the bean already held after
                    // construction; with no errorID key, for example, errorID stays unchanged.
                    this.errorID = errorID ?: this.errorID
                    // message is overwritten only when its key appeared, so a JSON null clears it
                    // while a missing key leaves it untouched; requestTime below follows the same
                    // rule.
                    if (messageIsSet) {
                        this.message = message
                    }
                    this.oldStateCode = oldStateCode ?: this.oldStateCode
                    if (requestTimeIsSet) {
                        this.requestTime = requestTime
                    }
                    this.stateCode = stateCode ?: this.stateCode
                }
    }

    override fun toJson(writer: JsonWriter, value: XiangWenChannelHomeBean?) {
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values." )
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value!!.data)
        writer.name("errorID")
        intAdapter.toJson(writer, value!!.errorID)
        writer.name("message")
        stringAdapter.toJson(writer, value!!.message)
        writer.name("oldStateCode")
        intAdapter.toJson(writer, value!!.oldStateCode)
        writer.name("requestTime")
        stringAdapter.toJson(writer, value!!.requestTime)
        writer.name("stateCode")
        intAdapter.toJson(writer, value!!.stateCode)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 45 is the exact result length: 21 characters for GeneratedJsonAdapter(, 23 for
        // XiangWenChannelHomeBean and 1 for the parenthesis.
        val result = StringBuilder(45)
                .append("GeneratedJsonAdapter(").append("XiangWenChannelHomeBean").append(')')
                .toString()
        return result
    }
}
