/*
 * Reads and writes one page of news results. The three integer paging fields share one boxed
 * Integer adapter. The data array goes through a list adapter that Moshi builds for
 * List<XhnRmtNewsItem>, which hands each element to the item type's adapter. Keys may arrive in
 * any order, and missing ones stay null.
 */
package com.evnedor.wxhn.newslist.api.xhnrmt.beans

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@StabilityInferred(parameters = 0)
class CollectionVideoNewsJsonAdapter(moshi: Moshi) : JsonAdapter<CollectionVideoNews>() {
  private val options: JsonReader.Options = JsonReader.Options.of("total", "per_page", "last_page",
      "data")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "total")

  /**
   * Passing the element type through Types.newParameterizedType is what tells Moshi to decode each
   * array element as XhnRmtNewsItem.
   */
  private val listAdapter: JsonAdapter<List<XhnRmtNewsItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, XhnRmtNewsItem::class.java),
      emptySet(), "data")

  override fun fromJson(reader: JsonReader): CollectionVideoNews {
    var _reader_ = reader
    _reader_.beginObject()
    var total_: Int? = null
    var perPage_: Int? = null
    var lastPage_: Int? = null
    var data_: List<XhnRmtNewsItem>? = null
    while (_reader_.hasNext()) {
      when (_reader_.selectName(options)) {
        0 -> {
          // total, per_page and last_page all go through this one adapter; a duplicate key
          // overwrites the earlier value.
          total_ = intAdapter.fromJson(_reader_)
        }
        1 -> {
          perPage_ = intAdapter.fromJson(_reader_)
        }
        2 -> {
          lastPage_ = intAdapter.fromJson(_reader_)
        }
        3 -> {
          data_ = listAdapter.fromJson(_reader_)
        }
        -1 -> {
          // Unknown name, skip it.
          _reader_.skipName()
          _reader_.skipValue()
        }
      }
    }
    _reader_.endObject()
    return CollectionVideoNews(
      total = total_,
      per_page = perPage_,
      last_page = lastPage_,
      data = data_
    )
  }

  override fun toJson(writer: JsonWriter, value_: CollectionVideoNews?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.name("per_page")
    intAdapter.toJson(writer, value_.per_page)
    writer.name("last_page")
    intAdapter.toJson(writer, value_.last_page)
    writer.name("data")
    listAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * 41 equals the label's length: 21 for the prefix and opening parenthesis, 19 for the type name,
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("CollectionVideoNews").append(')') }
}
