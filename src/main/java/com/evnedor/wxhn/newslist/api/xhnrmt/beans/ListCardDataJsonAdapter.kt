/*
 * Converts ListCardData to and from a JSON object with fourteen keys, using five child adapters
 * taken from the Moshi instance once at construction and reused on every call. fromJson starts
 * every field as null, matches each incoming key against a prebuilt options table and decodes its
 * value with the adapter for that field's type, so key order is free and absent keys stay null.
 * toJson writes all fourteen keys in the order of the options table. Several fields share an
 * adapter because Moshi selects adapters by type, not by field.
 */
package com.evnedor.wxhn.newslist.api.xhnrmt.beans

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@StabilityInferred(parameters = 0)
public class ListCardDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ListCardData>() {
  /**
   * Positions here are the numbers matched in fromJson's when, so inserting or reordering a key
   * without renumbering the branches sends values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "class_id", "data_type",
      "hotnews_icon", "isLoadMore", "module_id", "more_url", "show_class", "show_num", "title_icon",
      "ui_type", "group_id", "scheme", "class_type")

  private val dataAdapter: JsonAdapter<List<XhnRmtNewsItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, XhnRmtNewsItem::class.java), emptySet(), "data")

  /**
   * Elements are untyped, so Moshi's object adapter decides their types; a JSON number such as 3
   * comes back as the Double 3.0.
   */
  private val classIdAdapter: JsonAdapter<List<Any>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(), "classId")

  /**
   * The boxed Integer class lets null fit, and this one adapter serves data_type, show_class and
   * show_num.
   */
  private val dataTypeAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "dataType")

  /**
   * Named after hotnewsIcon but used for all eight String fields.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "hotnewsIcon")

  private val groupIdAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "groupId")

  public override fun fromJson(reader: JsonReader): ListCardData {
    var data: List<XhnRmtNewsItem>? = null
    var classId: List<Any>? = null
    var dataType: Int? = null
    var hotnewsIcon: String? = null
    var isLoadMore: String? = null
    var moduleId: String? = null
    var moreUrl: String? = null
    var showClass: Int? = null
    var showNum: Int? = null
    var titleIcon: String? = null
    var uiType: String? = null
    var groupId: List<String>? = null
    var scheme: String? = null
    var classType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested object or array, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
        0 -> data = dataAdapter.fromJson(reader)
        1 -> classId = classIdAdapter.fromJson(reader)
        2 -> dataType = dataTypeAdapter.fromJson(reader)
        3 -> hotnewsIcon = stringAdapter.fromJson(reader)
        4 -> isLoadMore = stringAdapter.fromJson(reader)
        5 -> moduleId = stringAdapter.fromJson(reader)
        6 -> moreUrl = stringAdapter.fromJson(reader)
        7 -> showClass = dataTypeAdapter.fromJson(reader)
        8 -> showNum = dataTypeAdapter.fromJson(reader)
        9 -> titleIcon = stringAdapter.fromJson(reader)
        10 -> uiType = stringAdapter.fromJson(reader)
        11 -> groupId = groupIdAdapter.fromJson(reader)
        12 -> scheme = stringAdapter.fromJson(reader)
        13 -> classType = stringAdapter.fromJson(reader)
      }
    }
    // A repeated key leaves its last decoded value, since each branch simply reassigns.
    reader.endObject()
    return ListCardData(
        data = data,
        classId = classId,
        dataType = dataType,
        hotnewsIcon = hotnewsIcon,
        isLoadMore = isLoadMore,
        moduleId = moduleId,
        moreUrl = moreUrl,
        showClass = showClass,
        showNum = showNum,
        titleIcon = titleIcon,
        uiType = uiType,
        groupId = groupId,
        scheme = scheme,
        classType = classType,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ListCardData?) {
    // Null can't be written directly; callers that need it wrap this adapter with nullSafe, which
    // handles null before reaching here.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null fields still go through their adapters; whether the key then appears as JSON null or is
    // dropped follows the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("class_id")
    classIdAdapter.toJson(writer, value_.classId)
    writer.name("data_type")
    dataTypeAdapter.toJson(writer, value_.dataType)
    writer.name("hotnews_icon")
    stringAdapter.toJson(writer, value_.hotnewsIcon)
    writer.name("isLoadMore")
    stringAdapter.toJson(writer, value_.isLoadMore)
    writer.name("module_id")
    stringAdapter.toJson(writer, value_.moduleId)
    writer.name("more_url")
    stringAdapter.toJson(writer, value_.moreUrl)
    writer.name("show_class")
    dataTypeAdapter.toJson(writer, value_.showClass)
    writer.name("show_num")
    dataTypeAdapter.toJson(writer, value_.showNum)
    writer.name("title_icon")
    stringAdapter.toJson(writer, value_.titleIcon)
    writer.name("ui_type")
    stringAdapter.toJson(writer, value_.uiType)
    writer.name("group_id")
    groupIdAdapter.toJson(writer, value_.groupId)
    writer.name("scheme")
    stringAdapter.toJson(writer, value_.scheme)
    writer.name("class_type")
    stringAdapter.toJson(writer, value_.classType)
    writer.endObject()
  }

  /**
   * Capacity 34 is the exact length of the result: 21 characters for the prefix, 12 for
   * ListCardData and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ListCardData").append(')') }

  public companion object {
    public const val stability: Int = 8
  }
}
