/*
 * Moshi JSON adapter for XhnRmtVideoChannelsBean: the channel list under data plus the status
 * fields errorID, message, oldStateCode, requestTime and stateCode. fromJson reads each known key
 * into a local and skips unknown keys. It then builds the bean with only data passed to the
 * constructor and copies the status fields in afterwards. Fields that are absent from the JSON
 * keep whatever default the bean gives them. toJson writes all six keys in a fixed order.
 */
package cn.com.elrotor.mobile.xhnmedia.video.xhnrmt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

// Code written by Moshi's code generator.
internal class XhnRmtVideoChannelsBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<XhnRmtVideoChannelsBean>() {
  /**
   * Positions 0 to 5 here are the branch values that selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data",
      "errorID", "message", "oldStateCode", "requestTime", "stateCode")

  /**
   * The parameterized List type lets Moshi find the element adapter for XhnRmtVideoChannel.
   */
  private val listAdapter: JsonAdapter<List<XhnRmtVideoChannel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, XhnRmtVideoChannel::class.java),
      emptySet(), "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "errorID")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "message")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("XhnRmtVideoChannelsBean").append(')') }

  override fun fromJson(reader: JsonReader): XhnRmtVideoChannelsBean {
    reader.beginObject()

    var data: List<XhnRmtVideoChannel>? = null
    var errorID: Int? = null
    var message: String? = null
    var oldStateCode: Int? = null
    var requestTime: String? = null
    var stateCode: Int? = null
    // These flags tell an absent key apart from one that is present with a null value. For
    // example, {"message":null} sets message to null, while {} keeps the bean's default.
    var messageSet = false
    var requestTimeSet = false

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = listAdapter.fromJson(reader)
        1 -> {
          errorID = intAdapter.fromJson(reader)
          // An explicit null for an int field fails the whole parse with unexpectedNull, naming
          // both the property and the JSON key.
          if (errorID == null) {
            throw Util.unexpectedNull("errorID", "errorID", reader)
          }
        }
        2 -> {
          message = stringAdapter.fromJson(reader)
          messageSet = true
        }
        3 -> {
          oldStateCode = intAdapter.fromJson(reader)
          if (oldStateCode == null) {
            throw Util.unexpectedNull("oldStateCode",
                "oldStateCode", reader)
          }
        }
        4 -> {
          requestTime = stringAdapter.fromJson(reader)
          requestTimeSet = true
        }
        5 -> {
          stateCode = intAdapter.fromJson(reader)
          if (stateCode == null) {
            throw Util.unexpectedNull("stateCode",
                "stateCode", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only data goes through the constructor; the remaining properties are assigned in apply.
    return XhnRmtVideoChannelsBean(
        data = data
        ).apply {
          // Because null int values are rejected above, null here can only mean the key was
          // absent, so the bean's default is kept.
          this.errorID = errorID ?: this.errorID
          this.message = if (messageSet) message else this.message
          this.oldStateCode = oldStateCode ?: this.oldStateCode
          // requestTime follows the message rule: it is overwritten only when its key appeared,
          // even with a null value.
          this.requestTime = if (requestTimeSet) requestTime else this.requestTime
          this.stateCode = stateCode ?: this.stateCode
        }
  }

  override fun toJson(writer: JsonWriter, value_: XhnRmtVideoChannelsBean?) {
    // A null bean cannot be written directly; nullable values must be wrapped with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listAdapter.toJson(writer, value_.data)
    writer.name("errorID")
    intAdapter.toJson(writer, value_.errorID)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("oldStateCode")
    intAdapter.toJson(writer, value_.oldStateCode)
    writer.name("requestTime")
    stringAdapter.toJson(writer, value_.requestTime)
    writer.name("stateCode")
    intAdapter.toJson(writer, value_.stateCode)
    writer.endObject()
  }
}
