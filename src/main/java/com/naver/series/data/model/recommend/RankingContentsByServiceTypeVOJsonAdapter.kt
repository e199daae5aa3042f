/*
 * Reads and writes RankingContentsByServiceTypeVO as a JSON object with data, moreInfo and
 * integrationLogList keys. Each value goes through its own adapter from the given Moshi: a map of
 * tab objects keyed by string, a single RankingMoreVO and a list of IntegrationLogVO. fromJson
 * gathers the three fields in any key order and calls the constructor directly, with no bit mask
 * or reflective path. toJson writes the keys back in a fixed order.
 */
package com.naver.series.data.model.recommend

import com.naver.series.data.model.analytics.IntegrationLogVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class RankingContentsByServiceTypeVOJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<RankingContentsByServiceTypeVO>() {

    /**
     * selectName returns data 0, moreInfo 1 and integrationLogList 2, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "moreInfo", "integrationLogList")

    /**
     * Each map value is decoded by whatever adapter Moshi supplies for RankingContentsTabVO.
     */
    private val dataAdapter: JsonAdapter<Map<String, RankingContentsTabVO>> =
            moshi.adapter(
                    Types.newParameterizedType(
                            Map::class.java,
                            String::class.java,
                            RankingContentsTabVO::class.java
                    ),
                    emptySet(),
                    "data"
            )

    private val moreInfoAdapter: JsonAdapter<RankingMoreVO> = moshi.adapter(
            RankingMoreVO::class.java,
            emptySet(),
            "moreInfo"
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
     * 52 = a 21-character prefix + a 30-character type name + the closing parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("RankingContentsByServiceTypeVO").append(')')
    }

    override fun fromJson(reader: JsonReader): RankingContentsByServiceTypeVO {
        // All three fields start as null, so after the loop an absent key can be told apart from a
        // value that was read.
        var local_data: Map<String, RankingContentsTabVO>? = null
        var moreInfo: RankingMoreVO? = null
        var integrationLogList: List<IntegrationLogVO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    local_data = dataAdapter.fromJson(reader)
                    // data and moreInfo reject an explicit JSON null at once. The error names the
                    // property data_ alongside the JSON key data.
                    if (local_data == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
                1 -> {
                    moreInfo = moreInfoAdapter.fromJson(reader)
                    if (moreInfo == null) {
                        throw Util.unexpectedNull("moreInfo", "moreInfo", reader)
                    }
                }
                2 -> {
                    // There is no null check here: a JSON null and an absent key both give the
                    // constructor null.
                    integrationLogList = integrationLogListAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys are skipped, name and value together, so extra fields do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys that never appeared throw here, after endObject, as missingProperty
        // errors. data is checked before moreInfo.
        return RankingContentsByServiceTypeVO(
            data = local_data ?: throw Util.missingProperty("data_", "data", reader),
            moreInfo = moreInfo ?: throw Util.missingProperty("moreInfo", "moreInfo", reader),
            integrationLogList = integrationLogList
        )
    }

    /**
     * A null integrationLogList is passed to its adapter as is, so whether its key is output
     * follows the writer's null handling.
     */
    override fun toJson(writer: JsonWriter, value_: RankingContentsByServiceTypeVO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.name("moreInfo")
        moreInfoAdapter.toJson(writer, value_.moreInfo)
        writer.name("integrationLogList")
        integrationLogListAdapter.toJson(writer, value_.integrationLogList)
        writer.endObject()
    }
}
