/*
 * Maps a FreeSerialContentsListVO to and from a JSON object with the keys "data", "title",
 * "moreInfo" and "integrationLogList". data and title must be present and non-null, while moreInfo
 * and integrationLogList are optional and may be null. The delegate adapters built from Moshi at
 * construction do the per-field work in both fromJson and writeValue. toJson just forwards to
 * writeValue.
 */
package com.naver.series.data.model.recommend

import com.squareup.moshi.internal.Util
import com.naver.series.data.model.analytics.IntegrationLogVO
import com.naver.series.data.model.contents.ContentsVO
import com.naver.series.data.model.recommend.RecommendFeedItemVO.FreeSerialContentsListVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RecommendFeedItemVO_FreeSerialContentsListVOJsonAdapter(
        moshi: Moshi
) : JsonAdapter<RecommendFeedItemVO.FreeSerialContentsListVO>() {
    /**
     * The index of each key here must match the when branches 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "title",
            "moreInfo", "integrationLogList")

    private val dataAdapter: JsonAdapter<List<ContentsVO>> = moshi.adapter(Types.newParameterizedType(List::class.java, ContentsVO::class.java),
            emptySet(), "data")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "title")

    /**
     * This adapter is declared nullable to match fromJson, which stores whatever the delegate
     * returns for moreInfo, null included.
     */
    private val moreInfoAdapter: JsonAdapter<MoreInfoVO?> = moshi.adapter(MoreInfoVO::class.java, emptySet(), "moreInfo")

    private val integrationLogListAdapter: JsonAdapter<List<IntegrationLogVO>?> = moshi.adapter(Types.newParameterizedType(List::class.java, IntegrationLogVO::class.java), emptySet(), "integrationLogList")

    override fun toString(): String{
        return "GeneratedJsonAdapter(" + "RecommendFeedItemVO.FreeSerialContentsListVO" + ")"
    }

    override fun toJson(writer: JsonWriter, value: FreeSerialContentsListVO?) {
        return writeValue(writer, value)
    }

    override fun fromJson(reader: JsonReader): RecommendFeedItemVO.FreeSerialContentsListVO {
        reader.beginObject()
        var data: List<ContentsVO>? = null
        var title: String? = null
        var moreInfo: MoreInfoVO? = null
        var integrationLogList: List<IntegrationLogVO>? = null
        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                // Each matched key is decoded as soon as it is read, and a later duplicate
                // replaces the earlier value.
                0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                1 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                // There is no null check here: {"data":[],"title":"A","moreInfo":null} yields
                // moreInfo = null, and the integrationLogList branch behaves the same way.
                2 -> moreInfo = moreInfoAdapter.fromJson(reader)
                3 -> integrationLogList = integrationLogListAdapter.fromJson(reader)
                -1 -> {
                    // On -1 no name has been consumed, so skipName and then skipValue are both
                    // needed before reading the next key.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
            }
        }

        reader.endObject()
        // The order of these checks decides which error is reported: if both data and title are
        // absent, the exception names data.
        if(data == null) {
            throw Util.missingProperty("data_", "data", reader)
        } else if(title == null) {
            throw Util.missingProperty("title", "title", reader)
        } else {
            return FreeSerialContentsListVO(data, title, moreInfo, integrationLogList)
        }
    }

    open fun writeValue(writer: JsonWriter, value: FreeSerialContentsListVO?) {
        if(value == null) {
            // A null value throws before anything is written, so the output never holds a
            // half-written object.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("data")
            dataAdapter.toJson(writer, value.data)
            writer.name("title")
            titleAdapter.toJson(writer, value.title)
            // The optional fields are handed to their delegates even when they are null, so how a
            // null is written depends on the delegate and the writer.
            writer.name("moreInfo")
            moreInfoAdapter.toJson(writer, value.moreInfo)
            writer.name("integrationLogList")
            integrationLogListAdapter.toJson(writer, value.integrationLogList)
            writer.endObject()
        }
    }

}
