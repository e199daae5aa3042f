/*
 * Converts UserCommentListResult to and from a JSON object with the keys commentList, count and
 * pageModel. Each value is handed to an adapter obtained from the given Moshi instance at
 * construction. fromJson reads the keys in any order into local nullable variables and skips
 * unrecognised keys. It builds the result only after the whole object has been consumed. toJson
 * writes the three keys in a fixed order, and all three properties are required and non-null in
 * both directions.
 */
package com.naver.series.comment.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ```
 * // GENERATED CODE - DO NOT MODIFY BY HAND
 * ```
 */
class UserCommentListResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserCommentListResult>() {
  /**
   * selectName returns a key's index in this list, so the order here must match the when branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("commentList",
      "count", "pageModel")

  private val commentListAdapter: JsonAdapter<List<CommentItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CommentItem::class.java),
      emptySet(), "commentList")

  private val countAdapter: JsonAdapter<UserCommentCount> = moshi.adapter(UserCommentCount::class.java,
      emptySet(), "count")

  private val pageModelAdapter: JsonAdapter<PageModel> = moshi.adapter(PageModel::class.java, emptySet(),
      "pageModel")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("UserCommentListResult").append(')')
  }

  override fun fromJson(reader: JsonReader): UserCommentListResult {
    var commentList: List<CommentItem>? = null
    var count: UserCommentCount? = null
    var pageModel: PageModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null for any known key fails immediately, and a repeated key overwrites
      // the earlier value.
      when (reader.selectName(options)) {
        0 -> commentList = commentListAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("commentList", "commentList", reader)
        1 -> count = countAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("count", "count", reader)
        2 -> pageModel = pageModelAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("pageModel", "pageModel", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its variable null, which fails here with a missing-property
    // error.
    return UserCommentListResult(
        commentList = commentList ?: throw Util.missingProperty("commentList", "commentList",
            reader),
        count = count ?: throw Util.missingProperty("count", "count", reader),
        pageModel = pageModel ?: throw Util.missingProperty("pageModel", "pageModel", reader)
    )
  }

  @Suppress("Unchecked_CAST")
  override fun toJson(writer: JsonWriter, value_: UserCommentListResult?) {
    // Null input throws instead of being written as JSON null; wrapping the adapter with
    // nullSafe() is how null is allowed.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("commentList")
    commentListAdapter.toJson(writer, value_.commentList)
    writer.name("count")
    countAdapter.toJson(writer, value_.count)
    writer.name("pageModel")
    pageModelAdapter.toJson(writer, value_.pageModel)
    writer.endObject()
  }
}
