/*
 * Converts XinHuNanHaoFocusListBean to and from JSON. fromJson collects the nested data object and
 * five response fields into locals. It then builds the bean from data alone and assigns the rest
 * afterwards as properties. Integer fields reject JSON null. message and requestTime record
 * whether they appeared, so an explicit null still replaces the bean's own value. toJson writes
 * all six keys in a fixed order.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao.beans

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * 新湖南号 - 关注账号列表的 JSON 适配器
 */
class XinHuNanHaoFocusListBeanJsonAdapter(moshi: Moshi) : JsonAdapter<XinHuNanHaoFocusListBean>()
    {
  /**
   * The position of each name is the index selectName returns, so this order must match the
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "errorID", "message",
      "oldStateCode", "requestTime", "stateCode")

  private val dataAdapter: JsonAdapter<Data> = moshi.adapter<Data>(Data::class.java, emptySet(), "data")

  /**
   * One Int adapter serves errorID, oldStateCode and stateCode.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "errorID")

  /**
   * Shared by message and requestTime, which both accept JSON null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "message")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("XinHuNanHaoFocusListBean").append(')')
  }

  override fun fromJson(reader: JsonReader): XinHuNanHaoFocusListBean {
      reader.beginObject()
      var data_: Data? = null
      var errorID_: Int? = null
      var message_: String? = null
      // The Set flags tell a missing key from one present with null; only keys that appeared are
      // copied onto the bean.
      var messageSet: Boolean = false
      var oldStateCode_: Int? = null
      var requestTime_: String? = null
      var requestTimeSet: Boolean = false
      var stateCode_: Int? = null
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> data_ = dataAdapter.fromJson(reader)
              // A JSON null here throws the exception Util.unexpectedNull builds, naming the field
              // and the reader's path; a missing key is allowed.
              1 -> errorID_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorID", "errorID",
                  reader)
              2 -> {
                  message_ = stringAdapter.fromJson(reader)
                  messageSet = true
              }
              3 -> oldStateCode_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oldStateCode",
                  "oldStateCode", reader)
              4 -> {
                  requestTime_ = stringAdapter.fromJson(reader)
                  requestTimeSet = true
              }
              5 -> stateCode_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stateCode",
                  "stateCode", reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()

      // Missing integer keys keep the bean's own defaults; for example, {"stateCode":200} sets
      // only stateCode, and data stays null.
      return XinHuNanHaoFocusListBean(
          data = data_
      ).apply {
          errorID_?.let { this@apply.errorID = it }
          // If message was sent as null, messageSet is true and null is assigned; if it was
          // absent, the existing value is left alone.
          if (messageSet) {
              this@apply.message = message_
          }
          oldStateCode_?.let { this@apply.oldStateCode = it }
          if (requestTimeSet) {
              this@apply.requestTime = requestTime_
          }
          stateCode_?.let { this@apply.stateCode = it }
      }
  }

  /**
   * A null bean is rejected; otherwise every key is written in options order, including message
   * and requestTime when they are null.
   */
  override fun toJson(writer: JsonWriter, value_: XinHuNanHaoFocusListBean?) {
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
