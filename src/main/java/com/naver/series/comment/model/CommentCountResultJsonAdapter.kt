/*
 * Converts CommentCountResult to and from a JSON object with the single integer key count.
 * fromJson ignores other keys and rejects a JSON null for count immediately. It rejects an object
 * without count after reading it to the end. toJson writes the one key.
 */
package com.naver.series.comment.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommentCountResultJsonAdapter(moshi: Moshi) : JsonAdapter<CommentCountResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("count")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "count")

  override fun toString(): String = "GeneratedJsonAdapter(CommentCountResult)"

  override fun fromJson(reader: JsonReader): CommentCountResult {
    reader.beginObject()
    // Nullable so that {} is caught as missing rather than read as 0.
    var count: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          count = intAdapter.fromJson(reader)
          if (count == null) {
            throw Util.unexpectedNull("count", "count", reader)
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    count ?: throw Util.missingProperty("count", "count", reader)
    return CommentCountResult(
            count
    )
  }

  override fun toJson(writer: JsonWriter, value_: CommentCountResult?) {
    // Null input fails here. Callers needing a nullable value must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.endObject()
  }
}
