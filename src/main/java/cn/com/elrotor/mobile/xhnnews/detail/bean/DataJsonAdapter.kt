/*
 * Converts the news-detail Data object to and from JSON with Moshi, field by field and without
 * reflection. One options table maps each of 41 JSON keys to an index. fromJson reads the keys in
 * any order into local variables and builds Data once the object closes, while toJson writes the
 * same keys back in table order. Typed adapters are fetched once from the Moshi instance at
 * construction and reused for every value of their type.
 */
package cn.com.elrotor.mobile.xhnnews.detail.bean

import com.evnedor.wxhn.newslist.api.xhnrmt.beans.Video
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DataJsonAdapter(
	moshi: Moshi
) : JsonAdapter<Data>() {
	/**
	 * Index order here must match the branches in fromJson: position 0 is author, 30 is ad and 40
	 * is video, so inserting or reordering a name shifts every later index, and each of those
	 * branches must move with it.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("author", 
			"can_comment", 
			"can_support", 
			"class_id", 
			"class_name", 
			"comment_number", 
			"content_base64", 
			"content_images", 
			"description", 
			"editor", 
			"file", 
			"h5_content", 
			"css_type", 
			"is_collect", 
			"news_type", 
			"picture_url", 
			"publish_time", 
			"pv", 
			"share_desc", 
			"share_img", 
			"source", 
			"support_number", 
			"tid", 
			"title", 
			"url", 
			"version", 
			"wx_content_base64",	 
			"icon_like",
			"icon_liked",
			"huati",
			"ad",
			"editor_text",
			"tuji",
			"read_number",
			"read_string",
			"is_goushou",
			"channel_id",
			"channel_name",
			"content_audio",
			"content_video",
			"video")

  /**
   * Fetched once and reused for every string field, not only author; a JSON null reads back as
   * null.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "author")

	  /**
	   * The boxed Integer type lets a JSON null become null instead of failing; shared by every
	   * Int field, for example can_comment, comment_number and is_goushou.
	   */
	  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "canComment")

	  /**
	   * Untyped list: Moshi turns each element into plain maps, lists, strings, booleans or Double
	   * numbers, so content_images, file, huati, content_audio and content_video come back without
	   * domain types and must be cast by callers.
	   */
	  private val anyListAdapter: JsonAdapter<List<Any?>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(), "contentImages")

	  /**
	   * Boxed Long used only for publish_time, so a timestamp beyond Int range still fits and a
	   * JSON null becomes null.
	   */
	  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "publishTime")

	  /**
	   * Decodes the ad array through the adapter Moshi supplies for Ad; the result is stored in
	   * Data.adList.
	   */
	  private val adListAdapter: JsonAdapter<List<Ad>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Ad::class.java), emptySet(), "adList")

	  /**
	   * Decodes the tuji array into TujiForRmt elements using the adapter Moshi supplies for that
	   * class.
	   */
	  private val tujiListAdapter: JsonAdapter<List<TujiForRmt>?> = moshi.adapter(Types.newParameterizedType(List::class.java, TujiForRmt::class.java), emptySet(), "tuji")

	  /**
	   * Reads the single nested video object as a Video from the news list beans package.
	   */
	  private val videoAdapter: JsonAdapter<Video?> = moshi.adapter(Video::class.java, emptySet(), "video")


  /**
   * Every field starts null and stays null when its key is missing, and a repeated key overwrites
   * the earlier value. Example: {"ad":[{"id":"1"}],"extra":0} gives adList with one Ad whose
   * picture and url are null, every other Data field null, and extra skipped.
   */
  override fun fromJson(reader: JsonReader): Data {
  	var author: String? = null
  	var canComment: Int? = null
  	var canSupport: Int? = null
  	var classId: String? = null
  	var className: String? = null
  	var commentNumber: Int? = null
  	var contentBase64: String? = null
  	var contentImages: List<Any?>? = null
  	var description: String? = null
  	var editor: String? = null
  	var file: List<Any?>? = null
  	var h5Content: String? = null
  	var cssType: Int? = null
  	var isCollect: Int? = null
  	var newsType: Int? = null
  	var pictureUrl: String? = null
  	var publishTime: Long? = null
  	var pv: String? = null
  	var shareDesc: String? = null
  	var shareImg: String? = null
  	var source: String? = null
  	var supportNumber: Int? = null
  	var tid: String? = null
  	var title: String? = null
  	var url: String? = null
  	var version: String? = null
  	var wxContentBase64: String? = null
  	var icon_like: String? = null
  	var icon_liked: String? = null
  	var huati: List<Any?>? = null
  	var ad: List<Ad>? = null
  	var editor_text: String? = null
  	var tuji: List<TujiForRmt>? = null
  	var readNumber: Int? = null
  	var readString: String? = null
  	var isGoushou: Int? = null
  	var channelId: String? = null
  	var channelName: String? = null
  	var contentAudio: List<Any?>? = null
  	var contentVideo: List<Any?>? = null
  	var video: Video? = null

  

    // beginObject throws if the payload is not a JSON object, such as a bare array or string, so
    // callers get an exception rather than an empty Data.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 without consuming the name when the
      // key is unknown.
      when (reader.selectName(options)) {
        0 -> author = stringAdapter.fromJson(reader)

        1 -> canComment = intAdapter.fromJson(reader)

        2 -> canSupport = intAdapter.fromJson(reader)

        3 -> classId = stringAdapter.fromJson(reader)

        4 -> className = stringAdapter.fromJson(reader)

        5 -> commentNumber = intAdapter.fromJson(reader)

        6 -> contentBase64 = stringAdapter.fromJson(reader)

        7 -> contentImages = anyListAdapter.fromJson(reader)

        8 -> description = stringAdapter.fromJson(reader)

        9 -> editor = stringAdapter.fromJson(reader)

        10 -> file = anyListAdapter.fromJson(reader)

        11 -> h5Content = stringAdapter.fromJson(reader)

        12 -> cssType = intAdapter.fromJson(reader)

        13 -> isCollect = intAdapter.fromJson(reader)

        14 -> newsType = intAdapter.fromJson(reader)

        15 -> pictureUrl = stringAdapter.fromJson(reader)

        16 -> publishTime = longAdapter.fromJson(reader)

        17 -> pv = stringAdapter.fromJson(reader)

        18 -> shareDesc = stringAdapter.fromJson(reader)

        19 -> shareImg = stringAdapter.fromJson(reader)

        20 -> source = stringAdapter.fromJson(reader)

        21 -> supportNumber = intAdapter.fromJson(reader)

        22 -> tid = stringAdapter.fromJson(reader)

        23 -> title = stringAdapter.fromJson(reader)

        24 -> url = stringAdapter.fromJson(reader)

        25 -> version = stringAdapter.fromJson(reader)

        26 -> wxContentBase64 = stringAdapter.fromJson(reader)

			  // From here several locals are renamed when Data is built: icon_like becomes
			  // iconLike, icon_liked becomes iconLiked, editor_text becomes editText and ad
			  // becomes adList.
			  27 -> icon_like = stringAdapter.fromJson(reader)

			  28 -> icon_liked = stringAdapter.fromJson(reader)

			  29 -> huati = anyListAdapter.fromJson(reader)

			  30 -> ad = adListAdapter.fromJson(reader)

			  31 -> editor_text = stringAdapter.fromJson(reader)

			  32 -> tuji = tujiListAdapter.fromJson(reader)

			  33 -> readNumber = intAdapter.fromJson(reader)

			  34 -> readString = stringAdapter.fromJson(reader)

			  35 -> isGoushou = intAdapter.fromJson(reader)

			  36 -> channelId = stringAdapter.fromJson(reader)

			  37 -> channelName = stringAdapter.fromJson(reader)

			  38 -> contentAudio = anyListAdapter.fromJson(reader)

			  39 -> contentVideo = anyListAdapter.fromJson(reader)

			  40 -> video = videoAdapter.fromJson(reader)

			  -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        // Skipping the value as well leaves the reader at the next name; without it the loop would
        // try to read that value as a name and fail.
        reader.skipValue()
      }
      }
    }
    // Consumes the closing brace so that an enclosing adapter can keep reading after this object.
    reader.endObject()
    // Built only after the whole object has been read, because keys may arrive in any order; named
    // arguments tie each local to its Data parameter.
    return Data(
			author = author,
			canComment = canComment,
			canSupport = canSupport,
			classId = classId,
			className = className,
			commentNumber = commentNumber,
			contentBase64 = contentBase64,
			contentImages = contentImages,
			description = description,
			editor = editor,
			file = file,
			h5Content = h5Content,
			cssType = cssType,
			isCollect = isCollect,
			newsType = newsType,
			pictureUrl = pictureUrl,
			publishTime = publishTime,
			pv = pv,
			shareDesc = shareDesc,
			shareImg = shareImg,
			source = source,
			supportNumber = supportNumber,
			tid = tid,
			title = title,
			url = url,
			version = version,
			wxContentBase64 = wxContentBase64,
			iconLike = icon_like,
			iconLiked = icon_liked,
			huati = huati,
			adList = ad,
			editText = editor_text,
			tuji = tuji,
			readNumber = readNumber,
			readString = readString,
			isGoushou = isGoushou,
			channelId = channelId,
			channelName = channelName,
			contentAudio = contentAudio,
			contentVideo = contentVideo,
			video = video
    )

  }

  /**
   * Writes all 41 keys in options order under their JSON names, so fromJson can read the output
   * back. Null fields go to the writer as JSON nulls, so whether they appear in the output depends
   * on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: Data?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("author")
    stringAdapter.toJson(writer, value.author)
    writer.name("can_comment")
    intAdapter.toJson(writer, value.canComment)
    writer.name("can_support")
    intAdapter.toJson(writer, value.canSupport)
    writer.name("class_id")
    stringAdapter.toJson(writer, value.classId)
    writer.name("class_name")
    stringAdapter.toJson(writer, value.className)
    writer.name("comment_number")
    intAdapter.toJson(writer, value.commentNumber)
    writer.name("content_base64")
    stringAdapter.toJson(writer, value.contentBase64)
    writer.name("content_images")
    anyListAdapter.toJson(writer, value.contentImages)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("editor")
    stringAdapter.toJson(writer, value.editor)
    writer.name("file")
    anyListAdapter.toJson(writer, value.file)
    writer.name("h5_content")
    stringAdapter.toJson(writer, value.h5Content)
    writer.name("css_type")
    intAdapter.toJson(writer, value.cssType)
    writer.name("is_collect")
    intAdapter.toJson(writer, value.isCollect)
    writer.name("news_type")
    intAdapter.toJson(writer, value.newsType)
    writer.name("picture_url")
    stringAdapter.toJson(writer, value.pictureUrl)
    writer.name("publish_time")
    longAdapter.toJson(writer, value.publishTime)
    writer.name("pv")
    stringAdapter.toJson(writer, value.pv)
    writer.name("share_desc")
    stringAdapter.toJson(writer, value.shareDesc)
    writer.name("share_img")
    stringAdapter.toJson(writer, value.shareImg)
    writer.name("source")
    stringAdapter.toJson(writer, value.source)
    writer.name("support_number")
    intAdapter.toJson(writer, value.supportNumber)
    writer.name("tid")
    stringAdapter.toJson(writer, value.tid)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("version")
    stringAdapter.toJson(writer, value.version)
    writer.name("wx_content_base64")
    stringAdapter.toJson(writer, value.wxContentBase64)
		// The renamed properties are written back under their JSON names: iconLike as icon_like,
		// adList as ad and editText as editor_text.
		writer.name("icon_like")
		stringAdapter.toJson(writer, value.iconLike)
		writer.name("icon_liked")
		stringAdapter.toJson(writer, value.iconLiked)
		writer.name("huati")
		anyListAdapter.toJson(writer, value.huati)
		writer.name("ad")
		adListAdapter.toJson(writer, value.adList)
		writer.name("editor_text")
		stringAdapter.toJson(writer, value.editText)
		writer.name("tuji")
		tujiListAdapter.toJson(writer, value.tuji)
		writer.name("read_number")
		intAdapter.toJson(writer, value.readNumber)
		writer.name("read_string")
		stringAdapter.toJson(writer, value.readString)
		writer.name("is_goushou")
		intAdapter.toJson(writer, value.isGoushou)
		writer.name("channel_id")
		stringAdapter.toJson(writer, value.channelId)
		writer.name("channel_name")
		stringAdapter.toJson(writer, value.channelName)
		writer.name("content_audio")
		anyListAdapter.toJson(writer, value.contentAudio)
		writer.name("content_video")
		anyListAdapter.toJson(writer, value.contentVideo)
		writer.name("video")
		videoAdapter.toJson(writer, value.video)
	  writer.endObject()
  }

  /**
   * A capacity of 4 + 22 fits the output exactly: "Data" has 4 characters and
   * "GeneratedJsonAdapter(" plus ")" has 22, giving the 26-character "GeneratedJsonAdapter(Data)".
   */
  override fun toString(): String {
    return buildString(4 + 22) {
      append("GeneratedJsonAdapter(").append("Data").append(')')
    }
  }

}
