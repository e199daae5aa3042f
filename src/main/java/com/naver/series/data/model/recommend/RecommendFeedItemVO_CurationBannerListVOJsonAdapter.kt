/*
 * Converts CurationBannerListVO to and from a two-member JSON object using Moshi. A list adapter
 * for data and a String adapter for title are resolved once at construction. fromJson reads
 * members in any order, skips unknown names, and requires both data and title to be present and
 * not null. toJson writes data, then title.
 */
package com.naver.series.data.model.recommend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecommendFeedItemVO_CurationBannerListVOJsonAdapter(moshi: Moshi) :
    JsonAdapter<RecommendFeedItemVO.CurationBannerListVO>() {

    /**
     * selectName returns 0 for data and 1 for title, matching the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("data", "title")

    /**
     * The parameterized List type lets Moshi pick an adapter that converts each element as a
     * CurationBannerVO.
     */
    private val dataAdapter: JsonAdapter<List<CurationBannerVO>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CurationBannerVO::class.java
            ), emptySet(), "data"
        )

    private val titleAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(),
            "title"
        )


    /**
     * Capacity 62 equals the result length: 21 + 40 + 1 characters.
     */
    override fun toString(): String {
        return StringBuilder(62)
            .append("GeneratedJsonAdapter(").append("RecommendFeedItemVO.CurationBannerListVO")
            .append(')').toString()
    }

    /**
     * An explicit null is rejected inside the loop and a missing key after it, so {"title":"x"}
     * throws missingProperty for data. Extra keys are skipped, and a repeated key keeps its last
     * value.
     */
    override fun fromJson(reader: JsonReader): RecommendFeedItemVO.CurationBannerListVO {

        var data: List<CurationBannerVO>? = null
        var title: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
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
            }
        }

        // The closing brace is consumed before the checks, so the reader has finished this object
        // by the time the result is built.
        reader.endObject()
        return RecommendFeedItemVO.CurationBannerListVO(
            data ?: throw Util.missingProperty(
                "data_",
                "data",
                reader
            ),
            title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    /**
     * Null input throws; any other input always produces both keys, with data first.
     */
    override fun toJson(writer: JsonWriter, value: RecommendFeedItemVO.CurationBannerListVO?) {

        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("data")

        dataAdapter.toJson(writer, value.data)

        writer.name("title")

        titleAdapter.toJson(writer, value.title)

        writer.endObject()
    }

}
