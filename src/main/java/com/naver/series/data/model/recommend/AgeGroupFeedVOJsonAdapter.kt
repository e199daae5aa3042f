/*
 * Reads and writes AgeGroupFeedVO JSON, passing the content list, title and nested recommendInfo
 * object to adapters obtained from the Moshi instance at construction. fromJson gathers fields
 * into nullable locals while walking keys, then checks the required ones only after endObject, so
 * key order does not matter. data and title must be present and non-null, while recommendInfo may
 * be absent or null.
 */
package com.naver.series.data.model.recommend

import com.naver.series.data.model.contents.ContentsVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AgeGroupFeedVOJsonAdapter(moshi: Moshi) : JsonAdapter<AgeGroupFeedVO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "title", "recommendInfo")

    /**
     * Built from a parameterized List<ContentsVO> type, so each element is parsed by whatever
     * adapter Moshi provides for ContentsVO.
     */
    private val listOfContentsVOAdapter: JsonAdapter<List<ContentsVO>> = moshi.adapter(Types.newParameterizedType(List::class.java, ContentsVO::class.java), emptySet(), "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableAgeGroupFeedRecommendInfoVOAdapter: JsonAdapter<AgeGroupFeedRecommendInfoVO?> = moshi.adapter(AgeGroupFeedRecommendInfoVO::class.java, emptySet(), "recommendInfo")

    override fun toString(): String = "GeneratedJsonAdapter(${"AgeGroupFeedVO"})"

    override fun fromJson(reader: JsonReader): AgeGroupFeedVO {
        var data: List<ContentsVO>? = null
        var title: String? = null
        var recommendInfo: AgeGroupFeedRecommendInfoVO? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null for data or title fails immediately here, with an error
                // distinct from the missing-key error raised at construction.
                0 ->
                    data = this.listOfContentsVOAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)

                1 ->
                    title = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)

                2 ->
                    recommendInfo = this.nullableAgeGroupFeedRecommendInfoVOAdapter.fromJson(reader)

                -1 -> {
                    // Unrecognized keys are consumed and dropped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"title":"A"} without data throws a missing-property error for data;
        // recommendInfo alone may be omitted.
        return AgeGroupFeedVO(
            data ?: throw Util.missingProperty("data_", "data", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            recommendInfo
        )
    }

    override fun toJson(writer: JsonWriter, value_: AgeGroupFeedVO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        this.listOfContentsVOAdapter.toJson(writer, value_.data)
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("recommendInfo")
        this.nullableAgeGroupFeedRecommendInfoVOAdapter.toJson(writer, value_.recommendInfo)
        writer.endObject()
    }
}
