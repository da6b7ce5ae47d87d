/*
 * Converts the response envelope DetailTextBeanForXhnRmt to and from JSON with Moshi. fromJson
 * collects the six keys into locals, constructs the bean from data alone, then assigns the
 * remaining mutable properties inside apply. For each property it decides whether a missing key
 * keeps the bean's own default.
 */
package cn.com.elrotor.mobile.xhnnews.detail.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DetailTextBeanForXhnRmtJsonAdapter(
	moshi: Moshi
) : JsonAdapter<DetailTextBeanForXhnRmt>() {
	private val options: JsonReader.Options = JsonReader.Options.of("data", 
			"errorID", 
			"message", 
			"oldStateCode", 
			"requestTime", 
			"stateCode")

  private val dataAdapter: JsonAdapter<DetailTextData?> = moshi.adapter(DetailTextData::class.java, emptySet(), "data")

  /**
   * Primitive int adapter shared by errorID, oldStateCode and stateCode; a JSON null for any of
   * them ends parsing with an exception instead of yielding null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "errorID")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

  override fun fromJson(reader: JsonReader): DetailTextBeanForXhnRmt {
  	var data: DetailTextData? = null
  	var errorID: Int? = null
  	var message: String? = null
  	// The Set flags separate a key that was present with a null value from one that was absent, so
  	// message and requestTime are overwritten only when their key appeared, even if its value was
  	// null.
  	var messageSet: Boolean = false
  	var oldStateCode: Int? = null
  	var requestTime: String? = null
  	var requestTimeSet: Boolean = false
  	var stateCode: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = dataAdapter.fromJson(reader)

        1 -> errorID = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorID", "errorID", reader)

        2 -> {
          message = stringAdapter.fromJson(reader)
          messageSet = true
        }

        3 -> oldStateCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oldStateCode", "oldStateCode",
            reader)

        4 -> {
          requestTime = stringAdapter.fromJson(reader)
          requestTimeSet = true
        }

        5 -> stateCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stateCode", "stateCode", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only data passes through the constructor. Absent int keys fall back to the bean's existing
    // values, so {"stateCode":0} sets stateCode to 0 and leaves errorID and oldStateCode as the
    // bean initialises them.
    return DetailTextBeanForXhnRmt(
      data
    ).apply {
			this.errorID = errorID ?: this.errorID
			if (messageSet) {
        this.message = message
      }
			this.oldStateCode = oldStateCode ?: this.oldStateCode
			if (requestTimeSet) {
        this.requestTime = requestTime
      }
			this.stateCode = stateCode ?: this.stateCode
		}
  }

  /**
   * Writes all six keys in the same order the options table lists them; a null message or
   * requestTime is passed to the writer as a JSON null.
   */
  override fun toJson(writer: JsonWriter, value: DetailTextBeanForXhnRmt?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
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
    // 23 + 22 is the exact length: the 23-character class name plus the 22 characters of
    // "GeneratedJsonAdapter(" and ")".
    return buildString(23 + 22) {
      append("GeneratedJsonAdapter(").append("DetailTextBeanForXhnRmt").append(')')
    }
  }

}
