/*
 * Reads and writes RecommendFeedItemResponse.EventBannerListResponse, which has a single required
 * "data" array of EventBannerResponse elements. fromJson accepts only that key and skips any
 * other, and toJson writes it back as the object's only member.
 */
package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.shared.event.EventBannerResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecommendFeedItemResponse_EventBannerListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendFeedItemResponse.EventBannerListResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * This list adapter is non-nullable. Each element is parsed by whatever adapter Moshi resolves
     * for EventBannerResponse.
     */
    private val listOfEventBannerResponseAdapter: JsonAdapter<List<EventBannerResponse>> = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List::class.java, com.naver.series.data.model.network.shared.event.EventBannerResponse::class.java), emptySet(), "data")

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"RecommendFeedItemResponse.EventBannerListResponse"})"
    }

    override fun fromJson(reader: JsonReader): RecommendFeedItemResponse.EventBannerListResponse {
        var data_: List<EventBannerResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array gives an empty list and is accepted. Only JSON null is rejected
                // here.
                0 -> data_ = listOfEventBannerResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    reader.skipName()
                    // Extra keys, even large nested values, are consumed and discarded so the loop
                    // can continue.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {} ends with data_ still null, so missingProperty throws.
        return RecommendFeedItemResponse.EventBannerListResponse(data = data_ ?: throw Util.missingProperty("data_", "data", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value_: RecommendFeedItemResponse.EventBannerListResponse?) {
        // A null value is refused, so nullSafe() is needed for nullable fields.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfEventBannerResponseAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
