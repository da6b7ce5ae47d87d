/*
 * Reads and writes Video as a JSON object through Moshi, mapping snake_case keys such as
 * "mini_url" and "video_ui_type" onto camelCase properties. fromJson collects each known key into
 * a local that starts at null, skips unknown keys and then builds the Video in one call. toJson
 * writes the six keys back in a fixed order.
 */
package com.evnedor.wxhn.newslist.api.xhnrmt.beans

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class VideoJsonAdapter(moshi: Moshi) : JsonAdapter<Video>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "cover",
        "data",
        "title",
        "mini_url",
        "vid",
        "video_ui_type"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "cover"
    )

    /**
     * Decodes "data" as a list whose elements go to whatever adapter Moshi resolves for VideoData;
     * a JSON null gives a null list, and an empty array gives an empty list.
     */
    private val videoDataListAdapter: JsonAdapter<List<VideoData>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, VideoData::class.java),
        emptySet(),
        "data"
    )

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "videoUiType"
    )

    override fun fromJson(reader: JsonReader): Video {
        var cover: String? = null
        var data: List<VideoData>? = null
        var title: String? = null
        var miniUrl: String? = null
        var vid: String? = null
        var videoUiType: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cover = stringAdapter.fromJson(reader)
                1 -> data = videoDataListAdapter.fromJson(reader)
                2 -> title = stringAdapter.fromJson(reader)
                3 -> miniUrl = stringAdapter.fromJson(reader)
                4 -> vid = stringAdapter.fromJson(reader)
                5 -> videoUiType = intAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Video(
            cover = cover,
            data = data,
            title = title,
            miniUrl = miniUrl,
            vid = vid,
            videoUiType = videoUiType
        )
    }

    override fun toJson(writer: JsonWriter, value_: Video?) {
        // Writing a null Video throws here; a caller that may hold null must use the nullSafe()
        // wrapper, which emits a JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cover")
        stringAdapter.toJson(writer, value_.cover)
        writer.name("data")
        videoDataListAdapter.toJson(writer, value_.data)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("mini_url")
        stringAdapter.toJson(writer, value_.miniUrl)
        writer.name("vid")
        stringAdapter.toJson(writer, value_.vid)
        writer.name("video_ui_type")
        intAdapter.toJson(writer, value_.videoUiType)
        writer.endObject()
    }

    override fun toString(): String {
        // 27 equals the length of "GeneratedJsonAdapter(Video)": 21 + 5 + 1.
        return buildString(27) {
            append("GeneratedJsonAdapter(").append("Video").append(')')
        }
    }
}
