/*
 * Converts RecommendFeedItemResponse.AirsCrmListResponse to and from JSON with Moshi, through its
 * single "data" key. The key's value is a list of AirsCrmResponse, decoded by a list adapter built
 * from Moshi at construction. fromJson skips every other key. The field is nullable, so an empty
 * object {} yields data = null rather than an error.
 */
package com.naver.series.data.model.network.recommend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class RecommendFeedItemResponse_AirsCrmListResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RecommendFeedItemResponse.AirsCrmListResponse>() {
  /**
   * Index 0 is the only match. Every other key makes selectName return -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val nullableListOfAirsCrmResponseAdapter:
      JsonAdapter<List<AirsCrmResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      AirsCrmResponse::class.java), emptySet(), "data")

  override fun fromJson(reader: JsonReader): RecommendFeedItemResponse.AirsCrmListResponse {
    reader.beginObject()
    var data: List<AirsCrmResponse>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null or a missing key both leave data null. An empty array yields an empty list.
        0 -> data = nullableListOfAirsCrmResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RecommendFeedItemResponse.AirsCrmListResponse(
        data = data
    )
  }

  override fun toJson(writer: JsonWriter, value_: RecommendFeedItemResponse.AirsCrmListResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableListOfAirsCrmResponseAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * 67 = 21 for "GeneratedJsonAdapter(" + 45 for the type name + 1 for ')'.
   */
  override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("RecommendFeedItemResponse.AirsCrmListResponse")
      append(')') }
}
