/*
 * Converts CommentResultVO to and from JSON. fromJson reads the four known keys through per-field
 * adapters, skips other keys, and leaves any absent key as null. No field has a default, so the
 * constructor is called directly with no bitmask step. toJson writes all four keys in declaration
 * order, and each nested object goes through its own adapter.
 */
package com.naver.series.data.model.comment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CommentResultVOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CommentResultVO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("parent", "commentList",
      "count", "pageModel")

  private val parentAdapter: JsonAdapter<CommentItemVO?> = moshi.adapter(CommentItemVO::class.java,
      setOf(), "parent")

  /**
   * Built from the parameterized type List<CommentItemVO> so that each element is decoded as a
   * CommentItemVO.
   */
  private val commentListAdapter: JsonAdapter<List<CommentItemVO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CommentItemVO::class.java), setOf(),
      "commentList")

  private val countAdapter: JsonAdapter<CommentCountVO?> =
      moshi.adapter(CommentCountVO::class.java, setOf(), "count")

  private val pageModelAdapter: JsonAdapter<CommentPageNoModelVO?> =
      moshi.adapter(CommentPageNoModelVO::class.java, setOf(), "pageModel")

  override fun toString(): String = "GeneratedJsonAdapter(${"CommentResultVO"})"

  override fun fromJson(reader: JsonReader): CommentResultVO {
    var parent: CommentItemVO? = null
    var commentList: List<CommentItemVO>? = null
    var count: CommentCountVO? = null
    var pageModel: CommentPageNoModelVO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There are no null checks here: a JSON null or a repeated key simply overwrites the
        // local, and the last value wins.
        0 -> parent = parentAdapter.fromJson(reader)
        1 -> commentList = commentListAdapter.fromJson(reader)
        2 -> count = countAdapter.fromJson(reader)
        3 -> pageModel = pageModelAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} yields a CommentResultVO with all four fields null.
    return CommentResultVO(
        parent = parent,
        commentList = commentList,
        count = count,
        pageModel = pageModel
    )
  }

  override fun toJson(writer: JsonWriter, value_: CommentResultVO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("parent")
    parentAdapter.toJson(writer, value_.parent)
    writer.name("commentList")
    commentListAdapter.toJson(writer, value_.commentList)
    writer.name("count")
    countAdapter.toJson(writer, value_.count)
    writer.name("pageModel")
    pageModelAdapter.toJson(writer, value_.pageModel)
    writer.endObject()
  }
}
