/*
 * Reads and writes the ShortCutBannerListVO feed item as a JSON object with one required key,
 * data. That key holds a list of banner items converted by a list adapter from the Moshi instance.
 * Unknown keys are skipped on read, and writing a null value throws.
 */
package com.naver.series.data.model.recommend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecommendFeedItemVO_ShortCutBannerListVOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RecommendFeedItemVO.ShortCutBannerListVO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<List<ShortCutBannerItemVO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            ShortCutBannerItemVO::class.java),
            emptySet(), "data")

    override fun toJson(writer: JsonWriter, value: RecommendFeedItemVO.ShortCutBannerListVO?) {
        writeShortCutBannerListVO(writer, value)
    }

    override fun fromJson(reader: JsonReader): RecommendFeedItemVO.ShortCutBannerListVO {
        reader.beginObject()
        var data: List<ShortCutBannerItemVO>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Both "data": null (here) and an absent data key (after the loop) throw, so a
                // banner list is never built without its list. An empty array is accepted.
                0 -> data = dataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RecommendFeedItemVO.ShortCutBannerListVO(data = data ?: throw Util.missingProperty("data_", "data", reader))
    }

    fun writeShortCutBannerListVO(writer: JsonWriter, value_: RecommendFeedItemVO.ShortCutBannerListVO?) {
        // A null value is rejected rather than written as JSON null. Callers who need that wrap
        // this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * 62 = 21-character prefix + 40-character type name + 1.
     */
    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("RecommendFeedItemVO.ShortCutBannerListVO")
            .append(')')
    }
}
