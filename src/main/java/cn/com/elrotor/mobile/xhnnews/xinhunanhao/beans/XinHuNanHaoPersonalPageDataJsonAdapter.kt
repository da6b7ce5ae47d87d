/*
 * Reads and writes a XinHuNanHaoPersonalPageData as a flat JSON object with twelve string fields.
 * fromJson matches each key against a fixed options table by index and reads its value through one
 * shared nullable String adapter. It builds the data class once the object closes. toJson writes
 * the same twelve keys in the same order. The options list, the when branches and the written
 * names must stay aligned, because an index is the only link between a key and its field.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao.beans

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Objects

@Suppress("DEPRECATION")
class XinHuNanHaoPersonalPageDataJsonAdapter(moshi: Moshi) : JsonAdapter<XinHuNanHaoPersonalPageData>() {

  private val options: JsonReader.Options = JsonReader.Options.of("account_name", "account_id",
      "avatar", "ip", "bgimage", "desc", "certificate_name", "share_url", "fans", "is_focus",
      "supports", "news_nums")

  /**
   * One String? adapter serves all twelve fields. A JSON null becomes null, and a JSON number is
   * read as its text, because nextString accepts numbers.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "account_name")

  override fun fromJson(reader: JsonReader): XinHuNanHaoPersonalPageData {
    // Each local starts as null, so a key missing from the input leaves its property null instead
    // of failing.
    var account_name: String? = null
    var account_id: String? = null
    var avatar: String? = null
    var ip: String? = null
    var bgimage: String? = null
    var desc: String? = null
    var certificate_name: String? = null
    var share_url: String? = null
    var fans: String? = null
    var is_focus: String? = null
    var supports: String? = null
    var news_nums: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's position in options, for example "fans" gives 8, and returns
      // -1 for any other key. If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> account_name = stringAdapter.fromJson(reader)
        1 -> account_id = stringAdapter.fromJson(reader)
        2 -> avatar = stringAdapter.fromJson(reader)
        3 -> ip = stringAdapter.fromJson(reader)
        4 -> bgimage = stringAdapter.fromJson(reader)
        5 -> desc = stringAdapter.fromJson(reader)
        6 -> certificate_name = stringAdapter.fromJson(reader)
        7 -> share_url = stringAdapter.fromJson(reader)
        8 -> fans = stringAdapter.fromJson(reader)
        9 -> is_focus = stringAdapter.fromJson(reader)
        10 -> supports = stringAdapter.fromJson(reader)
        11 -> news_nums = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return XinHuNanHaoPersonalPageData(
        account_name = account_name,
        account_id = account_id,
        avatar = avatar,
        ip = ip,
        bgimage = bgimage,
        desc = desc,
        certificate_name = certificate_name,
        share_url = share_url,
        fans = fans,
        is_focus = is_focus,
        supports = supports,
        news_nums = news_nums
    )
  }

  override fun toJson(writer: JsonWriter, value_: XinHuNanHaoPersonalPageData?) {
    @Suppress("NAME_SHADOWING") val value_ = Objects.requireNonNull<XinHuNanHaoPersonalPageData>(value_,
        "value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    // Every key is written even when its value is null. Whether the null is emitted or dropped
    // depends on the writer's serializeNulls setting.
    writer.name("account_name")
    stringAdapter.toJson(writer, value_.account_name)
    writer.name("account_id")
    stringAdapter.toJson(writer, value_.account_id)
    writer.name("avatar")
    stringAdapter.toJson(writer, value_.avatar)
    writer.name("ip")
    stringAdapter.toJson(writer, value_.ip)
    writer.name("bgimage")
    stringAdapter.toJson(writer, value_.bgimage)
    writer.name("desc")
    stringAdapter.toJson(writer, value_.desc)
    writer.name("certificate_name")
    stringAdapter.toJson(writer, value_.certificate_name)
    writer.name("share_url")
    stringAdapter.toJson(writer, value_.share_url)
    writer.name("fans")
    stringAdapter.toJson(writer, value_.fans)
    writer.name("is_focus")
    stringAdapter.toJson(writer, value_.is_focus)
    writer.name("supports")
    stringAdapter.toJson(writer, value_.supports)
    writer.name("news_nums")
    stringAdapter.toJson(writer, value_.news_nums)
    writer.endObject()
  }

  /**
   * The capacity 49 is the exact length of the built text (21 + 27 + 1), so the builder never has
   * to grow.
   */
  override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(").append("XinHuNanHaoPersonalPageData").append(')')
  }
}
