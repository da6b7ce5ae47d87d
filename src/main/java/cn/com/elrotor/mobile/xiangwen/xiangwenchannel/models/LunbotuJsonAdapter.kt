/*
 * Converts between JSON objects and Lunbotu values with Moshi, handling only the keys "data", "id"
 * and "title". fromJson reads the object once, matching each key against a fixed options table and
 * passing its value to a delegate adapter, either for a list of XhnRmtNewsItem or for String.
 * toJson writes the same three keys in a fixed order. Both delegates are fetched from the Moshi
 * instance once, at construction, and reused on every call.
 */
package cn.com.elrotor.mobile.xiangwen.xiangwenchannel.models

import com.evnedor.wxhn.newslist.api.xhnrmt.beans.XhnRmtNewsItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LunbotuJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Lunbotu>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is data, 1 is id, 2 is title.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "id", "title")

  private val dataAdapter: JsonAdapter<List<XhnRmtNewsItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, XhnRmtNewsItem::class.java),
      emptySet(), "data")

  /**
   * A single String adapter serves both id and title.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun fromJson(reader: JsonReader): Lunbotu {
    var data: List<XhnRmtNewsItem>? = null
    var id: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a key not in options, and that branch drops the name and its
      // whole value, so an extra key such as "extra": {...} does not stop parsing.
      when (reader.selectName(options)) {
        0 -> data = dataAdapter.fromJson(reader)
        1 -> id = stringAdapter.fromJson(reader)
        2 -> title = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared stays null, so {} gives Lunbotu(null, null, null), and a repeated
    // key keeps its last value.
    return Lunbotu(
        data = data,
        id = id,
        title = title
    )
  }

  override fun toJson(writer: JsonWriter, value_: Lunbotu?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  /**
   * The capacity of 29 is the length of "GeneratedJsonAdapter(Lunbotu)": 21 + 7 + 1.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Lunbotu").append(')') }
}
