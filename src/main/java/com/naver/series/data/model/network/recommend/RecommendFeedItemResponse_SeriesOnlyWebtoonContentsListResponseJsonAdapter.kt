/*
 * Converts a webtoon contents-list feed item to and from a JSON object. Moshi supplies one adapter
 * per field. "data" (a list of ContentsResponse) and "title" are required, while "moreInfo" and
 * "integrationLogList" may be null or absent. fromJson collects fields in any order into nullable
 * locals, then checks the required ones once the object is closed. toJson writes the four names
 * back in a fixed order.
 */
package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.data.model.network.shared.contents.ContentsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecommendFeedItemResponse_SeriesOnlyWebtoonContentsListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecommendFeedItemResponse.SeriesOnlyWebtoonContentsListResponse>() {

    /**
     * The index of each name here is the number selectName returns, so the when branches in
     * fromJson depend on this order.
     */
    private val options = JsonReader.Options.of("data", "title", "moreInfo", "integrationLogList")

    private val listOfContentsResponseAdapter = moshi.adapter<List<ContentsResponse>>(
        Types.newParameterizedType(List::class.java, ContentsResponse::class.java), emptySet(), "data"
    )

    private val stringAdapter = moshi.adapter<String>(
        String::class.java, emptySet(), "title"
    )

    private val nullableMoreInfoResponseAdapter = moshi.adapter<MoreInfoResponse?>(
        MoreInfoResponse::class.java, emptySet(), "moreInfo"
    )

    private val nullableListOfIntegrationLogResponseAdapter = moshi.adapter<List<IntegrationLogResponse>?>(
        Types.newParameterizedType(List::class.java, IntegrationLogResponse::class.java), emptySet(), "integrationLogList"
    )

    override fun toString(): String = "GeneratedJsonAdapter(RecommendFeedItemResponse.SeriesOnlyWebtoonContentsListResponse)"

    override fun fromJson(reader: JsonReader): RecommendFeedItemResponse.SeriesOnlyWebtoonContentsListResponse {
        @Suppress("LocalVariableName")
        var data_: List<ContentsResponse>? = null
        var title: String? = null
        var moreInfo: MoreInfoResponse? = null
        var integrationLogList: List<IntegrationLogResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required field fails here with unexpectedNull; a key that
                // never appears fails later, in the constructor call, with missingProperty.
                0 -> data_ = listOfContentsResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                // Optional fields keep null both for a JSON null and for a missing key, so no mask
                // or defaults constructor is used.
                2 -> moreInfo = nullableMoreInfoResponseAdapter.fromJson(reader)
                3 -> integrationLogList = nullableListOfIntegrationLogResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required checks run only after endObject, so a missing key is reported once the
        // whole object has been consumed.
        return RecommendFeedItemResponse.SeriesOnlyWebtoonContentsListResponse(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            moreInfo = moreInfo,
            integrationLogList = integrationLogList
        )
    }

    override fun toJson(writer: JsonWriter, value_: RecommendFeedItemResponse.SeriesOnlyWebtoonContentsListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null moreInfo or integrationLogList values reach the writer as JSON nulls and are
        // omitted unless the writer serializes nulls.
        writer.beginObject()
        writer.name("data")
        listOfContentsResponseAdapter.toJson(writer, value_.data)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("moreInfo")
        this.nullableMoreInfoResponseAdapter.toJson(writer, value_.moreInfo)
        writer.name("integrationLogList")
        nullableListOfIntegrationLogResponseAdapter.toJson(writer, value_.integrationLogList)
        writer.endObject()
    }
}
