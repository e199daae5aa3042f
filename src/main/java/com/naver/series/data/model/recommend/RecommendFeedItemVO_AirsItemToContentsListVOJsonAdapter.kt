/*
 * Moshi adapter for RecommendFeedItemVO.AirsItemToContentsListVO. It maps a JSON object with five
 * keys: a list of ContentsVO, a title, a description, an integer contentsNo and an optional
 * RecommendInfoVO. fromJson fills a nullable local for each key, accepts the keys in any order and
 * skips unknown names. It then builds the object and throws for any required field that was never
 * seen. toJson writes all five keys in the order of the options list.
 */
package com.naver.series.data.model.recommend

import com.naver.series.data.model.contents.ContentsVO
import com.naver.series.data.model.home.RecommendInfoVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecommendFeedItemVO_AirsItemToContentsListVOJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendFeedItemVO.AirsItemToContentsListVO>() {
    /**
     * The position of each key is the index that selectName returns: data 0, title 1, description
     * 2, contentsNo 3, recommendInfo 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data",
            "title",
            "description",
            "contentsNo",
            "recommendInfo")

    private val dataAdapter: JsonAdapter<List<ContentsVO>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            ContentsVO::class.java), emptySet(), "data")

    /**
     * title and description both use this one String adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Integer.TYPE asks for the primitive int adapter, which fails when the JSON value is not an
     * integer.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "contentsNo")

    private val recommendInfoAdapter: JsonAdapter<RecommendInfoVO?> = moshi.adapter(RecommendInfoVO::class.java,
            emptySet(), "recommendInfo")

    override fun toString(): String = buildString(66) {
        append("GeneratedJsonAdapter(").append("RecommendFeedItemVO.AirsItemToContentsListVO").append(')')
    }

    override fun fromJson(reader: JsonReader): RecommendFeedItemVO.AirsItemToContentsListVO {
        var data: List<ContentsVO>? = null
        var title: String? = null
        var description: String? = null
        // Boxed and nullable so that an absent key can be told apart from a real value such as 0.
        var contentsNo: Int? = null
        var recommendInfo: RecommendInfoVO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // In errors the Kotlin property is named "data_" and the JSON key "data".
                0 -> data = dataAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("data_", "data", reader)
                1 -> title = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("title", "title", reader)
                2 -> description = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("description", "description", reader)
                // The four required keys throw unexpectedNull on an explicit JSON null, so
                // {"contentsNo":null} fails here instead of at construction.
                3 -> contentsNo = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("contentsNo", "contentsNo", reader)
                // recommendInfo is the only key that may be null or absent.
                4 -> recommendInfo = recommendInfoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so the first missing key is the one reported; for
        // {"data":[],"title":"a"}, description is reported and contentsNo is not.
        return RecommendFeedItemVO.AirsItemToContentsListVO(
            data = data ?: throw Util.missingProperty("data_", "data", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            contentsNo = contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
            recommendInfo = recommendInfo
        )
    }

    override fun toJson(writer: JsonWriter, value: RecommendFeedItemVO.AirsItemToContentsListVO?) {
        // A null value throws rather than writing JSON null; wrap with nullSafe() for nullable
        // fields.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("contentsNo")
        intAdapter.toJson(writer, value.contentsNo)
        writer.name("recommendInfo")
        recommendInfoAdapter.toJson(writer, value.recommendInfo)
        writer.endObject()
    }
}
