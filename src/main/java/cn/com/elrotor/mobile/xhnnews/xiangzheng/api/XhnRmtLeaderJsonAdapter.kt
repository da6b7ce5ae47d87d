/*
 * Converts between JSON objects and XhnRmtLeader for Moshi. Reading walks the object once and
 * matches each key against a fixed name table. Each value then goes through one of three delegate
 * adapters. Writing emits the same eight names in a fixed order. The Int? and String? delegates
 * are each shared by several fields, so list, integer and string decoding are the only rules used
 * here.
 */
package cn.com.elrotor.mobile.xhnnews.xiangzheng.api

import com.evnedor.wxhn.newslist.api.xhnrmt.beans.XhnRmtNewsItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class XhnRmtLeaderJsonAdapter(
  moshi: Moshi
) : JsonAdapter<XhnRmtLeader>() {
  /**
   * The order here is the contract with fromJson. selectName returns the position in this list, so
   * index 3 means position. Reordering it without changing the when branches would assign values
   * to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("related", "leader_id",
      "leader_name", "position", "picture_url", "show_resume", "show_news", "keywords")

  private val relatedAdapter: JsonAdapter<List<XhnRmtNewsItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, XhnRmtNewsItem::class.java),
      emptySet(), "related")

  /**
   * Uses the boxed Int type so a JSON null decodes to null instead of failing. It is also reused
   * for show_resume and show_news.
   */
  private val leaderIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "leaderId")

  private val leaderNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "leaderName")

  /**
   * Keys that never appear leave their local at null, so a missing field and an explicit null
   * produce the same object. When a key appears twice, the last value read wins.
   */
  override fun fromJson(reader: JsonReader): XhnRmtLeader {
    var related: List<XhnRmtNewsItem>? = null
    var leaderId: Int? = null
    var leaderName: String? = null
    var position: String? = null
    var pictureUrl: String? = null
    var showResume: Int? = null
    var showNews: Int? = null
    var keywords: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> related = relatedAdapter.fromJson(reader)
        1 -> leaderId = leaderIdAdapter.fromJson(reader)

        2 -> leaderName = leaderNameAdapter.fromJson(reader)

        3 -> position = leaderNameAdapter.fromJson(reader)

        4 -> pictureUrl = leaderNameAdapter.fromJson(reader)

        5 -> showResume = leaderIdAdapter.fromJson(reader)

        6 -> showNews = leaderIdAdapter.fromJson(reader)

        7 -> keywords = leaderNameAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return XhnRmtLeader(
        related = related,
        leaderId = leaderId,
        leaderName = leaderName,
        position = position,
        pictureUrl = pictureUrl,
        showResume = showResume,
        showNews = showNews,
        keywords = keywords
    )
  }

  override fun toJson(writer: JsonWriter, value_: XhnRmtLeader?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("related")
    relatedAdapter.toJson(writer, value_.related)
    writer.name("leader_id")
    leaderIdAdapter.toJson(writer, value_.leaderId)
    writer.name("leader_name")
    leaderNameAdapter.toJson(writer, value_.leaderName)
    writer.name("position")
    leaderNameAdapter.toJson(writer, value_.position)
    writer.name("picture_url")
    leaderNameAdapter.toJson(writer, value_.pictureUrl)
    writer.name("show_resume")
    leaderIdAdapter.toJson(writer, value_.showResume)
    writer.name("show_news")
    leaderIdAdapter.toJson(writer, value_.showNews)
    writer.name("keywords")
    leaderNameAdapter.toJson(writer, value_.keywords)
    writer.endObject()
  }

  /**
   * The capacity of 34 is the exact length: 21 characters of prefix, 12 for the class name and one
   * closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("XhnRmtLeader").append(')')
  }
}
