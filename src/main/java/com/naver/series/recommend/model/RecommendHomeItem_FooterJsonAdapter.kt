/*
 * Reads and writes RecommendHomeItem.Footer, which has no fields, as a JSON object using Moshi:
 * any object is accepted and its content discarded, and the output is always {}.
 */
package com.naver.series.recommend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RecommendHomeItem_FooterJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendHomeItem.Footer>() {
  /**
   * With no names in the options, selectName returns -1 for every key, so each one is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun fromJson(reader: JsonReader): RecommendHomeItem.Footer {
    reader.beginObject()
    while (reader.hasNext()) {
      if (reader.selectName(options) == -1) {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
    }
    reader.endObject()
    return RecommendHomeItem.Footer(
    )
  }

  override fun toJson(writer: JsonWriter, value_: RecommendHomeItem.Footer?) {
    // A null Footer throws instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  override fun toString(): String {
    val sb = StringBuilder("GeneratedJsonAdapter(RecommendHomeItem.Footer)".length)
    sb.append("GeneratedJsonAdapter(").append("RecommendHomeItem.Footer").append(')')
    return sb.toString()
  }
}
