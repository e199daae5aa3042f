/*
 * Reads and writes DebugUser as a JSON object holding two nullable strings, using one Moshi string
 * adapter for both fields.
 */
package com.naver.series.common.log

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DebugUserJsonAdapter(moshi: Moshi) : JsonAdapter<DebugUser>() {
  private val options: JsonReader.Options = JsonReader.Options.of("naverId", "neloInstallId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "naverId")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("DebugUser").append(')')
  }

  override fun fromJson(reader: JsonReader): DebugUser {
    var naverId: String? = null
    var neloInstallId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index into options, so 0 and 1 follow the order given to
      // Options.of. A result of -1 marks an unknown key, and both its name and its value are
      // skipped.
      when (reader.selectName(options)) {
        0 -> naverId = nullableStringAdapter.fromJson(reader)
        1 -> neloInstallId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys that are absent leave their field null, so {} gives DebugUser(null, null).
    return DebugUser(
        naverId = naverId,
        neloInstallId = neloInstallId
    )
  }

  override fun toJson(writer: JsonWriter, value: DebugUser?) {
    // A null DebugUser is rejected with an exception rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("naverId")
    nullableStringAdapter.toJson(writer, value.naverId)
    writer.name("neloInstallId")
    nullableStringAdapter.toJson(writer, value.neloInstallId)
    writer.endObject()
  }
}
