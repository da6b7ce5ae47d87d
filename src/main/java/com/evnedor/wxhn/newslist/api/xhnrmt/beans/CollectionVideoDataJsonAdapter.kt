/*
 * Turns one JSON object into a CollectionVideoData and back, mapping 32 JSON keys onto properties
 * that are all nullable. Reading walks the object key by key: the options table turns each name
 * into an index, the when picks the local variable for that index, and the object is built only
 * after the closing brace, so a key absent from the input leaves its property null. Writing sends
 * the same keys, in the same order, through the two shared value adapters. Both directions depend
 * on the Moshi instance passed to the constructor to resolve those value adapters.
 */
package com.evnedor.wxhn.newslist.api.xhnrmt.beans

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@StabilityInferred(parameters = 0)
class CollectionVideoDataJsonAdapter(moshi: Moshi) : JsonAdapter<CollectionVideoData>() {
  /**
   * Each name's position in this list is the index selectName returns, and the when in fromJson
   * depends on it: "PicUrl" sits at 3 and lands in picUrl_. Inserting or removing a name shifts
   * every later index, so the branches must be renumbered to match. Matching is exact and
   * case-sensitive, so a key spelled "picUrl" is not found and is skipped as unknown.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "description",
      "PicUrl", "IP", "PV", "IsChecked", "EditorID", "Editor", "orders", "pubtime", "addtime",
      "show_type", "org_id", "newsid", "module", "Arttype", "is_leader", "leader_id", "leader_name",
      "leader_level", "is_custom", "custom_style", "lanmustyle", "cate_dispaly", "listtype",
      "listshoworder", "editor_dept_id", "upvote", "url", "share_desc", "share_img")

  /**
   * This one instance reads and writes all 14 string-valued keys; the "id" argument does not tie
   * it to that key.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * This one boxed Integer adapter serves all 18 integer-valued keys, matching the nullable Int?
   * it is declared as.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "IP")

  /**
   * The reader must be positioned at an opening brace or beginObject throws, and any reader
   * exception propagates because nothing here catches it. Each property starts as null and is
   * overwritten only when its key appears.
   */
  override fun fromJson(reader: JsonReader): CollectionVideoData {
    var _reader_ = reader
    _reader_.beginObject()
    var id_: String? = null
    var title_: String? = null
    var description_: String? = null
    var picUrl_: String? = null
    var IP_: Int? = null
    var PV_: Int? = null
    var isChecked_: Int? = null
    var editorID_: Int? = null
    var editor_: String? = null
    var orders_: Int? = null
    var pubtime_: String? = null
    var addtime_: String? = null
    var showType_: Int? = null
    var orgId_: Int? = null
    var newsid_: String? = null
    var module_: String? = null
    var arttype_: Int? = null
    var isLeader_: Int? = null
    var leaderId_: Int? = null
    var leaderName_: String? = null
    var leaderLevel_: Int? = null
    var isCustom_: Int? = null
    var customStyle_: String? = null
    var lanmustyle_: Int? = null
    var cateDispaly_: Int? = null
    var listtype_: Int? = null
    var listshoworder_: Int? = null
    var editorDeptId_: Int? = null
    var upvote_: Int? = null
    var url_: String? = null
    var shareDesc_: String? = null
    var shareImg_: String? = null
    // selectName consumes a known name and returns its index in options. A repeated key simply
    // overwrites the earlier value, so for {"title":"a","title":"b"} the result holds "b".
    while (_reader_.hasNext()) {
      when (_reader_.selectName(options)) {
        0 -> {
          id_ = stringAdapter.fromJson(_reader_)
        }
        1 -> {
          title_ = stringAdapter.fromJson(_reader_)
        }
        2 -> {
          description_ = stringAdapter.fromJson(_reader_)
        }
        3 -> {
          picUrl_ = stringAdapter.fromJson(_reader_)
        }
        4 -> {
          IP_ = intAdapter.fromJson(_reader_)
        }
        5 -> {
          PV_ = intAdapter.fromJson(_reader_)
        }
        6 -> {
          isChecked_ = intAdapter.fromJson(_reader_)
        }
        7 -> {
          editorID_ = intAdapter.fromJson(_reader_)
        }
        8 -> {
          editor_ = stringAdapter.fromJson(_reader_)
        }
        9 -> {
          orders_ = intAdapter.fromJson(_reader_)
        }
        10 -> {
          pubtime_ = stringAdapter.fromJson(_reader_)
        }
        11 -> {
          addtime_ = stringAdapter.fromJson(_reader_)
        }
        12 -> {
          showType_ = intAdapter.fromJson(_reader_)
        }
        13 -> {
          orgId_ = intAdapter.fromJson(_reader_)
        }
        14 -> {
          newsid_ = stringAdapter.fromJson(_reader_)
        }
        15 -> {
          module_ = stringAdapter.fromJson(_reader_)
        }
        16 -> {
          arttype_ = intAdapter.fromJson(_reader_)
        }
        17 -> {
          isLeader_ = intAdapter.fromJson(_reader_)
        }
        18 -> {
          leaderId_ = intAdapter.fromJson(_reader_)
        }
        19 -> {
          leaderName_ = stringAdapter.fromJson(_reader_)
        }
        20 -> {
          leaderLevel_ = intAdapter.fromJson(_reader_)
        }
        21 -> {
          isCustom_ = intAdapter.fromJson(_reader_)
        }
        22 -> {
          customStyle_ = stringAdapter.fromJson(_reader_)
        }
        23 -> {
          lanmustyle_ = intAdapter.fromJson(_reader_)
        }
        24 -> {
          cateDispaly_ = intAdapter.fromJson(_reader_)
        }
        25 -> {
          listtype_ = intAdapter.fromJson(_reader_)
        }
        26 -> {
          listshoworder_ = intAdapter.fromJson(_reader_)
        }
        27 -> {
          editorDeptId_ = intAdapter.fromJson(_reader_)
        }
        28 -> {
          upvote_ = intAdapter.fromJson(_reader_)
        }
        29 -> {
          url_ = stringAdapter.fromJson(_reader_)
        }
        30 -> {
          shareDesc_ = stringAdapter.fromJson(_reader_)
        }
        31 -> {
          shareImg_ = stringAdapter.fromJson(_reader_)
        }
        -1 -> {
          // Unknown name, skip it.
          _reader_.skipName()
          // skipName is needed because selectName returns -1 without consuming the unmatched name.
          // skipValue then discards that name's value whole, including nested objects or arrays,
          // so extra fields in the input do not stop parsing.
          _reader_.skipValue()
        }
      }
    }
    // Consumes the closing brace so that an enclosing reader, such as the one parsing
    // CollectionVideo, resumes at the next token.
    _reader_.endObject()
    // The object is built only after the whole input object is read, because keys may arrive in
    // any order. No property is required, so an empty object {} yields an instance with every
    // field null.
    return CollectionVideoData(
      id = id_,
      title = title_,
      description = description_,
      picUrl = picUrl_,
      IP = IP_,
      PV = PV_,
      isChecked = isChecked_,
      editorID = editorID_,
      editor = editor_,
      orders = orders_,
      pubtime = pubtime_,
      addtime = addtime_,
      showType = showType_,
      orgId = orgId_,
      newsid = newsid_,
      module = module_,
      arttype = arttype_,
      isLeader = isLeader_,
      leaderId = leaderId_,
      leaderName = leaderName_,
      leaderLevel = leaderLevel_,
      isCustom = isCustom_,
      customStyle = customStyle_,
      lanmustyle = lanmustyle_,
      cateDispaly = cateDispaly_,
      listtype = listtype_,
      listshoworder = listshoworder_,
      editorDeptId = editorDeptId_,
      upvote = upvote_,
      url = url_,
      shareDesc = shareDesc_,
      shareImg = shareImg_
    )
  }

