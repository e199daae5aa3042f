/*
 * Reads and writes a DailyFreeContentsListVO as a JSON object keyed "data", "title",
 * "description", "moreInfo" and "integrationLogList". Only data and title are required and must be
 * non-null. The other three may be absent or null, and then they reach the constructor as null.
 * One delegate adapter per key is resolved from Moshi when the adapter is built, and both
 * directions share it. toJson forwards to writeValue, which writes the five keys in a fixed order.
 */
package com.naver.series.data.model.recommend

import com.squareup.moshi.internal.Util
import com.naver.series.data.model.analytics.IntegrationLogVO
import com.naver.series.data.model.contents.ContentsVO
import com.naver.series.data.model.recommend.RecommendFeedItemVO.DailyFreeContentsListVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RecommendFeedItemVO_DailyFreeContentsListVOJsonAdapter(
        moshi: Moshi
) : JsonAdapter<RecommendFeedItemVO.DailyFreeContentsListVO>() {
    /**
     * Positions 0 to 4 in this list are the indices matched by the when in fromJson, so the order
     * here and the branch numbers must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "title",
            "description", "moreInfo", "integrationLogList")

    private val dataAdapter: JsonAdapter<List<ContentsVO>> = moshi.adapter(Types.newParameterizedType(List::class.java, ContentsVO::class.java),
            emptySet(), "data")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "title")

    private val descriptionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "description")

    private val moreInfoAdapter: JsonAdapter<DailyFreeMoreInfoVO> = moshi.adapter(DailyFreeMoreInfoVO::class.java, emptySet(), "moreInfo")

    /**
     * The list type is declared nullable because the integrationLogList field is optional and
     * fromJson stores null results as they come.
     */
    private val integrationLogListAdapter: JsonAdapter<List<IntegrationLogVO>?> = moshi.adapter(Types.newParameterizedType(List::class.java, IntegrationLogVO::class.java), emptySet(), "integrationLogList")

    override fun toString(): String{
        return "GeneratedJsonAdapter(" + "RecommendFeedItemVO.DailyFreeContentsListVO" + ")"
    }

    override fun toJson(writer: JsonWriter, value: DailyFreeContentsListVO?) {
        return writeValue(writer, value)
    }

    override fun fromJson(reader: JsonReader): RecommendFeedItemVO.DailyFreeContentsListVO {
        reader.beginObject()
        var data: List<ContentsVO>? = null
        var title: String? = null
        var description: String? = null
        var moreInfo: DailyFreeMoreInfoVO? = null
        var integrationLogList: List<IntegrationLogVO>? = null
        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                // data and title are required, so a null from their delegates throws immediately
                // and names the key.
                0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                1 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                // These three branches accept a null from their delegates. For example,
                // {"data":[],"title":"A","description":null} yields description = null without an
                // error.
                2 -> description = descriptionAdapter.fromJson(reader)
                3 -> moreInfo = moreInfoAdapter.fromJson(reader)
                4 -> integrationLogList = integrationLogListAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name and then its full
                    // value are skipped before the next key.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
            }
        }

        reader.endObject()
        // Only data and title are checked. {"data":[],"title":"T"} builds an object whose
        // description, moreInfo and integrationLogList are all null.
        if(data == null) {
            throw Util.missingProperty("data_", "data", reader)
        } else if(title == null) {
            throw Util.missingProperty("title", "title", reader)
        } else {
            return DailyFreeContentsListVO(data, title, description, moreInfo, integrationLogList)
        }
    }

    open fun writeValue(writer: JsonWriter, value: DailyFreeContentsListVO?) {
        if(value == null) {
            // A null value is rejected outright; wrapping the adapter with nullSafe() is how a
            // null is written.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("data")
            dataAdapter.toJson(writer, value.data)
            writer.name("title")
            titleAdapter.toJson(writer, value.title)
            // Nullable fields are still passed to their delegates when they are null. Whether the
            // key then appears in the output depends on the delegate and on how the writer handles
            // nulls.
            writer.name("description")
            descriptionAdapter.toJson(writer, value.description)
            writer.name("moreInfo")
            moreInfoAdapter.toJson(writer, value.moreInfo)
            writer.name("integrationLogList")
            integrationLogListAdapter.toJson(writer, value.integrationLogList)
            writer.endObject()
        }
    }
}
