/*
 * Reads and writes one AirsLegendToItemListVO as a JSON object through Moshi. The constructor
 * resolves one delegate adapter per property from the given Moshi instance. fromJson walks the
 * object's members, matches each name against the options table, hands the value to the matching
 * delegate, and builds the value object once the object ends. data and title are required and must
 * not be null, while moreInfo and integrationLogList may be absent or null. toJson emits all four
 * names in a fixed order.
 */
package com.naver.series.data.model.recommend

import com.naver.series.data.model.analytics.IntegrationLogVO
import com.naver.series.data.model.home.AirsLegendToItemContentsVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecommendFeedItemVO_AirsLegendToItemListVOJsonAdapter(moshi: Moshi) :
    JsonAdapter<RecommendFeedItemVO.AirsLegendToItemListVO>() {

    /**
     * Positions in this list are the indexes selectName returns, so the branches 0 to 3 in
     * fromJson must stay in the same order as these names.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("data", "title", "moreInfo", "integrationLogList")

    /**
     * Types.newParameterizedType builds the List<AirsLegendToItemContentsVO> type so Moshi can
     * find an adapter that converts each element. The empty set means no qualifier annotations.
     */
    private val dataAdapter: JsonAdapter<List<AirsLegendToItemContentsVO>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                AirsLegendToItemContentsVO::class.java
            ), emptySet(), "data"
        )

    private val titleAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(),
            "title"
        )

    private val moreInfoAdapter: JsonAdapter<LegendMoreInfoVO> =
        moshi.adapter(
            LegendMoreInfoVO::class.java, emptySet(),
            "moreInfo"
        )

    private val integrationLogListAdapter: JsonAdapter<List<IntegrationLogVO>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                IntegrationLogVO::class.java
            ), emptySet(), "integrationLogList"
        )


    /**
     * Capacity 64 is the exact length of the result: 21 characters of prefix, 42 of the type name
     * and the closing parenthesis.
     */
    override fun toString(): String {
        return StringBuilder(64)
            .append("GeneratedJsonAdapter(").append("RecommendFeedItemVO.AirsLegendToItemListVO")
            .append(')').toString()
    }

    /**
     * The reader must be positioned at the start of an object, or beginObject fails. A key seen
     * twice keeps its last value, because each branch simply overwrites the local.
     */
    override fun fromJson(reader: JsonReader): RecommendFeedItemVO.AirsLegendToItemListVO {

        var data: List<AirsLegendToItemContentsVO>? = null
        var title: String? = null
        var moreInfo: LegendMoreInfoVO? = null
        var integrationLogList: List<IntegrationLogVO>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null here fails at once, while an absent key is caught only
                    // after the loop by missingProperty.
                    data =
                        this.dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "data_",
                            "data",
                            reader
                        )
                }
                1 -> {
                    title = this.titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title",
                        "title",
                        reader
                    )
                }
                2 -> {
                    // There is no null check, so a null or missing moreInfo stays null in the
                    // result.
                    moreInfo = this.moreInfoAdapter.fromJson(reader)
                }
                3 -> {
                    integrationLogList = this.integrationLogListAdapter.fromJson(reader)
                }
            }
        }

        // endObject must run before the result is built, so that a caller reading an enclosing
        // array or object continues at the next token.
        reader.endObject()
        return RecommendFeedItemVO.AirsLegendToItemListVO(
            data ?: throw Util.missingProperty(
                "data_",
                "data",
                reader
            ),
            title ?: throw Util.missingProperty("title", "title", reader),
            moreInfo,
            integrationLogList
        )
    }

    /**
     * Every property name is written in the same order as the options table, and nullable values
     * are handed to their delegate unchanged.
     */
    override fun toJson(writer: JsonWriter, value: RecommendFeedItemVO.AirsLegendToItemListVO?) {

        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("data")

        dataAdapter.toJson(writer, value.data)

        writer.name("title")

        titleAdapter.toJson(writer, value.title)

        writer.name("moreInfo")

        moreInfoAdapter.toJson(writer, value.moreInfo)

        writer.name("integrationLogList")

        integrationLogListAdapter.toJson(writer, value.integrationLogList)

        writer.endObject()
    }

}
