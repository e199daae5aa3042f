/*
 * Reads and writes EndViewItem.Undefined as JSON with no properties. Because the options list is
 * empty, parsing accepts any object, skips every name and value, and always returns a new
 * Undefined. Writing emits an empty object.
 */
package com.naver.series.viewer.model

import com.naver.series.viewer.model.EndViewItem.Undefined
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EndViewItem_UndefinedJsonAdapter(moshi: Moshi) : JsonAdapter<Undefined>() {
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun fromJson(reader: JsonReader): Undefined {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Undefined()
  }

  override fun toJson(writer: JsonWriter, value_: Undefined?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  /**
   * Capacity 43 is the exact length of the text GeneratedJsonAdapter(EndViewItem.Undefined).
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("EndViewItem.Undefined").append(')')
  }
}
