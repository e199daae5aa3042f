/*
 * Reads and writes PromotionBannerResponse as a JSON object holding one required key, data, whose
 * value is handled by the PromotionBannerDataResponse adapter. Any other keys are skipped during
 * reading. A missing or null data fails with an exception that carries the JSON path.
 */
package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.recommend.RecommendFeedItemResponse.PromotionBannerResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecommendFeedItemResponse_PromotionBannerResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<PromotionBannerResponse>() {
    /**
     * With a single name, selectName can only return 0 or -1, so the when needs just those two
     * branches.
     */
    private val options: Options = Options.of("data")
    private val promotionBannerDataResponseAdapter: JsonAdapter<PromotionBannerDataResponse> =
            moshi.adapter(PromotionBannerDataResponse::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): PromotionBannerResponse {
        reader.beginObject()
        var data_: PromotionBannerDataResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data_ = promotionBannerDataResponseAdapter.fromJson(reader)
                    // An explicit "data":null is rejected here, as soon as the value is read.
                    if (data_ == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without the key, such as {} or {"other":1}, ends up here and is reported as a
        // missing property.
        if (data_ == null) {
            throw Util.missingProperty("data_", "data", reader)
        }
        return PromotionBannerResponse(
                data_
        )
    }

    override fun toJson(writer: JsonWriter, value_: PromotionBannerResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        promotionBannerDataResponseAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * The capacity is 71, which is the 21-character prefix, plus 49 characters of type name, plus
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(71) {
        append("GeneratedJsonAdapter(").append("RecommendFeedItemResponse.PromotionBannerResponse")
                .append(')')
    }
}
