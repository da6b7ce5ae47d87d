/*
 * Converts PersonalFollow, a page of follow entries with total and totalpages counts, to and from
 * JSON. The data array is decoded through a List<PersonalFollowData> adapter obtained from Moshi,
 * while both counts are read as nullable strings. Unknown keys are skipped, and absent keys leave
 * their properties null.
 */
package cn.com.elrotor.loginutil.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PersonalFollowJsonAdapter(moshi: Moshi) : JsonAdapter<PersonalFollow>() {
  private val options: JsonReader.Options = JsonReader.Options.of("total", "totalpages", "data")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "total")

  /**
   * newParameterizedType keeps the element type, so Moshi decodes each array element with the
   * PersonalFollowData adapter.
   */
  private val listAdapter: JsonAdapter<List<PersonalFollowData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PersonalFollowData::class.java),
      emptySet(), "data")

  @Suppress("DEPRECATION")
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PersonalFollow").append(')') }

  @Suppress("DEPRECATION")
  public override fun fromJson(reader: JsonReader): PersonalFollow {
    reader.beginObject()
    var total: String? = null
    var totalpages: String? = null
    var data: List<PersonalFollowData>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> total = stringAdapter.fromJson(reader)
        1 -> totalpages = stringAdapter.fromJson(reader)
        // A JSON null array leaves data null, while an empty array gives an empty list.
        2 -> data = listAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return PersonalFollow(
        total = total,
        totalpages = totalpages,
        data = data
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PersonalFollow?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total")
    stringAdapter.toJson(writer, value_.total)
    writer.name("totalpages")
    stringAdapter.toJson(writer, value_.totalpages)
    writer.name("data")
    listAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