  /**
   * Writes every property in the same order as the options table, so reading the output back gives
   * equal values.
   */
  override fun toJson(writer: JsonWriter, value_: CollectionVideoData?) {
    // A null top-level value is refused here; a nullable slot needs this adapter wrapped with
    // nullSafe(), as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("PicUrl")
    stringAdapter.toJson(writer, value_.picUrl)
    writer.name("IP")
    intAdapter.toJson(writer, value_.IP)
    writer.name("PV")
    intAdapter.toJson(writer, value_.PV)
    writer.name("IsChecked")
    intAdapter.toJson(writer, value_.isChecked)
    writer.name("EditorID")
    intAdapter.toJson(writer, value_.editorID)
    writer.name("Editor")
    stringAdapter.toJson(writer, value_.editor)
    writer.name("orders")
    intAdapter.toJson(writer, value_.orders)
    writer.name("pubtime")
    stringAdapter.toJson(writer, value_.pubtime)
    writer.name("addtime")
    stringAdapter.toJson(writer, value_.addtime)
    writer.name("show_type")
    intAdapter.toJson(writer, value_.showType)
    writer.name("org_id")
    intAdapter.toJson(writer, value_.orgId)
    writer.name("newsid")
    stringAdapter.toJson(writer, value_.newsid)
    writer.name("module")
    stringAdapter.toJson(writer, value_.module)
    writer.name("Arttype")
    intAdapter.toJson(writer, value_.arttype)
    writer.name("is_leader")
    intAdapter.toJson(writer, value_.isLeader)
    writer.name("leader_id")
    intAdapter.toJson(writer, value_.leaderId)
    writer.name("leader_name")
    stringAdapter.toJson(writer, value_.leaderName)
    writer.name("leader_level")
    intAdapter.toJson(writer, value_.leaderLevel)
    writer.name("is_custom")
    intAdapter.toJson(writer, value_.isCustom)
    writer.name("custom_style")
    stringAdapter.toJson(writer, value_.customStyle)
    writer.name("lanmustyle")
    intAdapter.toJson(writer, value_.lanmustyle)
    writer.name("cate_dispaly")
    intAdapter.toJson(writer, value_.cateDispaly)
    writer.name("listtype")
    intAdapter.toJson(writer, value_.listtype)
    writer.name("listshoworder")
    intAdapter.toJson(writer, value_.listshoworder)
    writer.name("editor_dept_id")
    intAdapter.toJson(writer, value_.editorDeptId)
    writer.name("upvote")
    intAdapter.toJson(writer, value_.upvote)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("share_desc")
    stringAdapter.toJson(writer, value_.shareDesc)
    writer.name("share_img")
    stringAdapter.toJson(writer, value_.shareImg)
    writer.endObject()
  }

  /**
   * The capacity 41 is the label's exact length: 21 characters for the prefix and opening
   * parenthesis, 19 for the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("CollectionVideoData").append(')') }
}
