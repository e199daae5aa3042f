/*
 * Maps a JSON object with a single "page" key to and from CommentPageNoModelVO. fromJson walks the
 * object's keys, reads "page" as an Int, skips every other key, and then builds the value. toJson
 * writes the object back with "page" as its only key.
 */
package com.naver.series.data.model.comment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommentPageNoModelVOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CommentPageNoModelVO>() {
  /**
   * selectName returns index 0 for "page" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("page")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(),
      "page")

  override fun toString(): String = "GeneratedJsonAdapter(${"CommentPageNoModelVO"})"

  override fun fromJson(reader: JsonReader): CommentPageNoModelVO {
    var page: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once, while a missing key throws only after the loop. If
        // "page" repeats, the last value wins.
        0 -> page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CommentPageNoModelVO(
        page = page ?: throw Util.missingProperty("page", "page", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CommentPageNoModelVO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("page")
    intAdapter.toJson(writer, value_.page)
    writer.endObject()
  }
}
