/*
 * Converts NewsData to and from its JSON object, mapping five keys onto the constructor arguments.
 * Reading fills one local per key in whatever order the keys arrive, skips unknown keys, and
 * builds NewsData once the object closes, leaving absent keys null. Writing emits all five keys in
 * a fixed order.
 */
package cn.com.elrotor.mobile.xhnsearch.api.beans

import com.evnedor.wxhn.newslist.api.xhnrmt.beans.XhnRmtNewsItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NewsDataJsonAdapter(Moshi: Moshi) : JsonAdapter<NewsData>() {
    /**
     * The index in this list is what selectName returns, so it must stay in step with the cases 0
     * to 4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "list_version", "rtime", "total", "totalpages")

    private val dataAdapter: JsonAdapter<List<XhnRmtNewsItem>> = Moshi.adapter(Types.newParameterizedType(List::class.java, XhnRmtNewsItem::class.java), emptySet(), "data")

    /**
     * javaObjectType asks for the boxed Long, whose adapter can carry a JSON null into the
     * nullable field.
     */
    private val listVersionAdapter: JsonAdapter<Long> = Moshi.adapter(Long::class.javaObjectType, emptySet(), "listVersion")

    /**
     * Shared by rtime, total and totalpages, which all hold nullable Int values.
     */
    private val intAdapter: JsonAdapter<Int> = Moshi.adapter(Int::class.javaObjectType, emptySet(), "rtime")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "NewsData" + ")"
    }

    override fun fromJson(reader: JsonReader): NewsData {
        var dataadapter: List<XhnRmtNewsItem>? = null
        var listVersionadapter: Long? = null
        var rtimeadapter: Int? = null
        var totaladapter: Int? = null
        var totalpagesadapter: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> dataadapter = dataAdapter.fromJson(reader)
                1 -> listVersionadapter = listVersionAdapter.fromJson(reader)
                2 -> rtimeadapter = intAdapter.fromJson(reader)
                3 -> totaladapter = intAdapter.fromJson(reader)
                4 -> totalpagesadapter = intAdapter.fromJson(reader)
                -1 -> {
                    //不能识别值
                    reader.skipName()
                    // An unmatched name stays unread after selectName, so both the name and its
                    // value are skipped.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NewsData(
            dataadapter,
            listVersionadapter,
            rtimeadapter,
            totaladapter,
            totalpagesadapter
        )
    }

    override fun toJson(writer: JsonWriter, value: NewsData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.name("list_version")
        listVersionAdapter.toJson(writer, value.listVersion)
        writer.name("rtime")
        intAdapter.toJson(writer, value.rtime)
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.name("totalpages")
        intAdapter.toJson(writer, value.totalpages)
        writer.endObject()
    }
}
