/*
 * Moshi adapter for RecommendFeedItemVO.AirsItemToItemListV2VO, whose JSON form holds a "data"
 * list of AirsItemToItemV2VO and an optional "recommendInfo". fromJson reads the keys in any
 * order, skips unknown names, requires data and leaves recommendInfo null when it is absent.
 * toJson writes data first and then recommendInfo.
 */
package com.naver.series.data.model.recommend

import com.naver.series.data.model.home.RecommendInfoVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecommendFeedItemVO_AirsItemToItemListV2VOJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendFeedItemVO.AirsItemToItemListV2VO>() {
    /**
     * selectName returns 0 for data and 1 for recommendInfo, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "recommendInfo")

    /**
     * The list adapter is built from a parameterized List<AirsItemToItemV2VO>, so every element
     * goes through the AirsItemToItemV2VO adapter.
     */
    private val dataAdapter: JsonAdapter<List<AirsItemToItemV2VO>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            AirsItemToItemV2VO::class.java), emptySet(), "data")

    private val recommendInfoAdapter: JsonAdapter<RecommendInfoVO?> = moshi.adapter(RecommendInfoVO::class.java,
            emptySet(), "recommendInfo")

    override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(").append("RecommendFeedItemVO.AirsItemToItemListV2VO").append(')')
    }

    override fun fromJson(reader: JsonReader): RecommendFeedItemVO.AirsItemToItemListV2VO {
        var data: List<AirsItemToItemV2VO>? = null
        var recommendInfo: RecommendInfoVO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "data": null throws unexpectedNull here, while an empty array is
                // accepted as an empty list.
                0 -> data = dataAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("data_", "data", reader)
                // A null or missing recommendInfo is kept as null.
                1 -> recommendInfo = recommendInfoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // data is checked only after endObject, so an object without a "data" key is fully
        // consumed before missingProperty is thrown.
        return RecommendFeedItemVO.AirsItemToItemListV2VO(
            data = data ?: throw Util.missingProperty("data_", "data", reader),
            recommendInfo = recommendInfo
        )
    }

    override fun toJson(writer: JsonWriter, value: RecommendFeedItemVO.AirsItemToItemListV2VO?) {
        // Nullable values must be written through nullSafe(), because this adapter throws on null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.name("recommendInfo")
        recommendInfoAdapter.toJson(writer, value.recommendInfo)
        writer.endObject()
    }
}
