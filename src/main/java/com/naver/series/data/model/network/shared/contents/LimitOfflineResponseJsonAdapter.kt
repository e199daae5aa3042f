/*
 * Converts LimitOfflineResponse to and from a JSON object with two required Long fields, startDate
 * and endDate. Reading matches each key against a fixed option list and fills nullable locals; the
 * object is built only after the whole JSON object is consumed. Writing emits both fields in a
 * fixed order, and one Long adapter from Moshi serves both fields.
 */
package com.naver.series.data.model.network.shared.contents

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LimitOfflineResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LimitOfflineResponse>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is startDate and 1 is
   * endDate.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("startDate", "endDate")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "startDate")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("LimitOfflineResponse").append(')') }

  public override fun fromJson(reader: JsonReader): LimitOfflineResponse {
    var startDate: Long? = null
    var endDate: Long? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here, while an absent key fails later when the object is
        // constructed.
        0 -> startDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate",
            "startDate", reader)
        1 -> endDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDate",
            "endDate", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value leaves the reader at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LimitOfflineResponse(
        startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
        endDate = endDate ?: throw Util.missingProperty("endDate", "endDate", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LimitOfflineResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("startDate")
    longAdapter.toJson(writer, value_.startDate)
    writer.name("endDate")
    longAdapter.toJson(writer, value_.endDate)
    writer.endObject()
  }
}
