/*
 * Turns any JSON object into an empty RecommendHomeItem.Undefined and writes it back as {},
 * discarding whatever keys the input carried.
 */
package com.naver.series.recommend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RecommendHomeItem_UndefinedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecommendHomeItem.Undefined>() {
  /**
   * The options list is empty, so selectName returns -1 for every key and fromJson skips all names
   * and values, including nested ones.
   */
  private val jsonOptions: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("RecommendHomeItem.Undefined").append(')') }

  override fun fromJson(reader: JsonReader): RecommendHomeItem.Undefined {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(jsonOptions)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RecommendHomeItem.Undefined(
    )
  }

  override fun toJson(writer: JsonWriter, value_: RecommendHomeItem.Undefined?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
