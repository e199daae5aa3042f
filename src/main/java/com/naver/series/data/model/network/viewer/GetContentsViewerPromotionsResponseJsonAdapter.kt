package com.naver.series.data.model.network.viewer

import com.naver.series.data.model.network.shared.promotion.DailyFreePromotionResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetContentsViewerPromotionsResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<GetContentsViewerPromotionsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.a("dailyFree")

    private val nullableDailyFreePromotionResponseAdapter: JsonAdapter<DailyFreePromotionResponse?> = moshi.f(DailyFreePromotionResponse::class.java, emptySet(), "dailyFree")

    override fun toString(): String = "GeneratedJsonAdapter(" + "GetContentsViewerPromotionsResponse" + ")"

    override fun fromJson(reader: JsonReader): GetContentsViewerPromotionsResponse {
        // Stays null when the key is absent, so a missing field is never an error.
        var dailyFree: DailyFreePromotionResponse? = null
        reader.m()
        while (reader.q()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.P(options)) {
                -1 -> {
                    reader.U()
                    reader.Z()
                }
                0 -> dailyFree = nullableDailyFreePromotionResponseAdapter.fromJson(reader)
            }
        }
        reader.o()
        return GetContentsViewerPromotionsResponse(
                dailyFree = dailyFree
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetContentsViewerPromotionsResponse?) {
        // Null values are rejected here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.n()
        // The key is written even when dailyFree is null, and the nested adapter receives that
        // null.
        writer.v("dailyFree")
        nullableDailyFreePromotionResponseAdapter.toJson(writer, value_.dailyFree)
        writer.r()
    }
}
