/*
 * Converts PersonalData to and from a JSON object with five string fields, mapping snake_case keys
 * such as comment_number to camelCase properties. fromJson walks the object's keys, matches each
 * against the options table by index, and reads every value through one shared nullable String
 * adapter. Unknown keys are skipped, and any key missing from the input leaves its property null.
 * toJson writes all five keys in a fixed order.
 */
package cn.com.elrotor.loginutil.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PersonalDataJsonAdapter(moshi: Moshi) : JsonAdapter<PersonalData>() {
  /**
   * The position of each name in this list is its case label in fromJson's when, so reordering the
   * names means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uid", "photo", "username",
      "comment_number", "media_number")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "uid")

  @Suppress("DEPRECATION")
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PersonalData").append(')') }

  @Suppress("DEPRECATION")
  public override fun fromJson(reader: JsonReader): PersonalData {
    reader.beginObject()
    var uid: String? = null
    var photo: String? = null
    var username: String? = null
    var commentNumber: String? = null
    var mediaNumber: String? = null
    while (reader.hasNext()) {
      // selectName returns -1 for a name that is not in options. For example, a key "age" is
      // skipped together with its value, while "username" returns 2.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> uid = stringAdapter.fromJson(reader)
        1 -> photo = stringAdapter.fromJson(reader)
        2 -> username = stringAdapter.fromJson(reader)
        3 -> commentNumber = stringAdapter.fromJson(reader)
        4 -> mediaNumber = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return PersonalData(
        uid = uid,
        photo = photo,
        username = username,
        commentNumber = commentNumber,
        mediaNumber = mediaNumber
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PersonalData?) {
    // A null top-level value is rejected rather than written, so callers that need null output
    // must wrap the adapter in nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    stringAdapter.toJson(writer, value_.uid)
    writer.name("photo")
    stringAdapter.toJson(writer, value_.photo)
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.name("comment_number")
    stringAdapter.toJson(writer, value_.commentNumber)
    writer.name("media_number")
    stringAdapter.toJson(writer, value_.mediaNumber)
    writer.endObject()
  }
}
