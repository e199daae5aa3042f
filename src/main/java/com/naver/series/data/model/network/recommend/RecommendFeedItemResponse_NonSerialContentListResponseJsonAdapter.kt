/*
 * Maps NonSerialContentListResponse to and from a JSON object with the keys data, title,
 * description, moreInfo and integrationLogList. Only data and title are required: each throws when
 * it is null inside the loop, or missing after the object ends. The other three fields use
 * nullable adapters, so an absent key and a JSON null both arrive as null and are passed straight
 * to the constructor. Unknown keys are skipped, and toJson always emits the five names in a fixed
 * order.
 */
package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.recommend.RecommendFeedItemResponse.NonSerialContentListResponse
import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.data.model.network.shared.contents.ContentsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecommendFeedItemResponse_NonSerialContentListResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<NonSerialContentListResponse>() {
    /**
     * The position of each name is the index that selectName returns, and it must match the when
     * branches 0 to 4 below.
     */
    private val options: Options = Options.of("data", "title", "description", "moreInfo", "integrationLogList")
    private val listOfContentsResponseAdapter: JsonAdapter<List<ContentsResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            ContentsResponse::class.java), emptySet(), "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * This adapter is kept apart from stringAdapter because description may be null, whereas a
     * null result from stringAdapter is rejected for title.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")
    /**
     * Unlike the hourly-free adapter, moreInfo is optional here, so a missing or null moreInfo
     * produces a response whose moreInfo is null instead of an exception.
     */
    private val nullableMoreInfoResponseAdapter: JsonAdapter<MoreInfoResponse?> = moshi.adapter(MoreInfoResponse::class.java,
            emptySet(), "moreInfo")
    private val nullableListOfIntegrationLogResponseAdapter: JsonAdapter<List<IntegrationLogResponse>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, IntegrationLogResponse::class.java), emptySet(), "integrationLogList")

    override fun fromJson(reader: JsonReader): NonSerialContentListResponse {
        reader.beginObject()
        var data_: List<ContentsResponse>? = null
        var title: String? = null
        var description: String? = null
        var moreInfo: MoreInfoResponse? = null
        var integrationLogList: List<IntegrationLogResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data_ = listOfContentsResponseAdapter.fromJson(reader)
                    if (data_ == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                // None of these three fields has a null check, and for each of them a repeated key
                // keeps the last value.
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> moreInfo = nullableMoreInfoResponseAdapter.fromJson(reader)
                4 -> integrationLogList = nullableListOfIntegrationLogResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key, because selectName leaves an unmatched name unread.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only data and title are validated here. For example, {"data":[],"title":"x"} builds a
        // response with description, moreInfo and integrationLogList all null.
        if (data_ == null) {
            throw Util.missingProperty("data_", "data", reader)
        }
        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        }
        return NonSerialContentListResponse(
                data_,
                title,
                description,
                moreInfo,
                integrationLogList
        )
    }

    override fun toJson(writer: JsonWriter, value_: NonSerialContentListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfContentsResponseAdapter.toJson(writer, value_.data)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        // Null fields still get their names written, and the writer's serializeNulls setting
        // decides whether null values are emitted.
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("moreInfo")
        nullableMoreInfoResponseAdapter.toJson(writer, value_.moreInfo)
        writer.name("integrationLogList")
        nullableListOfIntegrationLogResponseAdapter.toJson(writer, value_.integrationLogList)
        writer.endObject()
    }

    /**
     * The capacity is 76, which is 21 for the prefix, plus 54 for the type name, plus 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(76) {
        append("GeneratedJsonAdapter(").append("RecommendFeedItemResponse.NonSerialContentListResponse")
                .append(')')
    }
}
