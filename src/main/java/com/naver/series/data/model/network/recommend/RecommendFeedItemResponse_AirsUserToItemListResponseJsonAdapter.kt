/*
 * Converts a JSON object into an AirsUserToItemListResponse and back, using four adapters obtained
 * from Moshi at construction. fromJson accepts the keys in any order and skips unknown ones. It
 * insists that "data", "title", "description" and "moreInfo" are present and non-null, and only
 * "integrationLogList" may be absent or null. toJson writes all five keys in the order of options,
 * passing each property to the adapter that read it.
 */
package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class RecommendFeedItemResponse_AirsUserToItemListResponseJsonAdapter(moshi: Moshi) :
 JsonAdapter<RecommendFeedItemResponse.AirsUserToItemListResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "title", "description",
      "moreInfo", "integrationLogList")

  private val listOfAirsUserToItemContentsResponseAdapter:
      JsonAdapter<List<AirsUserToItemContentsResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      AirsUserToItemContentsResponse::class.java), emptySet(), "data")

  /**
   * Shared by "title" and "description", so both keys reject a JSON null with unexpectedNull.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val moreInfoResponseAdapter: JsonAdapter<MoreInfoResponse> =
      moshi.adapter(MoreInfoResponse::class.java, emptySet(), "moreInfo")

  private val nullableListOfIntegrationLogResponseAdapter:
      JsonAdapter<List<IntegrationLogResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      IntegrationLogResponse::class.java), emptySet(), "integrationLogList")

  public override fun fromJson(reader: JsonReader): RecommendFeedItemResponse.AirsUserToItemListResponse {
    reader.beginObject()
    var data: List<AirsUserToItemContentsResponse>? = null
    var title: String? = null
    var description: String? = null
    var moreInfo: MoreInfoResponse? = null
    var integrationLogList: List<IntegrationLogResponse>? = null
    while (reader.hasNext()) {
      // Matching is by index from options: 0 data, 1 title, 2 description, 3 moreInfo, 4
      // integrationLogList.
      when (reader.selectName(options)) {
        0 ->
            data =
                listOfAirsUserToItemContentsResponseAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("data_", "data", reader)
        1 ->
            title =
                stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                    reader)
        2 ->
            description =
                stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                    "description", reader)
        3 ->
            moreInfo =
                moreInfoResponseAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("moreInfo", "moreInfo", reader)
        4 ->
            integrationLogList =
                nullableListOfIntegrationLogResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader aligned, so unknown keys never
          // reach the adapters.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"data": [], "title": "t", "description": "d"} reaches this call without moreInfo
    // and throws missingProperty for moreInfo. Adding "moreInfo": {...} builds the response with
    // integrationLogList null.
    return RecommendFeedItemResponse.AirsUserToItemListResponse(
        data ?: throw Util.missingProperty("data_", "data", reader),
        title ?: throw Util.missingProperty("title", "title", reader),
        description ?: throw Util.missingProperty("description", "description", reader),
        moreInfo ?: throw Util.missingProperty("moreInfo", "moreInfo", reader),
        integrationLogList
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: RecommendFeedItemResponse.AirsUserToItemListResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfAirsUserToItemContentsResponseAdapter.toJson(writer, value_.data)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("moreInfo")
    moreInfoResponseAdapter.toJson(writer, value_.moreInfo)
    writer.name("integrationLogList")
    nullableListOfIntegrationLogResponseAdapter.toJson(writer, value_.integrationLogList)
    writer.endObject()
  }

  /**
   * 74 = 21 for the prefix + 52 for the type name + 1 for the closing parenthesis, the exact label
   * length.
   */
  public override fun toString(): String = buildString(74) {
      append("GeneratedJsonAdapter(").append("RecommendFeedItemResponse.AirsUserToItemListResponse").append(')') }
}
