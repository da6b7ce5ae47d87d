/*
 * Converts XhnRmtSearchBean to and from a JSON object with six keys, reusing one Int adapter for
 * the three code fields and one String adapter for message and requestTime. fromJson first
 * collects each known key into a local variable and skips unknown keys. It then builds the bean
 * from data alone and assigns the other fields afterwards. Int fields are copied only when their
 * key appeared, since a JSON null for them throws. The string fields use flags, so an explicit
 * null is still assigned while an absent key leaves the value the bean was built with.
 */
package cn.com.elrotor.mobile.xhnsearch.api.beans

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class XhnRmtSearchBeanJsonAdapter(moshi: Moshi) : JsonAdapter<XhnRmtSearchBean>() {
    /**
     * selectName returns an index into this list, so the when branches below must match it: 0 for
     * data through 5 for stateCode.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "errorID", "message", "oldStateCode", "requestTime", "stateCode")

    private val dataAdapter: JsonAdapter<FirstData> = moshi.adapter(FirstData::class.java, emptySet(), "data")

    /**
     * Integer.TYPE asks for the primitive int adapter, which serves all three code fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "errorID")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): XhnRmtSearchBean  {
        var data: FirstData? = null
        var errorID: Int? = null
        var message: String? = null
        var oldStateCode: Int? = null
        var requestTime: String? = null
        var stateCode: Int? = null

        reader.beginObject()
        // Null is a legal value for these two strings, so presence is tracked separately from the
        // value.
        var messageSet = false
        var requestTimeSet = false

        while(reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Unlike the Int fields there is no null check here, so a JSON null passes
                    // null to the constructor.
                    data = dataAdapter.fromJson(reader)
                }

                1 -> {
                    // A JSON null here throws an error naming the property and key instead of
                    // being stored.
                    errorID = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorID", "errorID", reader)
                }

                2 -> {
                    message = stringAdapter.fromJson(reader)
                    messageSet = true
                }

                3 -> {
                    oldStateCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oldStateCode", "oldStateCode", reader)
                }

                4 -> {
                    requestTime = stringAdapter.fromJson(reader)
                    requestTimeSet = true
                }

                5 -> {
                    stateCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stateCode", "stateCode", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Only data goes through the constructor; the other fields are set below only when their
        // keys were read.
        val result = XhnRmtSearchBean(data)
        val errorIDInt = errorID
        // For input {"errorID":3}, errorID becomes 3; without that key the bean keeps its starting
        // value.
        if (errorIDInt != null) {
            result.errorID = errorIDInt
        }

        // For {"message":null}, messageSet is true and message becomes null; with no message key
        // it is left as constructed.
        if (messageSet) {
            result.message = message
        }

        val oldStateCodeInt = oldStateCode
        if (oldStateCodeInt != null) {
            result.oldStateCode = oldStateCodeInt
        }

        if (requestTimeSet) {
            result.requestTime = requestTime
        }

        val stateCodeInt = stateCode
        if (stateCodeInt != null) {
            result.stateCode = stateCodeInt
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value: XhnRmtSearchBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All six keys are written in a fixed order whatever their values, matching the keys
        // fromJson reads.
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.name("errorID")
        intAdapter.toJson(writer, value.errorID)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("oldStateCode")
        intAdapter.toJson(writer, value.oldStateCode)
        writer.name("requestTime")
        stringAdapter.toJson(writer, value.requestTime)
        writer.name("stateCode")
        intAdapter.toJson(writer, value.stateCode)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(38).append("GeneratedJsonAdapter(").append("XhnRmtSearchBean")
            .append(')').toString()
    }
}
