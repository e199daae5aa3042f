package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.home.HotTrendRankingContentsResponse
import com.naver.series.data.model.network.shared.common.StyledTextSpanResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecommendFeedItemResponse_HotTrendRankingResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendFeedItemResponse.HotTrendRankingResponse>() {
    /**
     * Branch indices follow this order: styledTitleList is 0, defaultServiceType is 1 and data is
     * 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.a("styledTitleList", "defaultServiceType", "data")

    private val listOfStyledTextSpanResponseAdapter: JsonAdapter<List<StyledTextSpanResponse>> = moshi.f(com.squareup.moshi.Types.j(List::class.java, com.naver.series.data.model.network.shared.common.StyledTextSpanResponse::class.java), emptySet(), "styledTitleList")

    /**
     * defaultServiceType is read as a plain non-null String, and its value is not checked against
     * any set here.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.f(String::class.java, emptySet(), "defaultServiceType")

    private val hotTrendRankingContentsResponseAdapter: JsonAdapter<HotTrendRankingContentsResponse> = moshi.f(HotTrendRankingContentsResponse::class.java, emptySet(), "data")

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"RecommendFeedItemResponse.HotTrendRankingResponse"})"
    }

    /**
     * All three fields are required. A JSON null fails immediately at its key. A key that never
     * appears fails only after the whole object is read, checked in the order styledTitleList,
     * defaultServiceType, data. An empty styledTitleList array is accepted.
     */
    override fun fromJson(reader: JsonReader): RecommendFeedItemResponse.HotTrendRankingResponse {
        var styledTitleList: List<StyledTextSpanResponse>? = null
        var defaultServiceType: String? = null
        var data_: HotTrendRankingContentsResponse? = null
        reader.m()
        while (reader.q()) {
            when (reader.P(options)) {
                0 -> styledTitleList = listOfStyledTextSpanResponseAdapter.fromJson(reader) ?: throw Util.y("styledTitleList", "styledTitleList", reader)
                1 -> defaultServiceType = stringAdapter.fromJson(reader) ?: throw Util.y("defaultServiceType", "defaultServiceType", reader)
                2 -> data_ = hotTrendRankingContentsResponseAdapter.fromJson(reader) ?: throw Util.y("data_", "data", reader)
                -1 -> {
                    reader.U()
                    reader.Z()
                }
            }
        }
        reader.o()
        return RecommendFeedItemResponse.HotTrendRankingResponse(styledTitleList = styledTitleList ?: throw Util.p("styledTitleList", "styledTitleList", reader)
                , defaultServiceType = defaultServiceType ?: throw Util.p("defaultServiceType", "defaultServiceType", reader)
                , data = data_ ?: throw Util.p("data_", "data", reader)
                )
    }

    /**
     * Output key order matches options. A null value throws instead of being written.
     */
    override fun toJson(writer: JsonWriter, value_: RecommendFeedItemResponse.HotTrendRankingResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.n()
        writer.v("styledTitleList")
        listOfStyledTextSpanResponseAdapter.toJson(writer, value_.styledTitleList)
        writer.v("defaultServiceType")
        stringAdapter.toJson(writer, value_.defaultServiceType)
        writer.v("data")
        hotTrendRankingContentsResponseAdapter.toJson(writer, value_.data)
        writer.r()
    }
}
