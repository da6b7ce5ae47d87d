/*
 * Reads and writes Data with Moshi. fromJson walks one JSON object and matches each name against a
 * single-entry options table. It hands the data array to a list adapter that the Moshi instance
 * builds. toJson writes that one key back.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao.beans

import com.evnedor.wxhn.newslist.api.xhnrmt.beans.XinHuNanHaoRecommendItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DataJsonAdapter(moshi: Moshi) : JsonAdapter<Data>() {
  /**
   * selectName returns 0 for "data" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val listAdapter: JsonAdapter<List<XinHuNanHaoRecommendItem>> =
      moshi.adapter<List<XinHuNanHaoRecommendItem>>(Types.newParameterizedType(List::class.java,
      XinHuNanHaoRecommendItem::class.java), emptySet(), "data")

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Data").append(')')    
  }

  override fun fromJson(reader: JsonReader): Data {
      reader.beginObject()
      var data_: List<XinHuNanHaoRecommendItem>? = null
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              // A repeated data key overwrites the earlier list, so the last one wins.
              0 -> data_ = listAdapter.fromJson(reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // If data never appears, the field stays null; for example, {} gives Data(data = null).
      return Data(
          data = data_
      )
  }

  /**
   * A null Data is rejected with NullPointerException; callers needing null output must use
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: Data?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      // The data name is written every time; a null list is handed to the list adapter as it is.
      writer.name("data")
      listAdapter.toJson(writer, value_.data)
      writer.endObject()
  }
}
