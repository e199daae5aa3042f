/*
 * Converts a CurationContentsListVO to and from a JSON object with the keys "data", "title" and
 * "moreInfo", and all three must be present and non-null. When the adapter is built it gets one
 * delegate adapter per key from the given Moshi. Both fromJson and writeValue pass each field to
 * its delegate, so elements such as ContentsVO are handled by whatever adapters that Moshi has
 * registered. toJson only forwards to writeValue.
 */
package com.naver.series.data.model.recommend

import com.squareup.moshi.internal.Util
import com.naver.series.data.model.contents.ContentsVO
import com.naver.series.data.model.recommend.RecommendFeedItemVO.CurationContentsListVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RecommendFeedItemVO_CurationContentsListVOJsonAdapter(
        moshi: Moshi
) : JsonAdapter<RecommendFeedItemVO.CurationContentsListVO>() {
    /**
     * selectName returns a key's position in this list, and fromJson's branches 0, 1 and 2 depend
     * on it. If the keys are reordered without changing the branches, values land in the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "title", "moreInfo")

    private val dataAdapter: JsonAdapter<List<ContentsVO>> = moshi.adapter(Types.newParameterizedType(List::class.java, ContentsVO::class.java),
            emptySet(), "data")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "title")

    private val moreInfoAdapter: JsonAdapter<CurationContentsMoreInfoVO> = moshi.adapter(CurationContentsMoreInfoVO::class.java, emptySet(), "moreInfo")

    override fun toString(): String{
        return "GeneratedJsonAdapter(" + "RecommendFeedItemVO.CurationContentsListVO" + ")"
    }

    override fun toJson(writer: JsonWriter, value: CurationContentsListVO?) {
        return writeValue(writer, value)
    }

    override fun fromJson(reader: JsonReader): RecommendFeedItemVO.CurationContentsListVO {
        reader.beginObject()
        var data: List<ContentsVO>? = null
        var title: String? = null
        var moreInfo: CurationContentsMoreInfoVO? = null
        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                // Keys may arrive in any order, and a repeated key overwrites the earlier value. A
                // null from a delegate fails here at once and names the key, before the checks
                // after the loop are reached.
                0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                1 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> moreInfo = moreInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("moreInfo", "moreInfo", reader)
                -1 -> {
                    // On -1 selectName consumes nothing, so both the unknown name and its whole
                    // value must be skipped to keep the reader aligned. For
                    // {"extra":{"a":1},"data":[]}, extra is skipped and reading goes on to data.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
            }
        }

        reader.endObject()
        // These checks run after endObject, so an absent key is reported as a missing property:
        // {"data":[],"title":"A"} fails here on moreInfo.
        if(data == null) {
            throw Util.missingProperty("data_", "data", reader)
        } else if(title == null) {
            throw Util.missingProperty("title", "title", reader)
        } else if(moreInfo == null) {
            throw Util.missingProperty("moreInfo", "moreInfo", reader)
        } else {
            return CurationContentsListVO(data, title, moreInfo)
        }
    }

    open fun writeValue(writer: JsonWriter, value: CurationContentsListVO?) {
        if(value == null) {
            // Null input is rejected, so a caller that writes a nullable value has to wrap this
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("data")
            dataAdapter.toJson(writer, value.data)
            writer.name("title")
            titleAdapter.toJson(writer, value.title)
            writer.name("moreInfo")
            moreInfoAdapter.toJson(writer, value.moreInfo)
            writer.endObject()
        }
    }
}
