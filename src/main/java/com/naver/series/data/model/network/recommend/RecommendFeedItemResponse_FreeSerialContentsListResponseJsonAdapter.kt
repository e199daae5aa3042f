/*
 * Reads and writes RecommendFeedItemResponse.FreeSerialContentsListResponse through Moshi.
 * fromJson collects four keys into locals, sending each to its own adapter from the Moshi
 * instance. "data" and "title" are required, while "moreInfo" and "integrationLogList" may be null
 * or absent. Unknown keys are skipped. The value is built only after endObject, so a missing
 * required key is reported after the whole object has been read. toJson writes the keys back in
 * the same order as the options list.
 */
package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.data.model.network.shared.contents.ContentsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecommendFeedItemResponse_FreeSerialContentsListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendFeedItemResponse.FreeSerialContentsListResponse>() {
    /**
     * Indexes 0 to 3 follow this order and must match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "title", "moreInfo", "integrationLogList")

    /**
     * The non-nullable list type means a JSON null array is rejected in fromJson, while an empty
     * array passes.
     */
    private val listOfContentsResponseAdapter: JsonAdapter<List<ContentsResponse>> = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List::class.java, com.naver.series.data.model.network.shared.contents.ContentsResponse::class.java), emptySet(), "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableMoreInfoResponseAdapter: JsonAdapter<MoreInfoResponse?> = moshi.adapter(MoreInfoResponse::class.java, emptySet(), "moreInfo")

    private val nullableListOfIntegrationLogResponseAdapter: JsonAdapter<List<IntegrationLogResponse>?> = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List::class.java, com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse::class.java), emptySet(), "integrationLogList")

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"RecommendFeedItemResponse.FreeSerialContentsListResponse"})"
    }

    override fun fromJson(reader: JsonReader): RecommendFeedItemResponse.FreeSerialContentsListResponse {
        var data_: List<ContentsResponse>? = null
        var title: String? = null
        var moreInfo: MoreInfoResponse? = null
        var integrationLogList: List<IntegrationLogResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null for "data" or "title" throws at once. The error names both the local and
                // the JSON key, as in "data_" versus "data".
                0 -> data_ = listOfContentsResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                // The optional fields keep null from JSON or from an absent key. If a key appears
                // twice, the later value replaces the earlier one.
                2 -> moreInfo = nullableMoreInfoResponseAdapter.fromJson(reader)
                3 -> integrationLogList = nullableListOfIntegrationLogResponseAdapter.fromJson(reader)
                -1 -> {
                    // skipName comes before skipValue because selectName returned -1 without
                    // consuming the name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With {"data":[]}, the list is set but title is still null, so missingProperty throws for
        // "title".
        return RecommendFeedItemResponse.FreeSerialContentsListResponse(data = data_ ?: throw Util.missingProperty("data_", "data", reader)
                , title = title ?: throw Util.missingProperty("title", "title", reader)
                , moreInfo = moreInfo
                , integrationLogList = integrationLogList)
    }

    override fun toJson(writer: JsonWriter, value_: RecommendFeedItemResponse.FreeSerialContentsListResponse?) {
        // Only non-null input is written. Wrapping with nullSafe() turns a null value into JSON
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfContentsResponseAdapter.toJson(writer, value_.data)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("moreInfo")
        // moreInfo and integrationLogList may be null. Their output then depends on the writer's
        // serializeNulls setting.
        nullableMoreInfoResponseAdapter.toJson(writer, value_.moreInfo)
        writer.name("integrationLogList")
        nullableListOfIntegrationLogResponseAdapter.toJson(writer, value_.integrationLogList)
        writer.endObject()
    }
}
