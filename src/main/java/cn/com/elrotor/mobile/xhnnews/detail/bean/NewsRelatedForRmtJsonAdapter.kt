/*
 * Maps NewsRelatedForRmt to and from a JSON object whose data key holds an array of
 * XhnRmtNewsItem, next to errorID, message, oldStateCode, requestTime and stateCode. Only the list
 * goes through the constructor, and fromJson then copies the five other fields onto the built
 * object. toJson writes all six keys back in the order of the options table. Converting each item
 * is left to whatever adapter the Moshi instance supplies for XhnRmtNewsItem.
 */
package cn.com.elrotor.mobile.xhnnews.detail.bean

import com.evnedor.wxhn.newslist.api.xhnrmt.beans.XhnRmtNewsItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NewsRelatedForRmtJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NewsRelatedForRmt>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "errorID",
      "message", "oldStateCode", "requestTime", "stateCode")

  /**
   * Types.newParameterizedType keeps the element type, so Moshi builds a list adapter for
   * XhnRmtNewsItem rather than one for a raw List.
   */
  private val itemsAdapter: JsonAdapter<List<XhnRmtNewsItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, XhnRmtNewsItem::class.java),
      emptySet(), "data")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.java, emptySet(), "errorID")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * The capacity of 39 is 21 prefix characters, plus 17 for NewsRelatedForRmt, plus 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("NewsRelatedForRmt").append(')') }

  override fun fromJson(reader: JsonReader): NewsRelatedForRmt {
    var items: List<XhnRmtNewsItem>? = null
    var errorID: Int? = null
    var message: String? = null
    // message and requestTime may legally be null, so a flag, rather than the value itself,
    // records whether the key appeared.
    var messageSet: Boolean = false
    var oldStateCode: Int? = null
    var requestTime: String? = null
    var requestTimeSet: Boolean = false
    var stateCode: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null or absent data key leaves items null, which the nullable constructor parameter
        // accepts.
        0 -> items = itemsAdapter.fromJson(reader)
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
    val result = NewsRelatedForRmt(
        data = items
    )
    // If errorID never appeared, the local is null here and the elvis keeps the value already on
    // result. For example, JSON holding only data keeps all three Int fields as the constructor
    // left them.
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

  override fun toJson(writer: JsonWriter, value_: NewsRelatedForRmt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    itemsAdapter.toJson(writer, value_.data)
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
