/*
 * Converts LimitOffline to and from a JSON object with the keys startDate and endDate. fromJson
 * matches each key by its position in the options table, reads both values through one shared Long
 * adapter, and builds the object only after the closing brace. toJson writes the same two keys in
 * fixed order.
 */
package com.naver.series.end.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LimitOfflineJsonAdapter(moshi: Moshi) : JsonAdapter<LimitOffline>() {
  /**
   * Key order fixes what selectName returns: 0 for startDate, 1 for endDate, and -1 for any other
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("startDate", "endDate")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "startDate")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("LimitOffline").append(')') }

  override fun fromJson(reader: JsonReader): LimitOffline {
    var startDate: Long? = null
    var endDate: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null is rejected at once because both properties are non-null Longs.
            startDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate",
                "startDate", reader)
        }
        1 -> {
            endDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDate", "endDate",
        reader) 
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key leaves its local null and fails here; a duplicate key keeps the last value
    // read.
    return LimitOffline(
        startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader), 
        endDate = endDate ?: throw Util.missingProperty("endDate", "endDate", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LimitOffline?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("startDate")
    longAdapter.toJson(writer, value.startDate)
    writer.name("endDate")
    longAdapter.toJson(writer, value.endDate)
    writer.endObject()
  }
}
