/*
 * Reads and writes CookieModel as a JSON object whose only field, totalPassCount, is a required
 * integer. Unknown names are skipped, an explicit null fails at the value, and a missing name
 * fails after the object is closed.
 */
package com.naver.series.my.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CookieModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CookieModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("totalPassCount")

  /**
   * This adapter is looked up with the primitive int class; the ?: throw in fromJson still guards
   * against a null result.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "totalPassCount")

  override fun fromJson(reader: JsonReader): CookieModel {
    var totalPassCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> totalPassCount = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("totalPassCount", "totalPassCount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"totalPassCount":3,"x":1} gives CookieModel(3) because x is skipped, while {}
    // reaches missingProperty.
    return CookieModel(
        totalPassCount = totalPassCount ?: throw Util.missingProperty("totalPassCount",
            "totalPassCount", reader)
    )
  }

  /**
   * toJson accepts only a non-null value and always writes exactly one name.
   */
  override fun toJson(writer: JsonWriter, value_: CookieModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalPassCount")
    intAdapter.toJson(writer, value_.totalPassCount)
    writer.endObject()
  }

  /**
   * 33 is 21 for the prefix, 11 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CookieModel").append(')')
  }
}
