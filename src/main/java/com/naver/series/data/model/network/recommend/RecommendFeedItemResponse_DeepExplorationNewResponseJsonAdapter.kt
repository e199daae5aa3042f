/*
 * Converts the top-level deep-exploration response between JSON and DeepExplorationNewResponse.
 * The response has an optional data block and an optional list of integration log entries. Both
 * values are handled by adapters that Moshi resolves for their types when this adapter is
 * constructed. Neither property is required, so no missing-property check runs, and an empty
 * object {} reads as both fields null.
 */
package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RecommendFeedItemResponse_DeepExplorationNewResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<RecommendFeedItemResponse.DeepExplorationNewResponse>() {
    /**
     * Index 0 is data and index 1 is integrationLogList, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "integrationLogList")

    private val nullableDeepExplorationNewDataResponseAdapter:
            JsonAdapter<RecommendFeedItemResponse.DeepExplorationNewDataResponse?>
            = moshi.adapter(RecommendFeedItemResponse.DeepExplorationNewDataResponse::class.java,
            emptySet(), "data")

    /**
     * This list adapter is nullable, so a JSON null or an absent key leaves integrationLogList
     * null rather than an empty list.
     */
    private val nullableListOfIntegrationLogResponseAdapter:
            JsonAdapter<List<IntegrationLogResponse>?>
            = moshi.adapter(Types.newParameterizedType(List::class.java, IntegrationLogResponse::class.java), emptySet(),
            "integrationLogList")

    override fun fromJson(reader: JsonReader): RecommendFeedItemResponse.DeepExplorationNewResponse {
        reader.beginObject()
        var data: RecommendFeedItemResponse.DeepExplorationNewDataResponse? = null
        var integrationLogList: List<IntegrationLogResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Any failure the delegate raises while reading data, such as a rejected required
                // property, propagates and aborts this whole read.
                0 -> data = nullableDeepExplorationNewDataResponseAdapter.fromJson(reader)
                1 -> integrationLogList =
                        nullableListOfIntegrationLogResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Values are passed through unchanged. If a key is repeated, only its last value is kept.
        return RecommendFeedItemResponse.DeepExplorationNewResponse(
                data = data,
                integrationLogList = integrationLogList
        )
    }

    override fun toJson(writer: JsonWriter,
            value_: RecommendFeedItemResponse.DeepExplorationNewResponse?) {
        // Only the wrapper object must be non-null. Its null fields are handed to the nullable
        // delegates.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableDeepExplorationNewDataResponseAdapter.toJson(writer, value_.data)
        writer.name("integrationLogList")
        nullableListOfIntegrationLogResponseAdapter.toJson(writer, value_.integrationLogList)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(74)
            .append("GeneratedJsonAdapter(")
            .append("RecommendFeedItemResponse.DeepExplorationNewResponse")
            .append(')')
            .toString()
}
