/*
 * Reads and writes the JSON object behind FirstData, which has a "news" object and a "leader"
 * list, handing each value to an adapter taken from the Moshi instance passed in. Reading accepts
 * the keys in any order, skips unknown ones and builds FirstData when the object ends; writing
 * always emits both keys.
 */
package cn.com.elrotor.mobile.xhnsearch.api.beans

import com.evnedor.wxhn.newslist.api.xhnrmt.beans.XhnRmtNewsItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FirstDataJsonAdapter(moshi: Moshi) : JsonAdapter<FirstData>() {
    /**
     * The order of names sets the index selectName returns: 0 is news, 1 is leader.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("news", "leader")

    private val newsAdapter: JsonAdapter<NewsData> = moshi.adapter(NewsData::class.java, emptySet(), "news")

    private val leaderAdapter: JsonAdapter<List<XhnRmtNewsItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, XhnRmtNewsItem::class.java), emptySet(), "leader")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "FirstData" + ")"
    }

    override fun fromJson(reader: JsonReader): FirstData {
        var newsadapter: NewsData? = null
        var leaderadapter: List<XhnRmtNewsItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> newsadapter = newsAdapter.fromJson(reader)
                1 -> leaderadapter = leaderAdapter.fromJson(reader)
                -1 -> {
                    //不能识别值
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key missing from the JSON leaves its value null; a repeated key keeps the last value
        // read.
        return FirstData(
                newsadapter,
                leaderadapter
        )
    }

    override fun toJson(writer: JsonWriter, value: FirstData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("news")
        newsAdapter.toJson(writer, value.news)
        writer.name("leader")
        leaderAdapter.toJson(writer, value.leader)
        writer.endObject()
    }
}
