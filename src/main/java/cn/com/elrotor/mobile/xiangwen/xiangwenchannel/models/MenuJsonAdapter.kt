/*
 * Converts between JSON objects and Menu values with Moshi over seven fixed keys. fromJson matches
 * each key's index in the options table and passes its value to one of two delegates, Int for
 * news_type and String for the other six. toJson writes all seven keys in the same order as the
 * options table. Both delegates are built once from the Moshi instance given to the constructor.
 */
package cn.com.elrotor.mobile.xiangwen.xiangwenchannel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MenuJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Menu>() {
  /**
   * The position of each name here is the index that selectName returns. For example, "tid" is 3,
   * which fromJson stores in tid, so inserting a name means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("class_id", "news_type",
      "picture_url", "tid", "title", "toppic", "url")

  /**
   * One String adapter serves the six string keys: class_id, picture_url, tid, title, toppic and
   * url.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "classId")

  /**
   * javaObjectType asks for the boxed Integer adapter rather than primitive int, to fit the
   * nullable Int newsType.
   */
  private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "newsType")

  override fun fromJson(reader: JsonReader): Menu {
    var classId: String? = null
    var newsType: Int? = null
    var pictureUrl: String? = null
    var tid: String? = null
    var title: String? = null
    var toppic: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Branch order does not matter, because each index, and -1 for an unmatched key, selects
      // exactly one branch. The unmatched branch discards both the name and its value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> classId = stringAdapter.fromJson(reader)
        1 -> newsType = integerAdapter.fromJson(reader)
        2 -> pictureUrl = stringAdapter.fromJson(reader)
        3 -> tid = stringAdapter.fromJson(reader)
        4 -> title = stringAdapter.fromJson(reader)
        5 -> toppic = stringAdapter.fromJson(reader)
        6 -> url = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Any key missing from the input leaves its property null, and a key seen twice keeps the
    // later value.
    return Menu(
        classId = classId,
        newsType = newsType,
        pictureUrl = pictureUrl,
        tid = tid,
        title = title,
        toppic = toppic,
        url = url
    )
  }

  /**
   * A null Menu throws here. A caller writing nullable values must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: Menu?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("class_id")
    stringAdapter.toJson(writer, value_.classId)
    writer.name("news_type")
    integerAdapter.toJson(writer, value_.newsType)
    writer.name("picture_url")
    stringAdapter.toJson(writer, value_.pictureUrl)
    writer.name("tid")
    stringAdapter.toJson(writer, value_.tid)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("toppic")
    stringAdapter.toJson(writer, value_.toppic)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  /**
   * The capacity of 26 equals the length of "GeneratedJsonAdapter(Menu)": 21 + 4 + 1.
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Menu").append(')') }
}
