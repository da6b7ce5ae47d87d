/*
 * Reads and writes NewsDetailBeanForRmt as a JSON object with six keys. Only data goes through the
 * constructor, and errorID, message, oldStateCode, requestTime and stateCode are assigned
 * afterwards as mutable properties. fromJson gathers the values into locals, builds the object,
 * then overwrites only what the JSON actually supplied, so absent keys keep whatever the new
 * object already holds. The three Int keys share one adapter and the two String keys share
 * another.
 */
package cn.com.elrotor.mobile.xhnnews.detail.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NewsDetailBeanForRmtJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NewsDetailBeanForRmt>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "errorID",
      "message", "oldStateCode", "requestTime", "stateCode")

  private val dataAdapter: JsonAdapter<Data?> = moshi.adapter(Data::class.java, emptySet(), "data")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.java, emptySet(), "errorID")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * The capacity of 42 equals the length of the built text: 21 characters for the prefix, 20 for
   * the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("NewsDetailBeanForRmt").append(')')
  }

  override fun fromJson(reader: JsonReader): NewsDetailBeanForRmt {
    var data: Data? = null
    var errorID: Int? = null
    var message: String? = null
    // These flags tell an explicit null apart from a missing key: {"message":null} makes
    // messageSet true and stores null, while JSON with no message key leaves the constructed value
    // untouched.
    var messageSet: Boolean = false
    var oldStateCode: Int? = null
    var requestTime: String? = null
    var requestTimeSet: Boolean = false
    var stateCode: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = dataAdapter.fromJson(reader)
        // A null errorID, oldStateCode or stateCode throws through Util.unexpectedNull rather than
        // quietly becoming null.
        1 -> errorID = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorID",
            "errorID", reader)
        2 -> {
          message = stringAdapter.fromJson(reader)
          messageSet = true
        }
        3 -> oldStateCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oldStateCode",
            "oldStateCode", reader)
        4 -> {
          requestTime = stringAdapter.fromJson(reader)
          requestTimeSet = true
        }
        5 -> stateCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stateCode",
            "stateCode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = NewsDetailBeanForRmt(
        data = data
    )
    // For the Int fields an elvis fallback is enough instead of a flag, because reading already
    // rejected null, so a null local can only mean that the key was absent.
    result.errorID = errorID ?: result.errorID
    if (messageSet) {
      result.message = message
    }
    result.oldStateCode = oldStateCode ?: result.oldStateCode
    if (requestTimeSet) {
      result.requestTime = requestTime
    }
    result.stateCode = stateCode ?: result.stateCode
    return result
  }

  override fun toJson(writer: JsonWriter, value_: NewsDetailBeanForRmt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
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
