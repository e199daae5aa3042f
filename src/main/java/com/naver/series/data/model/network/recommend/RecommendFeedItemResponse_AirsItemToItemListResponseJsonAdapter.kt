/*
 * Converts between a JSON object with the single key "data" and an AirsItemToItemListResponse that
 * wraps a list of AirsItemToItemResponse, using one list adapter obtained from Moshi at
 * construction. fromJson requires "data" to be present and non-null and ignores other keys, and
 * toJson writes only "data" back.
 */
package com.naver.series.data.model.network.recommend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class RecommendFeedItemResponse_AirsItemToItemListResponseJsonAdapter(moshi: Moshi) :
 JsonAdapter<RecommendFeedItemResponse.AirsItemToItemListResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val listOfAirsItemToItemResponseAdapter: JsonAdapter<List<AirsItemToItemResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      AirsItemToItemResponse::class.java), emptySet(), "data")

  public override fun fromJson(reader: JsonReader): RecommendFeedItemResponse.AirsItemToItemListResponse {
    reader.beginObject()
    var data: List<AirsItemToItemResponse>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
            data =
                listOfAirsItemToItemResponseAdapter.fromJson(reader) ?: throw
                    // A JSON null fails here at once, while an absent key fails after the loop
                    // through missingProperty; a repeated "data" key overwrites the earlier list.
                    Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RecommendFeedItemResponse.AirsItemToItemListResponse(
        data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: RecommendFeedItemResponse.AirsItemToItemListResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfAirsItemToItemResponseAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * Capacity 74 is the exact length of the label: 21 characters for the prefix, 52 for the type
   * name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(74) {
      append("GeneratedJsonAdapter(").append("RecommendFeedItemResponse.AirsItemToItemListResponse").append(')') }
}
