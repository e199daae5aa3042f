/*
 * Converts between a JSON object with one required "data" key and a ResponsiveItemToItemResponse,
 * using the adapter Moshi supplies for the nested Data type. Reading keeps the last "data" value,
 * skips other keys and fails after the object closes if "data" never appeared. Writing emits only
 * that key.
 */
package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.recommend.AirsCrmResponse.ResponsiveItemToItemResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AirsCrmResponse_ResponsiveItemToItemResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AirsCrmResponse.ResponsiveItemToItemResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<AirsCrmResponse.ResponsiveItemToItemResponse.Data> =
      moshi.adapter(ResponsiveItemToItemResponse.Data::class.java, emptySet(), "data")


  /**
   * 66 is the exact length of the result: 21 for the prefix, 44 for the type name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("AirsCrmResponse.ResponsiveItemToItemResponse").append(')') }

  override fun fromJson(reader: JsonReader): ResponsiveItemToItemResponse {
    var data_: ResponsiveItemToItemResponse.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null throws here, while a second "data" key silently replaces the first
          // value.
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
    return ResponsiveItemToItemResponse(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ResponsiveItemToItemResponse?) {
    // Writing a null response requires wrapping this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
