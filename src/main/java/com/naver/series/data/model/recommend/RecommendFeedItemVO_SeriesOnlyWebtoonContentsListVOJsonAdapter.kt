/*
 * Converts one SeriesOnlyWebtoonContentsListVO feed item to and from a JSON object with Moshi.
 * fromJson reads keys in any order into local nullable slots and hands each value to a per-field
 * adapter taken from the Moshi instance at construction. It builds the object only after the
 * closing brace has been read. data and title must be present and non-null, while moreInfo and
 * integrationLogList may be absent or null. toJson writes all four keys in a fixed order through
 * the same field adapters.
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

class RecommendFeedItemVO_SeriesOnlyWebtoonContentsListVOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RecommendFeedItemVO.SeriesOnlyWebtoonContentsListVO>() {
    /**
     * The key order here sets the indices that selectName returns: 0 data, 1 title, 2 moreInfo, 3
     * integrationLogList. The when branches in fromJson must stay in step with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "title", "moreInfo", "integrationLogList")

    private val dataAdapter: JsonAdapter<List<ContentsVO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ContentsVO::class.java),
            emptySet(), "data")

    private val titleAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val moreInfoAdapter: JsonAdapter<SeriesOnlyWebtoonMoreInfoVO> =
    moshi.adapter(SeriesOnlyWebtoonMoreInfoVO::class.java, emptySet(), "moreInfo")

    private val integrationLogListAdapter: JsonAdapter<List<IntegrationLogVO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, IntegrationLogVO::class.java),
            emptySet(), "integrationLogList")

    override fun toJson(writer: JsonWriter, value: RecommendFeedItemVO.SeriesOnlyWebtoonContentsListVO?) {
        writeSeriesOnlyWebtoonContentsListVO(writer, value)
    }

    override fun fromJson(reader: JsonReader): RecommendFeedItemVO.SeriesOnlyWebtoonContentsListVO {
        reader.beginObject()
        var data: List<ContentsVO>? = null
        var title: String? = null
        var moreInfo: SeriesOnlyWebtoonMoreInfoVO? = null
        var integrationLogList: List<IntegrationLogVO>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "data": null fails here at once. A repeated key overwrites the value
                // read earlier.
                0 -> data = dataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
                1 -> title = titleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> moreInfo = moreInfoAdapter.fromJson(reader)
                3 -> integrationLogList = integrationLogListAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that was never seen leaves its slot null, so a missing data or title throws only
        // here, after the whole object has been consumed.
        return RecommendFeedItemVO.SeriesOnlyWebtoonContentsListVO(
            data = data ?: throw Util.missingProperty("data_", "data", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            moreInfo = moreInfo,
            integrationLogList = integrationLogList)
    }


    fun writeSeriesOnlyWebtoonContentsListVO(writer: JsonWriter, value_: RecommendFeedItemVO.SeriesOnlyWebtoonContentsListVO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("moreInfo")
        moreInfoAdapter.toJson(writer, value_.moreInfo)
        writer.name("integrationLogList")
        integrationLogListAdapter.toJson(writer, value_.integrationLogList)
        writer.endObject()

    }

    /**
     * Capacity 73 is the exact result length: 21 for the prefix, 51 for the type name and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(73) {
        append("GeneratedJsonAdapter(").append("RecommendFeedItemVO.SeriesOnlyWebtoonContentsListVO")
            .append(')')
    }
}
