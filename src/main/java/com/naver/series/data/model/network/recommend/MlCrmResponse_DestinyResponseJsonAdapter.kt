/*
 * Reads and writes DestinyResponse as a JSON object whose only required field is "data". The Data
 * body is delegated to the Moshi adapter for that type. Reading ignores unknown names and rejects
 * both a null and a missing "data". Writing emits just that one field.
 */
package com.naver.series.data.model.network.recommend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MlCrmResponse_DestinyResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MlCrmResponse.DestinyResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<MlCrmResponse.DestinyResponse.Data> =
      moshi.adapter(MlCrmResponse.DestinyResponse.Data::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): MlCrmResponse.DestinyResponse {
    var data_: MlCrmResponse.DestinyResponse.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails here, and a repeated "data" key overwrites the earlier value.
        0 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached after the whole object is consumed, so a missing "data" is only detected at the end.
    return MlCrmResponse.DestinyResponse(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MlCrmResponse.DestinyResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("MlCrmResponse.DestinyResponse").append(')')
  }
}
