/*
 * Converts DetailTextData to and from a JSON object with the keys ClassID, Content, ID and title.
 * fromJson accepts the keys in any order, and toJson writes them in that fixed order. One Int?
 * adapter and one String? adapter are fetched once from the Moshi instance, and each serves two
 * keys. The options table is matched by index against the branches in fromJson, so the two must
 * stay in step.
 */
package cn.com.elrotor.mobile.xhnnews.detail.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DetailTextDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DetailTextData>() {
  /**
   * Indices 0 to 3 in this list are the branch numbers in fromJson, so reordering it without
   * reordering the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ClassID", "Content", "ID", "title")

  private val classIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "classID")

  private val contentAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "content")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("DetailTextData").append(')')
  }

  override fun fromJson(reader: JsonReader): DetailTextData {
    var classID: Int? = null
    var content: String? = null
    var iD: Int? = null
    var title: String? = null
    reader.beginObject()
    // Every key is optional and nullable, so a missing key leaves its field null, and a repeated
    // key keeps its last value because each match simply reassigns.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> classID = classIdAdapter.fromJson(reader)
        1 -> content = contentAdapter.fromJson(reader)
        2 -> iD = classIdAdapter.fromJson(reader)
        3 -> title = contentAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DetailTextData(
        classID = classID,
        content = content,
        id = iD,
        title = title
    )
  }

  override fun toJson(writer: JsonWriter, value_: DetailTextData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ClassID")
    classIdAdapter.toJson(writer, value_.classID)
    writer.name("Content")
    contentAdapter.toJson(writer, value_.content)
    writer.name("ID")
    classIdAdapter.toJson(writer, value_.id)
    writer.name("title")
    contentAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
