/*
 * Converts CommentCountResultVO to and from a JSON object with one required count key. fromJson
 * holds count as a nullable Int so it can tell an absent key from a present one. It throws if the
 * key is missing or its value is null, and skips any other key.
 */
package com.naver.series.data.model.comment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("RedundantNullableReturnType")
class CommentCountResultVOJsonAdapter(moshi: Moshi) :
    JsonAdapter<CommentCountResultVO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("count")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "count")

  override fun toString(): String = "GeneratedJsonAdapter(" + "CommentCountResultVO" + ")"

  override fun fromJson(reader: JsonReader): CommentCountResultVO {
    // Null here means the key has not been seen yet. A parsed 0 is a valid count, so only the
    // check after endObject can detect a missing key.
    var count: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          count = this.intAdapter.fromJson(reader)
          if (count == null) {
            // Raises an error that names the property instead of passing a null into the non-null
            // constructor parameter.
            throw Util.unexpectedNull("count", "count", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached when the object has no count key. For example, {} throws here instead of defaulting
    // to 0.
    if (count == null) {
      throw Util.missingProperty("count", "count", reader)
    }
    return CommentCountResultVO(
      count = count
    )
  }

  override fun toJson(writer: JsonWriter, value: CommentCountResultVO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    this.intAdapter.toJson(writer, value.count)

    writer.endObject()
  }
}
