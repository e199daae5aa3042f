package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecommendFeedItemResponse_DeepExplorationRemindResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendFeedItemResponse.DeepExplorationRemindResponse>() {
    /**
     * Positions in this list are the indices the when branches in fromJson match on: "data" is 0
     * and "integrationLogList" is 1. Reordering the list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.a("data", "integrationLogList")

    private val deepExplorationRemindCardResponseAdapter: JsonAdapter<DeepExplorationRemindCardResponse> = moshi.f(DeepExplorationRemindCardResponse::class.java, emptySet(), "data")

    private val nullableListOfIntegrationLogResponseAdapter: JsonAdapter<List<IntegrationLogResponse>?> = moshi.f(com.squareup.moshi.Types.j(List::class.java, com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse::class.java), emptySet(), "integrationLogList")

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"RecommendFeedItemResponse.DeepExplorationRemindResponse"})"
    }

    /**
     * data is required. An explicit JSON null throws as soon as it is read, and a missing key
     * throws after the object ends. integrationLogList may be absent or null, and then it stays
     * null. A repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): RecommendFeedItemResponse.DeepExplorationRemindResponse {
        var data_: DeepExplorationRemindCardResponse? = null
        var integrationLogList: List<IntegrationLogResponse>? = null
        reader.m()
        while (reader.q()) {
            when (reader.P(options)) {
                0 -> data_ = deepExplorationRemindCardResponseAdapter.fromJson(reader) ?: throw Util.y("data_", "data", reader)
                1 -> integrationLogList = nullableListOfIntegrationLogResponseAdapter.fromJson(reader)
                -1 -> {
                    reader.U()
                    reader.Z()
                }
            }
        }
        reader.o()
        return RecommendFeedItemResponse.DeepExplorationRemindResponse(data = data_ ?: throw Util.p("data_", "data", reader)
                , integrationLogList = integrationLogList)
    }

    override fun toJson(writer: JsonWriter, value_: RecommendFeedItemResponse.DeepExplorationRemindResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.n()
        writer.v("data")
        deepExplorationRemindCardResponseAdapter.toJson(writer, value_.data)
        writer.v("integrationLogList")
        nullableListOfIntegrationLogResponseAdapter.toJson(writer, value_.integrationLogList)
        writer.r()
    }
}
