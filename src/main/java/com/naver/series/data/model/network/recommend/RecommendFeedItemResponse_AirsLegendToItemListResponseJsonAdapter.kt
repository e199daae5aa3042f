/*
 * Maps a JSON object to an AirsLegendToItemListResponse and back, reading "data", "title",
 * "moreInfo" and "integrationLogList" through four adapters fetched from Moshi at construction.
 * fromJson accepts the keys in any order, stores each in a local, and then builds the object. It
 * fails if "data" or "title" is absent or null, while "moreInfo" and "integrationLogList" may be
 * missing or null and stay null. toJson writes all four keys in the fixed order of options.
 */
package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.home.AirsLegendToItemContentsResponse
import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class RecommendFeedItemResponse_AirsLegendToItemListResponseJsonAdapter(moshi: Moshi) :
 JsonAdapter<RecommendFeedItemResponse.AirsLegendToItemListResponse>() {
  /**
   * selectName returns a position in this list, so the indices 0 to 3 in fromJson's when must
   * follow this order; a name that matches nothing gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "title", "moreInfo",
      "integrationLogList")

  private val listOfAirsLegendToItemContentsResponseAdapter:
      JsonAdapter<List<AirsLegendToItemContentsResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      AirsLegendToItemContentsResponse::class.java), emptySet(), "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Nullable adapter: a JSON null here yields null rather than an error, unlike the list and
   * string adapters above.
   */
  private val nullableLegendMoreInfoResponseAdapter: JsonAdapter<LegendMoreInfoResponse?> =
      moshi.adapter(LegendMoreInfoResponse::class.java, emptySet(), "moreInfo")

  private val nullableListOfIntegrationLogResponseAdapter:
      JsonAdapter<List<IntegrationLogResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      IntegrationLogResponse::class.java), emptySet(), "integrationLogList")

  public override fun fromJson(reader: JsonReader): RecommendFeedItemResponse.AirsLegendToItemListResponse {
    reader.beginObject()
    var data: List<AirsLegendToItemContentsResponse>? = null
    var title: String? = null
    var moreInfo: LegendMoreInfoResponse? = null
    var integrationLogList: List<IntegrationLogResponse>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
            data =
                listOfAirsLegendToItemContentsResponseAdapter.fromJson(reader) ?: throw
                    // Example: {"data": null, "title": "x"} fails here, and the error names the
                    // property data_ for the JSON key data.
                    Util.unexpectedNull("data_", "data", reader)
        1 ->
            title =
                stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                    reader)
        2 -> moreInfo = nullableLegendMoreInfoResponseAdapter.fromJson(reader)
        3 ->
            integrationLogList =
                nullableListOfIntegrationLogResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader on the next key, so an unknown
          // field is dropped whole, even a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so when both keys are missing the error reports data_
    // first.
    return RecommendFeedItemResponse.AirsLegendToItemListResponse(
        data ?: throw Util.missingProperty("data_", "data", reader),
        title ?: throw Util.missingProperty("title", "title", reader),
        moreInfo,
        integrationLogList
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: RecommendFeedItemResponse.AirsLegendToItemListResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfAirsLegendToItemContentsResponseAdapter.toJson(writer, value_.data)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("moreInfo")
    nullableLegendMoreInfoResponseAdapter.toJson(writer, value_.moreInfo)
    writer.name("integrationLogList")
    nullableListOfIntegrationLogResponseAdapter.toJson(writer, value_.integrationLogList)
    writer.endObject()
  }

  /**
   * Capacity 76 equals the label length: 21 for the prefix, 54 for the type name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(76) {
      append("GeneratedJsonAdapter(").append("RecommendFeedItemResponse.AirsLegendToItemListResponse").append(')') }
}
