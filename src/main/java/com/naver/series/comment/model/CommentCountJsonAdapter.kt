/*
 * Converts CommentCount to and from a JSON object with the integer keys comment, total and reply.
 * fromJson reads each known key through one shared Int adapter into a nullable local and skips
 * other keys. Only after the object closes does it check that all three were seen, then builds the
 * value. A JSON null for any key fails at once with an unexpected-null error. An absent key fails
 * with a missing-property error after the whole object is consumed.
 */
package com.naver.series.comment.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommentCountJsonAdapter(moshi: Moshi) : JsonAdapter<CommentCount>() {
  private val options: JsonReader.Options = JsonReader.Options.of("comment", "total", "reply")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "comment")

  override fun toString(): String = "GeneratedJsonAdapter(CommentCount)"

  override fun fromJson(reader: JsonReader): CommentCount {
    reader.beginObject()
    // These are kept nullable so that an absent key can be told apart from a real 0.
    var comment: Int? = null
    var total: Int? = null
    var reply: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          comment = intAdapter.fromJson(reader)
          if (comment == null) {
            throw Util.unexpectedNull("comment", "comment", reader)
          }
        }
        1 -> {
          total = intAdapter.fromJson(reader)
          if (total == null) {
            throw Util.unexpectedNull("total", "total", reader)
          }
        }
        2 -> {
          reply = intAdapter.fromJson(reader)
          if (reply == null) {
            throw Util.unexpectedNull("reply", "reply", reader)
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"comment":3,"total":5} passes the first two checks and throws at the reply check.
    comment ?: throw Util.missingProperty("comment", "comment", reader)
    total ?: throw Util.missingProperty("total", "total", reader)
    reply ?: throw Util.missingProperty("reply", "reply", reader)
    return CommentCount(
            comment,
            total,
            reply
    )
  }

  override fun toJson(writer: JsonWriter, value_: CommentCount?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("comment")
    intAdapter.toJson(writer, value_.comment)
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.name("reply")
    intAdapter.toJson(writer, value_.reply)
    writer.endObject()
  }
}
