/*
 * Converts RankingContentsTabVO to and from a JSON object holding a required contentsList of
 * RankedContentsVO and an optional integrationLogList of IntegrationLogVO. Both list adapters come
 * from the Moshi instance passed in. fromJson builds the tab directly after one pass over the
 * keys.
 */
package com.naver.series.data.model.recommend

import com.naver.series.data.model.analytics.IntegrationLogVO
import com.naver.series.data.model.contents.RankedContentsVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class RankingContentsTabVOJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<RankingContentsTabVO>() {

    /**
     * selectName returns 0 for contentsList, 1 for integrationLogList and -1 for other keys, which
     * are then skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentsList", "integrationLogList")

    private val contentsListAdapter: JsonAdapter<List<RankedContentsVO>> =
            moshi.adapter(
                    Types.newParameterizedType(
                            List::class.java,
                            RankedContentsVO::class.java
                    ),
                    emptySet(),
                    "contentsList"
            )

    private val integrationLogListAdapter: JsonAdapter<List<IntegrationLogVO>> =
            moshi.adapter(
                    Types.newParameterizedType(
                            List::class.java,
                            IntegrationLogVO::class.java
                    ),
                    emptySet(),
                    "integrationLogList"
            )

    /**
     * 42 = 21 + 20 + 1 characters.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("RankingContentsTabVO").append(')')
    }

    override fun fromJson(reader: JsonReader): RankingContentsTabVO {
        var contentsList: List<RankedContentsVO>? = null
        var integrationLogList: List<IntegrationLogVO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for contentsList throws at once, while an empty array is
                    // accepted.
                    contentsList = contentsListAdapter.fromJson(reader)
                    if (contentsList == null) {
                        throw Util.unexpectedNull("contentsList", "contentsList", reader)
                    }
                }
                1 -> {
                    // There is no null check here: JSON null or an absent key both leave
                    // integrationLogList null in the result.
                    integrationLogList = integrationLogListAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only contentsList can fail at this point, through missingProperty when its key never
        // appeared.
        return RankingContentsTabVO(
            contentsList = contentsList ?: throw Util.missingProperty("contentsList", "contentsList", reader),
            integrationLogList = integrationLogList
        )
    }

    /**
     * Keys are written in the same order as options. A null integrationLogList is passed through
     * to its adapter unchanged.
     */
    override fun toJson(writer: JsonWriter, value_: RankingContentsTabVO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contentsList")
        contentsListAdapter.toJson(writer, value_.contentsList)
        writer.name("integrationLogList")
        integrationLogListAdapter.toJson(writer, value_.integrationLogList)
        writer.endObject()
    }
}
