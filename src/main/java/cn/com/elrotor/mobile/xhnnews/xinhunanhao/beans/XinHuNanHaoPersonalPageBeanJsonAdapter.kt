/*
 * Converts XinHuNanHaoPersonalPageBean to and from JSON. fromJson reads the personal page payload
 * under data through its own adapter and keeps the five status fields in locals. It then creates
 * the bean with data and sets the status fields on it. Integer fields must not be JSON null, while
 * message and requestTime may be. toJson writes the same six names back in the order of the
 * options table.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao.beans

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class XinHuNanHaoPersonalPageBeanJsonAdapter(moshi: Moshi) : JsonAdapter<XinHuNanHaoPersonalPageBean>() {
  /**
   * selectName gives each name's index in this list, from 0 for data to 5 for stateCode, and
   * fromJson branches on those numbers.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "errorID", "message",
      "oldStateCode", "requestTime", "stateCode")

  /**
   * Decodes the nested data object; a JSON null or a missing key leaves data null.
   */
  private val dataAdapter: JsonAdapter<XinHuNanHaoPersonalPageData> =
      moshi.adapter<XinHuNanHaoPersonalPageData>(XinHuNanHaoPersonalPageData::class.java, emptySet(), "data")

  /**
   * One Int adapter shared by the three integer status fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "errorID")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "message")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("XinHuNanHaoPersonalPageBean").append(')')    
  }

  override fun fromJson(reader: JsonReader): XinHuNanHaoPersonalPageBean {
      reader.beginObject()
      var data_: XinHuNanHaoPersonalPageData? = null
      var errorID_: Int? = null
      var message_: String? = null
      // messageSet and requestTimeSet mark keys that were present, even with a null value, so a
      // present null can overwrite the bean's default.
      var messageSet: Boolean = false
      var oldStateCode_: Int? = null
      var requestTime_: String? = null
      var requestTimeSet: Boolean = false
      var stateCode_: Int? = null
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> data_ = dataAdapter.fromJson(reader)
              // errorID, oldStateCode and stateCode throw on JSON null through
              // Util.unexpectedNull; when absent they stay null locally and are skipped later.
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
      // Only data goes through the constructor; the status fields are set in apply. For example,
      // {"errorID":1,"message":null} sets errorID to 1 and message to null and leaves the rest at
      // their defaults.
      return XinHuNanHaoPersonalPageBean(
          data = data_
      ).apply {
          errorID_?.let { this@apply.errorID = it }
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
   * Throws on a null bean; otherwise it writes all six names whether or not the values are null,
   * in the same order as options.
   */
  override fun toJson(writer: JsonWriter, value_: XinHuNanHaoPersonalPageBean?) {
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
