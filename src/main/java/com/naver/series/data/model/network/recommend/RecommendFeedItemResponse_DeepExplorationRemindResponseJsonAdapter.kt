/*
 * Reads and writes RecommendFeedItemResponse.DeepExplorationRemindResponse as JSON through Moshi.
 * fromJson reads each key of the object once. It passes "data" to the
 * DeepExplorationRemindCardResponse adapter and "integrationLogList" to a nullable list adapter,
 * skips any other key, and only then builds the value. toJson writes both keys in a fixed order.
 * The child adapters are fetched from the Moshi instance once, at construction, and reused on
 * every call.
 */
package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecommendFeedItemResponse_DeepExplorationRemindResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendFeedItemResponse.DeepExplorationRemindResponse>() {
    /**
     * selectName returns a key's position in this list: "data" is 0 and "integrationLogList" is 1.
     * If the keys are reordered or added to, the when branches in fromJson must change with them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "integrationLogList")

    private val deepExplorationRemindCardResponseAdapter: JsonAdapter<DeepExplorationRemindCardResponse> = moshi.adapter(DeepExplorationRemindCardResponse::class.java, emptySet(), "data")

    private val nullableListOfIntegrationLogResponseAdapter: JsonAdapter<List<IntegrationLogResponse>?> = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List::class.java, com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse::class.java), emptySet(), "integrationLogList")

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"RecommendFeedItemResponse.DeepExplorationRemindResponse"})"
    }

    override fun fromJson(reader: JsonReader): RecommendFeedItemResponse.DeepExplorationRemindResponse {
        var data_: DeepExplorationRemindCardResponse? = null
        var integrationLogList: List<IntegrationLogResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for "data" fails here and reports the reader's path. An
                // absent key is caught only when the object is built.
                0 -> data_ = deepExplorationRemindCardResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                // JSON null is allowed and an absent key leaves null. If a key repeats, the last
                // value wins.
                1 -> integrationLogList = nullableListOfIntegrationLogResponseAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input such as {"integrationLogList":[]}, data_ is still null here, so
        // missingProperty throws.
        return RecommendFeedItemResponse.DeepExplorationRemindResponse(data = data_ ?: throw Util.missingProperty("data_", "data", reader)
                , integrationLogList = integrationLogList)
    }

    override fun toJson(writer: JsonWriter, value_: RecommendFeedItemResponse.DeepExplorationRemindResponse?) {
        if (value_ == null) {
            // Only non-null values can be written. Callers that may hold null must use nullSafe()
            // on this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        deepExplorationRemindCardResponseAdapter.toJson(writer, value_.data)
        writer.name("integrationLogList")
        nullableListOfIntegrationLogResponseAdapter.toJson(writer, value_.integrationLogList)
        writer.endObject()
    }
}
