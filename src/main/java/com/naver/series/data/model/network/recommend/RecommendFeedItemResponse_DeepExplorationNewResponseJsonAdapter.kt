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
     * Keep this order paired with the fromJson branches: 0 data, 1 integrationLogList.
     */
    private val options: JsonReader.Options = JsonReader.Options.a("data", "integrationLogList")

    private val nullableDeepExplorationNewDataResponseAdapter:
            JsonAdapter<RecommendFeedItemResponse.DeepExplorationNewDataResponse?>
            = moshi.f(RecommendFeedItemResponse.DeepExplorationNewDataResponse::class.java,
            emptySet(), "data")

    private val nullableListOfIntegrationLogResponseAdapter:
            JsonAdapter<List<IntegrationLogResponse>?>
            = moshi.f(Types.j(List::class.java, IntegrationLogResponse::class.java), emptySet(),
            "integrationLogList")

    override fun fromJson(reader: JsonReader): RecommendFeedItemResponse.DeepExplorationNewResponse {
        // Both fields are optional, so an empty object yields data and integrationLogList both
        // null; this adapter adds no required-field check, and errors can only come from parsing
        // the nested values.
        reader.m()
        var data: RecommendFeedItemResponse.DeepExplorationNewDataResponse? = null
        var integrationLogList: List<IntegrationLogResponse>? = null
        while (reader.q()) {
            when (reader.P(options)) {
                -1 -> {
                    reader.U()
                    reader.Z()
                }
                0 -> data = nullableDeepExplorationNewDataResponseAdapter.fromJson(reader)
                1 -> integrationLogList =
                        nullableListOfIntegrationLogResponseAdapter.fromJson(reader)
            }
        }
        reader.o()
        return RecommendFeedItemResponse.DeepExplorationNewResponse(
                data = data,
                integrationLogList = integrationLogList
        )
    }

    /**
     * Null fields are still handed to their adapters, so both keys are written every time.
     */
    override fun toJson(writer: JsonWriter,
            value_: RecommendFeedItemResponse.DeepExplorationNewResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.n()
        writer.v("data")
        nullableDeepExplorationNewDataResponseAdapter.toJson(writer, value_.data)
        writer.v("integrationLogList")
        nullableListOfIntegrationLogResponseAdapter.toJson(writer, value_.integrationLogList)
        writer.r()
    }

    /**
     * Capacity 74 = 21 for "GeneratedJsonAdapter(" + 52 for the class name + 1 for ")".
     */
    override fun toString(): String = StringBuilder(74)
            .append("GeneratedJsonAdapter(")
            .append("RecommendFeedItemResponse.DeepExplorationNewResponse")
            .append(')')
            .toString()
}
