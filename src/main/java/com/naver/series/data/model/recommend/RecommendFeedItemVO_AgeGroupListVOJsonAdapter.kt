/*
 * Moshi adapter for RecommendFeedItemVO.AgeGroupListVO, read from and written to a JSON object
 * with a "title" string and a "data" list of ContentsListForAgeGroupVO. Neither field is required,
 * so fromJson never throws for a key that is missing or null. It only fails on malformed JSON or
 * on errors from a nested adapter.
 */
package com.naver.series.data.model.recommend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RecommendFeedItemVO_AgeGroupListVOJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendFeedItemVO.AgeGroupListVO>() {
    /**
     * Index 0 maps to title and index 1 maps to data in the when branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "data")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Types.newParameterizedType builds List<ContentsListForAgeGroupVO>, so Moshi resolves the
     * element adapter for the list.
     */
    private val dataAdapter: JsonAdapter<List<ContentsListForAgeGroupVO>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            ContentsListForAgeGroupVO::class.java), emptySet(), "data")

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("RecommendFeedItemVO.AgeGroupListVO").append(')')
    }

    override fun fromJson(reader: JsonReader): RecommendFeedItemVO.AgeGroupListVO {
        var title: String? = null
        var data: List<ContentsListForAgeGroupVO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null or absent title is passed through as null, so the constructor must accept
                // a nullable title.
                0 -> title = titleAdapter.fromJson(reader)
                1 -> data = dataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The Kotlin property and the JSON key are both "data".
        return RecommendFeedItemVO.AgeGroupListVO(
            title = title,
            data = data
        )
    }

    override fun toJson(writer: JsonWriter, value: RecommendFeedItemVO.AgeGroupListVO?) {
        // A null value is rejected rather than written, so callers must use nullSafe() for
        // nullable fields.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
