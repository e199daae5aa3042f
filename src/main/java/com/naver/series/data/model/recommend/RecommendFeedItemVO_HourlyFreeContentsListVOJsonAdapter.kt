/*
 * Converts an HourlyFreeContentsListVO to and from a JSON object keyed "data", "title", "moreInfo"
 * and "integrationLogList". The first three are required and must not be null, and only
 * integrationLogList may be absent or null. The delegate adapter for each key is created from
 * Moshi once, when the adapter is built. fromJson and writeValue both use these delegates, and
 * toJson forwards to writeValue.
 */
package com.naver.series.data.model.recommend

import com.squareup.moshi.internal.Util
import com.naver.series.data.model.analytics.IntegrationLogVO
import com.naver.series.data.model.contents.ContentsVO
import com.naver.series.data.model.recommend.RecommendFeedItemVO.HourlyFreeContentsListVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RecommendFeedItemVO_HourlyFreeContentsListVOJsonAdapter(
        moshi: Moshi
) : JsonAdapter<RecommendFeedItemVO.HourlyFreeContentsListVO>() {
    /**
     * selectName returns the position in this list, and fromJson relies on it, so the order of
     * names and the when branches 0 to 3 must stay matched.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "title",
            "moreInfo", "integrationLogList")

    private val dataAdapter: JsonAdapter<List<ContentsVO>> = moshi.adapter(Types.newParameterizedType(List::class.java, ContentsVO::class.java),
            emptySet(), "data")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "title")

    /**
     * fromJson turns a null result from this delegate into an error, so moreInfo is required even
     * though the adapter type is nullable.
     */
    private val moreInfoAdapter: JsonAdapter<MoreInfoVO?> = moshi.adapter(MoreInfoVO::class.java, emptySet(), "moreInfo")

    private val integrationLogListAdapter: JsonAdapter<List<IntegrationLogVO>?> = moshi.adapter(Types.newParameterizedType(List::class.java, IntegrationLogVO::class.java), emptySet(), "integrationLogList")

    override fun toString(): String{
        return "GeneratedJsonAdapter(" + "RecommendFeedItemVO.HourlyFreeContentsListVO" + ")"
    }

    override fun toJson(writer: JsonWriter, value: HourlyFreeContentsListVO?) {
        return writeValue(writer, value)
    }

    override fun fromJson(reader: JsonReader): RecommendFeedItemVO.HourlyFreeContentsListVO {
        reader.beginObject()
        var data: List<ContentsVO>? = null
        var title: String? = null
        var moreInfo: MoreInfoVO? = null
        var integrationLogList: List<IntegrationLogVO>? = null
        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                // Keys may come in any order, and a repeated key overwrites the earlier value.
                0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                1 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                // moreInfo is required here, so an explicit null throws at once and the error
                // names the key.
                2 -> moreInfo = moreInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("moreInfo", "moreInfo", reader)
                // integrationLogList is the only field that accepts null, and it is passed to the
                // constructor unchanged.
                3 -> integrationLogList = integrationLogListAdapter.fromJson(reader)
                -1 -> {
                    // The unmatched name and its value are both consumed so the next hasNext and
                    // selectName start at the following key.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
            }
        }

        reader.endObject()
        // For example, {"data":[],"title":"A","integrationLogList":[]} passes the first two checks
        // and then fails on moreInfo.
        if(data == null) {
            throw Util.missingProperty("data_", "data", reader)
        } else if(title == null) {
            throw Util.missingProperty("title", "title", reader)
        } else if(moreInfo == null) {
            throw Util.missingProperty("moreInfo", "moreInfo", reader)
        } else {
            return HourlyFreeContentsListVO(data, title, moreInfo, integrationLogList)
        }
    }

    open fun writeValue(writer: JsonWriter, value: HourlyFreeContentsListVO?) {
        if(value == null) {
            // A null value is rejected with a pointer to nullSafe() for callers that need to write
            // null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("data")
            dataAdapter.toJson(writer, value.data)
            writer.name("title")
            titleAdapter.toJson(writer, value.title)
            writer.name("moreInfo")
            moreInfoAdapter.toJson(writer, value.moreInfo)
            writer.name("integrationLogList")
            // integrationLogList can be null here, and whether its key then appears in the output
            // is up to the delegate and the writer's null handling.
            integrationLogListAdapter.toJson(writer, value.integrationLogList)
            writer.endObject()
        }
    }
}
