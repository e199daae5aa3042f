/*
 * Converts ContentsListForAgeGroupVO to and from a JSON object with Moshi. The constructor asks
 * the given Moshi for one delegate adapter per field type. fromJson matches each key against the
 * shared options table, sends it to the matching delegate, and collects the values in locals until
 * the object ends. Only moreInfo is mandatory, and toJson writes all five keys in a fixed order.
 */
package com.naver.series.data.model.recommend

import com.naver.series.data.model.analytics.IntegrationLogVO
import com.naver.series.data.model.contents.ContentsVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ContentsListForAgeGroupVOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentsListForAgeGroupVO>() {

    /**
     * The order of these names sets the indices that selectName returns in fromJson, so reordering
     * them means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dataType", "data", "title",
        "moreInfo", "integrationLogList")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "dataType")

    private val nullableListOfNullableContentsVOAdapter:
            JsonAdapter<List<ContentsVO>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            ContentsVO::class.java), emptySet(), "data")

    private val moreInfoVOAdapter: JsonAdapter<ContentsListForAgeGroupVO.MoreInfoVO> =
        moshi.adapter(ContentsListForAgeGroupVO.MoreInfoVO::class.java, emptySet(), "moreInfo")

    private val nullableListOfIntegrationLogVOAdapter: JsonAdapter<List<IntegrationLogVO>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            IntegrationLogVO::class.java), emptySet(), "integrationLogList")

    override fun toString(): String {
        return StringBuilder(47).append("GeneratedJsonAdapter(").append("ContentsListForAgeGroupVO").append(')').toString()
    }

    override fun fromJson(
        reader: JsonReader,
    ): ContentsListForAgeGroupVO? {
        // These locals start null, so an absent key and an explicit null end up the same for the
        // optional fields; a repeated key simply overwrites the earlier value.
        var dataType: String? = null
        var data: List<ContentsVO>? = null
        var title: String? = null
        var moreInfo: ContentsListForAgeGroupVO.MoreInfoVO? = null
        var integrationLogList: List<IntegrationLogVO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys return -1 without consuming the name, so both the name and its
                    // whole value are skipped; an extra "rank":3, for example, leaves every field
                    // unchanged.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> dataType = nullableStringAdapter.fromJson(reader)
                1 -> data = nullableListOfNullableContentsVOAdapter.fromJson(reader)
                2 -> title = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for moreInfo is rejected here, while a missing moreInfo is
                // caught only after the loop.
                3 -> moreInfo = moreInfoVOAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("moreInfo", "moreInfo", reader)
                4 -> integrationLogList = nullableListOfIntegrationLogVOAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Keys that never appeared stay null, except moreInfo, which throws a missing-property
        // error that names the reader's path.
        return ContentsListForAgeGroupVO(
            dataType = dataType,
            data = data,
            title = title,
            moreInfo = moreInfo ?: throw Util.missingProperty("moreInfo", "moreInfo", reader),
            integrationLogList = integrationLogList,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ContentsListForAgeGroupVO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field name is written even when its value is null, in the same order as the
        // options table.
        writer.beginObject()
        writer.name("dataType")
        nullableStringAdapter.toJson(writer, value_.dataType)
        writer.name("data")
        nullableListOfNullableContentsVOAdapter.toJson(writer, value_.data)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("moreInfo")
        moreInfoVOAdapter.toJson(writer, value_.moreInfo)
        writer.name("integrationLogList")
        nullableListOfIntegrationLogVOAdapter.toJson(writer, value_.integrationLogList)
        writer.endObject()
    }
}
