/*
 * Converts between JSON objects and XhnRmtLeaderListBean for Moshi. Only data goes through the
 * constructor. The five status fields are read into locals and then assigned onto the built
 * object, so keys absent from the input leave whatever values the bean starts with. The integer
 * status fields reject JSON null, while the string ones accept it.
 */
package cn.com.elrotor.mobile.xhnnews.xiangzheng.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class XhnRmtLeaderListBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<XhnRmtLeaderListBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "errorID", "message",
      "oldStateCode", "requestTime", "stateCode")

  private val dataAdapter: JsonAdapter<List<XhnRmtLeader>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, XhnRmtLeader::class.java),
      emptySet(), "data")

  /**
   * Adapter for the primitive int type, shared by errorID, oldStateCode and stateCode. The null
   * checks in fromJson turn any null result into an error that names the field and the reader
   * path.
   */
  private val errorIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "errorID")

  private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  override fun fromJson(reader: JsonReader): XhnRmtLeaderListBean {
    var data: List<XhnRmtLeader>? = null
    var errorId: Int? = null
    var message: String? = null
    // Records whether message appeared at all, because a JSON null and an absent key both leave
    // message null. requestTime_set does the same for requestTime.
    var message_set: Boolean = false
    var oldStateCode: Int? = null
    var requestTime: String? = null
    var requestTime_set: Boolean = false
    var stateCode: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = dataAdapter.fromJson(reader)
        1 -> {
          errorId = errorIdAdapter.fromJson(reader)
          if (errorId == null) {
            throw Util.unexpectedNull("errorID", "errorID", reader)
          }
        }
        2 -> {
          message = messageAdapter.fromJson(reader)
          message_set = true
        }
        3 -> {
          oldStateCode = errorIdAdapter.fromJson(reader)
          if (oldStateCode == null) {
            throw Util.unexpectedNull("oldStateCode", "oldStateCode", reader)
          }
        }
        4 -> {
          requestTime = messageAdapter.fromJson(reader)
          requestTime_set = true
        }
        5 -> {
          stateCode = errorIdAdapter.fromJson(reader)
          if (stateCode == null) {
            throw Util.unexpectedNull("stateCode", "stateCode", reader)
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
    // Only data is passed in here. Each remaining field is set below, and only when its key was
    // read.
    val result = XhnRmtLeaderListBean(
        data = data
    )
    if (errorId != null) {
      result.errorID = errorId
    }
    // Example: {"message":null} assigns null here, while {} skips the assignment and keeps the
    // bean's own message.
    if (message_set) {
      result.message = message
    }
    if (oldStateCode != null) {
      result.oldStateCode = oldStateCode
    }
    if (requestTime_set) {
      result.requestTime = requestTime
    }
    if (stateCode != null) {
      result.stateCode = stateCode
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: XhnRmtLeaderListBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("errorID")
    errorIdAdapter.toJson(writer, value_.errorID)
    writer.name("message")
    messageAdapter.toJson(writer, value_.message)
    writer.name("oldStateCode")
    errorIdAdapter.toJson(writer, value_.oldStateCode)
    writer.name("requestTime")
    messageAdapter.toJson(writer, value_.requestTime)
    writer.name("stateCode")
    errorIdAdapter.toJson(writer, value_.stateCode)
    writer.endObject()
  }

  /**
   * The capacity of 42 matches the text exactly: 21 prefix characters, 20 for the class name and
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("XhnRmtLeaderListBean").append(')')
  }
}
