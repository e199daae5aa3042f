/*
 * Converts a shortcut-banner feed item whose only field is a required "data" list of
 * ShortCutBannerItemResponse. Unknown keys are skipped. An explicit null and a missing key each
 * throw, each with its own error.
 */
package com.naver.series.data.model.network.recommend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecommendFeedItemResponse_ShortCutBannerListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecommendFeedItemResponse.ShortCutBannerListResponse>() {

    private val options = JsonReader.Options.of("data")

    private val listOfShortCutBannerItemResponseAdapter = moshi.adapter<List<ShortCutBannerItemResponse>>(
        Types.newParameterizedType(List::class.java, ShortCutBannerItemResponse::class.java), emptySet(), "data"
    )

    override fun toString(): String = "GeneratedJsonAdapter(RecommendFeedItemResponse.ShortCutBannerListResponse)"

    override fun fromJson(reader: JsonReader): RecommendFeedItemResponse.ShortCutBannerListResponse {
        @Suppress("LocalVariableName")
        var data_: List<ShortCutBannerItemResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"data":null} throws unexpectedNull here, while {} passes the loop and
                // throws missingProperty below.
                0 -> data_ = listOfShortCutBannerItemResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty array is accepted and gives an empty list.
        return RecommendFeedItemResponse.ShortCutBannerListResponse(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RecommendFeedItemResponse.ShortCutBannerListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfShortCutBannerItemResponseAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
