/*
 * Converts ViewerLastReadResponse to and from a JSON object keyed readDate and location, handing
 * each value to a nullable adapter taken from the supplied Moshi. Reading matches names against a
 * prebuilt options table and skips keys it does not know, and writing emits the two names in a
 * fixed order.
 */
package com.naver.series.data.model.network.viewer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ViewerLastReadResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ViewerLastReadResponse>() {
  /**
   * Index order must match the when branches in fromJson, where 0 is readDate and 1 is location.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("readDate", "location")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "readDate")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "location")

  override fun fromJson(reader: JsonReader): ViewerLastReadResponse {
    var _reader: JsonReader = reader
    _reader.beginObject()
    var readDate: Long? = null
    var location: String? = null

    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        // A key absent from the input leaves its local null, and a repeated key keeps its last
        // value.
        0 -> readDate = nullableLongAdapter.fromJson(_reader)

        1 -> location = nullableStringAdapter.fromJson(_reader)

        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    // Reached once hasNext reports no more members, so the object is fully consumed before
    // constructing the result.
    _reader.endObject()
    return ViewerLastReadResponse(
        readDate = readDate,
        location = location
    )
  }

  /**
   * Null is rejected here rather than written, so callers needing JSON null must use the nullSafe
   * wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: ViewerLastReadResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("readDate")
    nullableLongAdapter.toJson(writer, value_.readDate)
    writer.name("location")
    nullableStringAdapter.toJson(writer, value_.location)
    writer.endObject()
  }

  /**
   * The capacity of 44 covers the fixed text appended below.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ViewerLastReadResponse").append(')')
    }
}
