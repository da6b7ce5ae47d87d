/*
 * Converts the outer object that pairs an is_collection flag with a collection record and a news
 * page. Each nested value goes to the adapter Moshi resolved for its type in the constructor.
 * Reading fills three nullable locals in any key order and builds the object after the closing
 * brace; writing emits the three keys in options order.
 */
package com.evnedor.wxhn.newslist.api.xhnrmt.beans

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@StabilityInferred(parameters = 0)
class CollectionVideoJsonAdapter(moshi: Moshi) : JsonAdapter<CollectionVideo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("is_collection", "collection",
      "news")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "is_collection")

  private val collectionVideoDataAdapter: JsonAdapter<CollectionVideoData?> =
      moshi.adapter(CollectionVideoData::class.java, emptySet(), "collection")

  private val collectionVideoNewsAdapter: JsonAdapter<CollectionVideoNews?> =
      moshi.adapter(CollectionVideoNews::class.java, emptySet(), "news")

  override fun fromJson(reader: JsonReader): CollectionVideo {
    var _reader_ = reader
    _reader_.beginObject()
    var isCollection_: Boolean? = null
    var collection_: CollectionVideoData? = null
    var news_: CollectionVideoNews? = null
    // The sub-adapters parse nested values recursively, and each must leave the reader just past
    // its value so this loop can continue. Unknown keys are skipped whole, along with their
    // values.
    while (_reader_.hasNext()) {
      when (_reader_.selectName(options)) {
        0 -> {
          isCollection_ = booleanAdapter.fromJson(_reader_)
        }
        1 -> {
          collection_ = collectionVideoDataAdapter.fromJson(_reader_)
        }
        2 -> {
          news_ = collectionVideoNewsAdapter.fromJson(_reader_)
        }
        -1 -> {
          // Unknown name, skip it.
          _reader_.skipName()
          _reader_.skipValue()
        }
      }
    }
    _reader_.endObject()
    return CollectionVideo(
      isCollection = isCollection_,
      collection = collection_,
      news = news_
    )
  }

  override fun toJson(writer: JsonWriter, value_: CollectionVideo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_collection")
    booleanAdapter.toJson(writer, value_.isCollection)
    writer.name("collection")
    collectionVideoDataAdapter.toJson(writer, value_.collection)
    writer.name("news")
    collectionVideoNewsAdapter.toJson(writer, value_.news)
    writer.endObject()
  }

  /**
   * 37 is the label's exact length: 21 for the prefix and opening parenthesis, 15 for the type
   * name, 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("CollectionVideo").append(')') }
}
