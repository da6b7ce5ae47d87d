/*
 * Converts between JSON objects and Shipin values with Moshi, using the same three keys as
 * LunbotuJsonAdapter: "data", "id" and "title". fromJson reads each key by its index in options
 * and delegates the value to a list or String adapter. toJson writes data, id and title in that
 * order. Both delegates come from the Moshi instance once, at construction.
 */
package cn.com.elrotor.mobile.xiangwen.xiangwenchannel.models

import com.evnedor.wxhn.newslist.api.xhnrmt.beans.XhnRmtNewsItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ShipinJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Shipin>() {
  /**
   * Indices 0, 1 and 2 map to data, id and title in the when branches of fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "id", "title")

  private val listAdapter: JsonAdapter<List<XhnRmtNewsItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, XhnRmtNewsItem::class.java),
      emptySet(), "data")

  /**
   * One String adapter is shared by id and title.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun fromJson(reader: JsonReader): Shipin {
    var data: List<XhnRmtNewsItem>? = null
    var id: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = listAdapter.fromJson(reader)
        1 -> id = stringAdapter.fromJson(reader)
        // An unknown key gives -1, and its name and value are skipped, so an input like
        // {"id":"7","x":1} still parses, with data and title null.
        2 -> title = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Shipin(
        data = data,
        id = id,
        title = title
    )
  }

  /**
   * This adapter does not accept a null Shipin. Wrap it with nullSafe() to allow one.
   */
  override fun toJson(writer: JsonWriter, value_: Shipin?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listAdapter.toJson(writer, value_.data)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  /**
   * The capacity of 28 matches "GeneratedJsonAdapter(Shipin)": 21 + 6 + 1 characters.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Shipin").append(')') }
}
