/*
 * Converts GetContentsViewerPromotionsResponse to and from JSON with Moshi, handling the single
 * key dailyFree. Reading walks the object once and matches each name against a prebuilt options
 * table. The value is handed to a nested adapter that is fetched from the Moshi instance at
 * construction. Unknown keys are skipped, and a missing or null dailyFree leaves the field null.
 */
package com.naver.series.data.model.network.viewer

import com.naver.series.data.model.network.shared.promotion.DailyFreePromotionResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetContentsViewerPromotionsResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<GetContentsViewerPromotionsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("dailyFree")

    private val nullableDailyFreePromotionResponseAdapter: JsonAdapter<DailyFreePromotionResponse?> = moshi.adapter(DailyFreePromotionResponse::class.java, emptySet(), "dailyFree")

    override fun toString(): String = "GeneratedJsonAdapter(" + "GetContentsViewerPromotionsResponse" + ")"

    override fun fromJson(reader: JsonReader): GetContentsViewerPromotionsResponse {
        var dailyFree: DailyFreePromotionResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching option, which is 0 for dailyFree, or -1
            // for any other key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> dailyFree = nullableDailyFreePromotionResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return GetContentsViewerPromotionsResponse(
                dailyFree = dailyFree
        )
    }

    /**
     * Always writes the dailyFree key and passes a null dailyFree straight to the nested adapter.
     */
    override fun toJson(writer: JsonWriter, value_: GetContentsViewerPromotionsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dailyFree")
        nullableDailyFreePromotionResponseAdapter.toJson(writer, value_.dailyFree)
        writer.endObject()
    }
}
