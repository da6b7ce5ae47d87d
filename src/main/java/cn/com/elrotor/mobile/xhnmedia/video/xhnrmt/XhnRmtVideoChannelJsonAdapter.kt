/*
 * Moshi JSON adapter that converts XhnRmtVideoChannel to and from a JSON object with the keys
 * class_id, class_name and type. All three are nullable strings and share one string adapter.
 * Reading collects the values into locals and then builds the object. Writing always emits the
 * three keys in a fixed order.
 */
package cn.com.elrotor.mobile.xhnmedia.video.xhnrmt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

// Code written by Moshi's code generator.
internal class XhnRmtVideoChannelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<XhnRmtVideoChannel>() {
  /**
   * selectName returns the position of a key in this list, so the order here must match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("class_id",
      "class_name", "type")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "classId")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("XhnRmtVideoChannel").append(')') }

  override fun fromJson(reader: JsonReader): XhnRmtVideoChannel {
    reader.beginObject()

    var classId: String? = null
    var className: String? = null
    var type: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is missing or null leaves its property null. A repeated key keeps its last
        // value.
        0 -> classId = stringAdapter.fromJson(reader)
        1 -> className = stringAdapter.fromJson(reader)
        2 -> type = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return XhnRmtVideoChannel(
        classId = classId,
        className = className,
        type = type
        )
  }

  override fun toJson(writer: JsonWriter, value_: XhnRmtVideoChannel?) {
    // Rejects null so the adapter is only ever wrapped with nullSafe for nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("class_id")
    stringAdapter.toJson(writer, value_.classId)
    writer.name("class_name")
    stringAdapter.toJson(writer, value_.className)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
