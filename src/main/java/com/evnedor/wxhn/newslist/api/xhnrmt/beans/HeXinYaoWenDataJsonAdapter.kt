/*
 * Reads and writes HeXinYaoWenData as a JSON object with the keys data, img_url and url. It hands
 * the item list to an adapter for lists of XhnRmtNewsItem and both strings to one String adapter.
 * fromJson fills local variables in whatever order the keys arrive and builds the object once the
 * closing brace is read. toJson always emits the three keys in a fixed order.
 */
package com.evnedor.wxhn.newslist.api.xhnrmt.beans

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@StabilityInferred(parameters = 0)
public class HeXinYaoWenDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HeXinYaoWenData>() {
  /**
   * Index order matters: selectName returns 0, 1 or 2 for these keys, and the when branches in
   * fromJson depend on that numbering.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "img_url", "url")

  private val dataAdapter: JsonAdapter<List<XhnRmtNewsItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, XhnRmtNewsItem::class.java), emptySet(), "data")

  private val imgUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "imgUrl")

  public override fun fromJson(reader: JsonReader): HeXinYaoWenData {
    var data: List<XhnRmtNewsItem>? = null
    var imgUrl: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> data = dataAdapter.fromJson(reader)
        1 -> imgUrl = imgUrlAdapter.fromJson(reader)
        // url reuses the String adapter created for img_url. If a key repeats in the input, the
        // later value overwrites the earlier one.
        2 -> url = imgUrlAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return HeXinYaoWenData(
        data = data,
        imgUrl = imgUrl,
        url = url,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: HeXinYaoWenData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("img_url")
    imgUrlAdapter.toJson(writer, value_.imgUrl)
    writer.name("url")
    imgUrlAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("HeXinYaoWenData").append(')') }

  public companion object {
    public const val stability: Int = 8
  }
}
