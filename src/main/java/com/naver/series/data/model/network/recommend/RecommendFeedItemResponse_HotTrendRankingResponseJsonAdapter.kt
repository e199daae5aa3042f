/*
 * Reads and writes RecommendFeedItemResponse.HotTrendRankingResponse through Moshi. All three
 * fields are required: the styledTitleList list of StyledTextSpanResponse, the defaultServiceType
 * string and the HotTrendRankingContentsResponse "data" object. fromJson rejects an explicit null
 * as soon as each key is read. It rejects an absent key when it builds the result after endObject.
 * toJson writes the three keys back in a fixed order through the same adapters.
 */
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
     * selectName maps these to 0, 1 and 2. Reordering this list without updating the branches
     * would send values to the wrong adapters.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("styledTitleList", "defaultServiceType", "data")

    /**
     * The element type StyledTextSpanResponse is passed through Types.newParameterizedType so that
     * Moshi picks an adapter for List of that type, not for a raw List.
     */
    private val listOfStyledTextSpanResponseAdapter: JsonAdapter<List<StyledTextSpanResponse>> = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List::class.java, com.naver.series.data.model.network.shared.common.StyledTextSpanResponse::class.java), emptySet(), "styledTitleList")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "defaultServiceType")

    private val hotTrendRankingContentsResponseAdapter: JsonAdapter<HotTrendRankingContentsResponse> = moshi.adapter(HotTrendRankingContentsResponse::class.java, emptySet(), "data")

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"RecommendFeedItemResponse.HotTrendRankingResponse"})"
    }

    override fun fromJson(reader: JsonReader): RecommendFeedItemResponse.HotTrendRankingResponse {
        var styledTitleList: List<StyledTextSpanResponse>? = null
        var defaultServiceType: String? = null
        var data_: HotTrendRankingContentsResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty styledTitleList is accepted as an empty list. Only JSON null throws
                // here.
                0 -> styledTitleList = listOfStyledTextSpanResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("styledTitleList", "styledTitleList", reader)
                1 -> defaultServiceType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("defaultServiceType", "defaultServiceType", reader)
                2 -> data_ = hotTrendRankingContentsResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    reader.skipName()
                    // Any unrecognised key is consumed in full, name and value, and has no effect
                    // on the result.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in order, so for {"data":{}} the error names styledTitleList, the first
        // missing key.
        return RecommendFeedItemResponse.HotTrendRankingResponse(styledTitleList = styledTitleList ?: throw Util.missingProperty("styledTitleList", "styledTitleList", reader)
                , defaultServiceType = defaultServiceType ?: throw Util.missingProperty("defaultServiceType", "defaultServiceType", reader)
                , data = data_ ?: throw Util.missingProperty("data_", "data", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value_: RecommendFeedItemResponse.HotTrendRankingResponse?) {
        // Null input is refused. Use nullSafe() when the value may be absent.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("styledTitleList")
        listOfStyledTextSpanResponseAdapter.toJson(writer, value_.styledTitleList)
        writer.name("defaultServiceType")
        stringAdapter.toJson(writer, value_.defaultServiceType)
        writer.name("data")
        // The nested object is written by the adapter Moshi resolved for
        // HotTrendRankingContentsResponse, so its layout comes from that adapter.
        hotTrendRankingContentsResponseAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
