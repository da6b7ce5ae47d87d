/*
 * Converts PersonalFollowBeanForRmt, a response wrapper whose data field holds a PersonalFollow,
 * to and from JSON. The nested object goes through a PersonalFollow adapter, and the scalar fields
 * go through Int and String adapters. Only data is passed to the constructor; the other five
 * properties are assigned afterward, so keys missing from the input keep the object's defaults.
 * The integer fields reject an explicit JSON null, while message and requestTime accept null and
 * record whether their key was present.
 */
package cn.com.elrotor.loginutil.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PersonalFollowBeanForRmtJsonAdapter(moshi: Moshi) :
    JsonAdapter<PersonalFollowBeanForRmt>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "errorID", "message",
      "oldStateCode", "requestTime", "stateCode")

  private val personalFollowAdapter: JsonAdapter<PersonalFollow?> =
      moshi.adapter(PersonalFollow::class.java, emptySet(), "data")

  /**
   * This Int adapter is non-null. A JSON null read through it yields null, and fromJson turns that
   * into an unexpectedNull error that names the field.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "errorID")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "message")

  @Suppress("DEPRECATION")
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("PersonalFollowBeanForRmt").append(')') }

  public override fun fromJson(reader: JsonReader): PersonalFollowBeanForRmt {
    reader.beginObject()
    var data: PersonalFollow? = null
    var errorID: Int? = null
    var message: String? = null
    var oldStateCode: Int? = null
    var requestTime: String? = null
    var stateCode: Int? = null
    // These flags tell an explicit null apart from a missing key, because both leave the String
    // variables null. The Int fields need no flag: a null value throws, so a null variable there
    // can only mean the key was absent.
    var messageSet: Boolean = false
    var requestTimeSet: Boolean = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> data = personalFollowAdapter.fromJson(reader)
        // For example, "errorID": 5 stores 5, while "errorID": null throws the JsonDataException
        // returned by Util.unexpectedNull.
        1 -> errorID = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorID", "errorID", reader)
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
      }
    }
    reader.endObject()
    val result = PersonalFollowBeanForRmt(
        data = data
    )
    // Properties not present in the JSON keep their defaults.
    result.errorID = errorID ?: result.errorID
    // If "message": null is present, messageSet is true and the default is replaced with null. If
    // the key is absent, the default stays.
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

  public override fun toJson(writer: JsonWriter, value_: PersonalFollowBeanForRmt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    personalFollowAdapter.toJson(writer, value_.data)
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
