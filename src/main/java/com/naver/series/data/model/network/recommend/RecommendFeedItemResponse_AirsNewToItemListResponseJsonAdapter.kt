/*
 * Reads and writes AirsNewToItemListResponse as a JSON object with the keys "data", "title",
 * "information", "integrationLogList" and "moreInfo". fromJson collects each known key into a
 * local and skips unknown ones. It then requires "data" and "moreInfo", while "title",
 * "information" and "integrationLogList" stay null when absent or null. toJson writes the five
 * keys in options order with the same adapters, so a value that was read in is written back under
 * the same names.
 */
package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.home.AirsNewToItemContentsResponse
import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class RecommendFeedItemResponse_AirsNewToItemListResponseJsonAdapter(moshi: Moshi) :
 JsonAdapter<RecommendFeedItemResponse.AirsNewToItemListResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "title", "information",
      "integrationLogList", "moreInfo")

  private val listOfAirsNewToItemContentsResponseAdapter:
      JsonAdapter<List<AirsNewToItemContentsResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      AirsNewToItemContentsResponse::class.java), emptySet(), "data")

  /**
   * One nullable adapter serves both the "title" and "information" keys, so neither key rejects a
   * JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableListOfIntegrationLogResponseAdapter:
      JsonAdapter<List<IntegrationLogResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      IntegrationLogResponse::class.java), emptySet(), "integrationLogList")

  /**
   * Non-null adapter: "moreInfo" must be both present and non-null.
   */
  private val airsNewToItemMoreInfoResponseAdapter: JsonAdapter<AirsNewToItemMoreInfoResponse> =
      moshi.adapter(AirsNewToItemMoreInfoResponse::class.java, emptySet(), "moreInfo")

  public override fun fromJson(reader: JsonReader): RecommendFeedItemResponse.AirsNewToItemListResponse {
    reader.beginObject()
    var data: List<AirsNewToItemContentsResponse>? = null
    var title: String? = null
    var information: String? = null
    var integrationLogList: List<IntegrationLogResponse>? = null
    var moreInfo: AirsNewToItemMoreInfoResponse? = null
    while (reader.hasNext()) {
      // The indices follow options: 0 data, 1 title, 2 information, 3 integrationLogList, 4
      // moreInfo. Reordering options without changing this when would route values into the wrong
      // locals.
      when (reader.selectName(options)) {
        0 ->
            data =
                listOfAirsNewToItemContentsResponseAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("data_", "data", reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> information = nullableStringAdapter.fromJson(reader)
        3 ->
            integrationLogList =
                nullableListOfIntegrationLogResponseAdapter.fromJson(reader)
        4 ->
            moreInfo =
                airsNewToItemMoreInfoResponseAdapter.fromJson(reader) ?: throw
                    // A JSON null for moreInfo fails right away; an absent key is only caught
                    // after the loop.
                    Util.unexpectedNull("moreInfo", "moreInfo", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed to keep the reader aligned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"data": [], "moreInfo": {...}} builds a response with empty data and with title,
    // information and integrationLogList all null.
    return RecommendFeedItemResponse.AirsNewToItemListResponse(
        data ?: throw Util.missingProperty("data_", "data", reader),
        title,
        information,
        integrationLogList,
        moreInfo ?: throw Util.missingProperty("moreInfo", "moreInfo", reader)
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: RecommendFeedItemResponse.AirsNewToItemListResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfAirsNewToItemContentsResponseAdapter.toJson(writer, value_.data)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("information")
    nullableStringAdapter.toJson(writer, value_.information)
    writer.name("integrationLogList")
    nullableListOfIntegrationLogResponseAdapter.toJson(writer, value_.integrationLogList)
    writer.name("moreInfo")
    airsNewToItemMoreInfoResponseAdapter.toJson(writer, value_.moreInfo)
    writer.endObject()
  }

  /**
   * 73 = 21 for the prefix + 51 for the type name + 1 for the closing parenthesis, the exact label
   * length.
   */
  public override fun toString(): String = buildString(73) {
      append("GeneratedJsonAdapter(").append("RecommendFeedItemResponse.AirsNewToItemListResponse").append(')') }
}
