/*
 * Reads and writes XhnRmtLeaderResumeBean as a JSON object through Moshi, handing the nested data
 * object to the Data adapter obtained from the same Moshi instance. fromJson collects the six
 * known keys into locals and constructs the bean with data alone. It then assigns the remaining
 * properties, so keys missing from the JSON leave the bean's own defaults in place. toJson writes
 * all six keys in a fixed order.
 */
package cn.com.elrotor.mobile.xhnnews.api.xhnrmt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class XhnRmtLeaderResumeBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<XhnRmtLeaderResumeBean>() {
    /**
     * The indexes 0 to 5 returned by selectName follow this order and are matched one to one by
     * the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of( "data", "errorID", "message", "oldStateCode", "requestTime", "stateCode")
    private val dataAdapter: JsonAdapter<Data?> = moshi.adapter(Data::class.java, emptySet(), "data")
    /**
     * One adapter serves errorID, oldStateCode and stateCode. It is requested for the primitive
     * int type, unlike the boxed Integer that the Data adapter uses.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.java, emptySet(), "errorID")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")
    override fun fromJson(reader: JsonReader): XhnRmtLeaderResumeBean {
        reader.beginObject()
        var data: Data? = null
        var errorID: Int? = null
        var message: String? = null
        // The Set flags tell an explicit JSON null apart from an absent key for the two nullable
        // string properties. With {"message":null}, messageSet becomes true and null is later
        // written into result.message; a body without message leaves the bean's default untouched.
        var messageSet = false
        var oldStateCode: Int? = null
        var requestTime: String? = null
        var requestTimeSet = false
        var stateCode: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // data is neither required nor checked, so both a JSON null and a missing key
                // leave it null.
                0 -> data = dataAdapter.fromJson(reader)
                // The three int properties may be absent but not null: a null from the adapter
                // raises the exception built by Util.unexpectedNull, which names the property and
                // the reader's position, and the whole read stops.
                1 -> {
                    errorID = integerAdapter.fromJson(reader)
                    if (errorID == null) {
                        throw Util.unexpectedNull("errorID", "errorID", reader)
                    }
                }
                2 -> {
                    message = stringAdapter.fromJson(reader)
                    messageSet = true
                }
                3 -> {
                    oldStateCode = integerAdapter.fromJson(reader)
                    if (oldStateCode == null) {
                        throw Util.unexpectedNull(
                            "oldStateCode",
                            "oldStateCode",
                            reader
                        )
                    }
                }
                4 -> {
                    requestTime = stringAdapter.fromJson(reader)
                    requestTimeSet = true
                }
                5 -> {
                    stateCode = integerAdapter.fromJson(reader)
                    if (stateCode == null) {
                        throw Util.unexpectedNull("stateCode", "stateCode", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Only data goes through the constructor; the other properties are assigned after
        // construction, so this step must come first.
        val result = XhnRmtLeaderResumeBean(
            data = data
        )
        // A null here can only mean the key was absent, because a present null has already thrown,
        // so let keeps the default in that case.
        errorID?.let { result.errorID = it }
        if (messageSet) {
            result.message = message
        }
        oldStateCode?.let { result.oldStateCode = it }
        if (requestTimeSet) {
            result.requestTime = requestTime
        }
        stateCode?.let { result.stateCode = it }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: XhnRmtLeaderResumeBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.name("errorID")
        integerAdapter.toJson(writer, value_.errorID)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("oldStateCode")
        integerAdapter.toJson(writer, value_.oldStateCode)
        writer.name("requestTime")
        stringAdapter.toJson(writer, value_.requestTime)
        writer.name("stateCode")
        integerAdapter.toJson(writer, value_.stateCode)
        writer.endObject()
    }

    /**
     * Capacity 44 matches the result length: 21 for "GeneratedJsonAdapter(", 22 for
     * XhnRmtLeaderResumeBean and 1 for the closing parenthesis.
     */
    override fun toString(): String = StringBuilder(44).apply {
        append("GeneratedJsonAdapter(")
        append("XhnRmtLeaderResumeBean")
        append(')')
    }.toString()
}
