/*
 * Converts CommentDeleteResult to and from a JSON object with the keys comment, count and parent.
 * Nested values are handed to the CommentItem and CommentCount adapters from the Moshi instance.
 * One CommentItem adapter serves both comment and parent. Any key may be absent or null, which
 * leaves its field null. toJson writes all three keys in order.
 */
package com.naver.series.comment.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CommentDeleteResultJsonAdapter(moshi: Moshi) : JsonAdapter<CommentDeleteResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("comment", "count", "parent")

  /**
   * Looked up once per adapter instance and reused for every read and write.
   */
  private val commentItemAdapter: JsonAdapter<CommentItem?> = moshi.adapter(CommentItem::class.java,
      emptySet(), "comment")

  private val commentCountAdapter: JsonAdapter<CommentCount?> = moshi.adapter(CommentCount::class.java,
      emptySet(), "count")

  override fun toString(): String = "GeneratedJsonAdapter(CommentDeleteResult)"

  override fun fromJson(reader: JsonReader): CommentDeleteResult {
    reader.beginObject()
    var comment: CommentItem? = null
    var count: CommentCount? = null
    var parent: CommentItem? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> comment = commentItemAdapter.fromJson(reader)
        // A present count object still follows CommentCountJsonAdapter's rules, so a count missing
        // total or reply fails the whole parse.
        1 -> count = commentCountAdapter.fromJson(reader)
        2 -> parent = commentItemAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CommentDeleteResult(
            comment = comment,
            count = count,
            parent = parent
    )
  }

  override fun toJson(writer: JsonWriter, value_: CommentDeleteResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("comment")
    commentItemAdapter.toJson(writer, value_.comment)
    writer.name("count")
    commentCountAdapter.toJson(writer, value_.count)
    writer.name("parent")
    commentItemAdapter.toJson(writer, value_.parent)
    writer.endObject()
  }
}
