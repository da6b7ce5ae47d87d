/*
 * Converts PersonalFollowData to and from a JSON object of six string fields whose snake_case keys
 * match the property names. fromJson matches each key to an options index and reads its value with
 * one shared nullable String adapter. Names outside the table are skipped, and absent keys leave
 * their properties null. toJson writes the same six keys in the order of the options list.
 */
package cn.com.elrotor.loginutil.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PersonalFollowDataJsonAdapter(moshi: Moshi) : JsonAdapter<PersonalFollowData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("account_id", "account_name",
      "avatar", "desc", "is_focus", "unread")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "account_id")

  @Suppress("DEPRECATION")
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PersonalFollowData").append(')') }

  @Suppress("DEPRECATION")
  public override fun fromJson(reader: JsonReader): PersonalFollowData {
    reader.beginObject()
    var accountId: String? = null
    var accountName: String? = null
    var avatar: String? = null
    var desc: String? = null
    // is_focus and unread are kept as whatever text the String adapter returns and are never
    // converted to Boolean or Int.
    var isFocus: String? = null
    var unread: String? = null
    while (reader.hasNext()) {
      // Case labels 0 to 5 follow the order of options; for example, "avatar" returns 2 and
      // "unread" returns 5.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> accountId = stringAdapter.fromJson(reader)
        1 -> accountName = stringAdapter.fromJson(reader)
        2 -> avatar = stringAdapter.fromJson(reader)
        3 -> desc = stringAdapter.fromJson(reader)
        4 -> isFocus = stringAdapter.fromJson(reader)
        5 -> unread = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return PersonalFollowData(
        account_id = accountId,
        account_name = accountName,
        avatar = avatar,
        desc = desc,
        is_focus = isFocus,
        unread = unread
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PersonalFollowData?) {
    // A null value throws here instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("account_id")
    stringAdapter.toJson(writer, value_.account_id)
    writer.name("account_name")
    stringAdapter.toJson(writer, value_.account_name)
    writer.name("avatar")
    stringAdapter.toJson(writer, value_.avatar)
    writer.name("desc")
    stringAdapter.toJson(writer, value_.desc)
    writer.name("is_focus")
    stringAdapter.toJson(writer, value_.is_focus)
    writer.name("unread")
    stringAdapter.toJson(writer, value_.unread)
    writer.endObject()
  }
}
