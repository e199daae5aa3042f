/*
 * Maps the UndefinedVO feed item, which carries no fields, to and from JSON. Reading accepts any
 * object and discards its contents, and writing always emits an empty object.
 */
package com.naver.series.data.model.recommend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RecommendFeedItemVO_UndefinedVOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RecommendFeedItemVO.UndefinedVO>() {
  /**
   * With no option names, selectName returns -1 for every key, so each key and its value fall to
   * the skip branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toJson(writer: JsonWriter, value: RecommendFeedItemVO.UndefinedVO?) {
    writeUndefinedVO(writer, value)
  }

  override fun fromJson(reader: JsonReader): RecommendFeedItemVO.UndefinedVO {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RecommendFeedItemVO.UndefinedVO()
  }

  fun writeUndefinedVO(writer: JsonWriter, value_: RecommendFeedItemVO.UndefinedVO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  /**
   * 53 = 21 + 31 + 1 characters.
   */
  override fun toString(): String = buildString(53) {
    append("GeneratedJsonAdapter(").append("RecommendFeedItemVO.UndefinedVO")
        .append(')')
  }
}
