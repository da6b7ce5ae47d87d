/*
 * Reads and writes AiRefreshBean with Moshi. fromJson matches each key to an index in options,
 * decodes it with the adapter for its type and skips unknown keys. It then builds the bean from
 * data and copies in the inherited status fields only when they were read. toJson always writes
 * all six keys in a fixed order.
 */
package com.evnedor.wxhn.newslist.airefreshnewslist

import com.evnedor.wxhn.newslist.api.xhnrmt.beans.BaseBeanData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AiRefreshBeanJsonAdapter(moshi: Moshi) : JsonAdapter<AiRefreshBean>() {
  /**
   * The index of each name here is the branch number used in fromJson's when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "errorID", "message",
      "oldStateCode", "requestTime", "stateCode")

  /**
   * Delegates parsing of the data payload; it may produce null.
   */
  private val dataAdapter: JsonAdapter<BaseBeanData?> = moshi.adapter(BaseBeanData::class.java, emptySet(),
      "data")

  /**
   * One primitive Int adapter serves errorID, oldStateCode and stateCode.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "errorID")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")
  override fun fromJson(reader: JsonReader): AiRefreshBean {
    var mutable_message: String? = null
    var mutable_requestTime: String? = null
    var mutable_data: BaseBeanData? = null
    var mutable_errorID: Int? = null
    var mutable_oldStateCode: Int? = null
    var mutable_stateCode: Int? = null
    // Flags set to 1 once the key is seen, so a JSON null can still overwrite the default, unlike
    // the Int fields.
    var _message_isNull_recipient: Int? = 0
    var _requestTime_isNull_recipient: Int? = 0
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a name not listed.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> mutable_data = dataAdapter.fromJson(reader)
        // A JSON null for an Int field is rejected with an error naming the field.
        1 -> mutable_errorID = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("errorID", "errorID", reader)
        2 -> {
          mutable_message = stringAdapter.fromJson(reader)
          _message_isNull_recipient = 1
        }
        3 -> mutable_oldStateCode = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("oldStateCode",
            "oldStateCode", reader)
        4 -> {
          mutable_requestTime = stringAdapter.fromJson(reader)
          _requestTime_isNull_recipient = 1
        }
        5 -> mutable_stateCode = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("stateCode", "stateCode",
            reader)
      }
    }
    reader.endObject()
    // Only data goes through the constructor; the other fields are inherited and assigned
    // afterwards.
    return AiRefreshBean(
      data = mutable_data
    ).let {
      // A missing Int key keeps the default from VocBaseResponse, e.g. absent "stateCode" leaves
      // it as constructed.
      it.errorID = mutable_errorID ?: it.errorID
      // When "message" was present, even as null, it replaces the default.
      if (_message_isNull_recipient != 0) {
        it.message = mutable_message
      }
      it.oldStateCode = mutable_oldStateCode ?: it.oldStateCode
      if (_requestTime_isNull_recipient != 0) {
        it.requestTime = mutable_requestTime
      }
      it.stateCode = mutable_stateCode ?: it.stateCode
      it
    }
  }

  override fun toJson(writer: JsonWriter, value_: AiRefreshBean?) {
    // Nullable values must go through nullSafe(), since this adapter writes only a real object.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written, including a null data or message value.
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

  /**
   * The text names the adapter and its target type.
   */
  override fun toString(): String = buildString(35) {
			append("GeneratedJsonAdapter(")
			append("AiRefreshBean")
			append(')')
		}
}
