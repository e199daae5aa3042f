/*
 * Converts between a JSON object with one required "data" key and a PassPaybackResponse, passing
 * the nested value to the adapter Moshi supplies for the Data type. Reading walks every key of the
 * object, keeps the last "data" value and skips all other keys. The result is built only after the
 * object is closed, so a missing key fails at that point. Writing emits that single key.
 */
package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.recommend.AirsCrmResponse.PassPaybackResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [AirsCrmResponse.PassPaybackResponse].
 */
public class AirsCrmResponse_PassPaybackResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AirsCrmResponse.PassPaybackResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<AirsCrmResponse.PassPaybackResponse.Data> =
      moshi.adapter(PassPaybackResponse.Data::class.java, emptySet(), "data")


  /**
   * The capacity of 57 is exactly the length of the text built: 21 for the prefix, 35 for the type
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("AirsCrmResponse.PassPaybackResponse").append(')') }

  override fun fromJson(reader: JsonReader): PassPaybackResponse {
    var data_: PassPaybackResponse.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws rather than leaving data_ unset, and a repeated "data" key
          // overwrites the earlier value.
          data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
              reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PassPaybackResponse(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PassPaybackResponse?) {
    if (value_ == null) {
      // Callers that must write a null response wrap this adapter with nullSafe() instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
