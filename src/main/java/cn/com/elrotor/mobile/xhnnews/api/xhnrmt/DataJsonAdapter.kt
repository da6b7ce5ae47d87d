/*
 * Converts the Data bean to and from a JSON object with Moshi, using a fixed list of key names
 * that ties each JSON key to one Data property. fromJson reads keys in any order into local
 * variables, skips keys it does not know, and builds Data through its constructor only at the end.
 * toJson writes all eight keys in a fixed order. Every property is nullable, so a missing key and
 * an explicit JSON null both end up as null.
 */
package cn.com.elrotor.mobile.xhnnews.api.xhnrmt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DataJsonAdapter(moshi: Moshi) : JsonAdapter<Data>() {
    /**
     * Key order here is the contract with fromJson: selectName returns the position in this list,
     * so 0 is absContent and 7 is topic_id, and reordering it without changing the when branches
     * sends values into the wrong properties. Matching is exact, so content is read only under
     * "Content" and the id only under "ID".
     */
    private val options: JsonReader.Options = JsonReader.Options.of( "absContent", "Content", "ID", "pic", "title", "show_resume", "class_status", "topic_id")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "absContent")
    /**
     * Requested for the boxed Integer class, so a JSON null under ID reads as a null iD instead of
     * failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "iD")

    override fun toJson(writer: JsonWriter, value_: Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Whether null properties appear in the output is decided by the writer's serializeNulls
        // setting, not by this method.
        writer.beginObject()
        writer.name("absContent")
        stringAdapter.toJson(writer, value_.absContent)
        writer.name("Content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("ID")
        nullableIntAdapter.toJson(writer, value_.iD)
        writer.name("pic")
        stringAdapter.toJson(writer, value_.pic)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("show_resume")
        stringAdapter.toJson(writer, value_.showResume)
        writer.name("class_status")
        stringAdapter.toJson(writer, value_.classStatus)
        writer.name("topic_id")
        stringAdapter.toJson(writer, value_.topicId)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Data {
        reader.beginObject()
        var absContent: String? = null
        var content: String? = null
        var iD: Int? = null
        var pic: String? = null
        var title: String? = null
        var showResume: String? = null
        var classStatus: String? = null
        var topicId: String? = null
        while (reader.hasNext()) {
            // A key that appears twice is read twice and the last value wins; -1 means the key
            // matched nothing in options, so both its name and its whole value are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> absContent = stringAdapter.fromJson(reader)
                1 -> content = stringAdapter.fromJson(reader)
                2 -> iD = nullableIntAdapter.fromJson(reader)
                3 -> pic = stringAdapter.fromJson(reader)
                4 -> title = stringAdapter.fromJson(reader)
                5 -> showResume = stringAdapter.fromJson(reader)
                6 -> classStatus = stringAdapter.fromJson(reader)
                7 -> topicId = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Data(
            absContent = absContent,
            content = content,
            iD = iD,
            pic = pic,
            title = title,
            showResume = showResume,
            classStatus = classStatus,
            topicId = topicId
        )

    }


    override fun toString(): String {
        // Capacity 26 is exactly the length of the result: 21 for "GeneratedJsonAdapter(", 4 for
        // Data and 1 for the closing parenthesis.
        return StringBuilder(26).apply {
            append("GeneratedJsonAdapter(")
            append("Data")
            append(')')
        }.toString()

    }
}
