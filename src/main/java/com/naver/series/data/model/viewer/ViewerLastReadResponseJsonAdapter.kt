/*
 * Converts ViewerLastReadResponse to and from JSON with Moshi. fromJson walks the object's names
 * and maps each, through a fixed option table, to a nullable Long or String adapter. Any other
 * name is skipped along with its value, and a field never seen stays null. toJson always writes
 * both names, so a null field comes out as JSON null.
 */
package com.naver.series.data.model.viewer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ViewerLastReadResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ViewerLastReadResponse>() {
  /**
   * Positions here are the indexes fromJson switches on: 0 is readDate, 1 is location.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("readDate", "location")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "readDate")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "location")

  override fun fromJson(reader: JsonReader): ViewerLastReadResponse {
    var readDate: Long? = null
    var location: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          readDate = nullableLongAdapter.fromJson(reader)
        }
        1 -> {
          location = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A name repeated in the input keeps its last value, since each match overwrites the variable.
    return ViewerLastReadResponse(
        readDate = readDate,
        location = location
    )
  }

  override fun toJson(writer: JsonWriter, value: ViewerLastReadResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("readDate")
    nullableLongAdapter.toJson(writer, value.readDate)
    writer.name("location")
    nullableStringAdapter.toJson(writer, value.location)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ViewerLastReadResponse").append(')') }
}
