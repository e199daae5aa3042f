/*
 * Converts RecommendHomeItem.AirsGenToContentsList to and from a JSON object with the keys data,
 * title and recommendInfo. The list of Contents goes through a parameterized List adapter, and
 * recommendInfo goes through a nullable adapter that Moshi resolves for RecommendInfo. fromJson
 * collects the three values, skips unknown keys and then requires data and title, leaving
 * recommendInfo optional.
 */
package com.naver.series.recommend.model

import com.naver.series.home.model.Contents
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecommendHomeItem_AirsGenToContentsListJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendHomeItem.AirsGenToContentsList>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("data", "title", "recommendInfo")

    /**
     * The List type is built with Types.newParameterizedType so that Moshi can resolve the element
     * adapter for Contents; a raw List class would lose the element type.
     */
    private val listOfContentsAdapter: JsonAdapter<List<Contents>> = moshi.adapter(Types.newParameterizedType(List::class.java, Contents::class.java), emptySet(), "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableRecommendInfoAdapter: JsonAdapter<RecommendInfo?> = moshi.adapter(RecommendInfo::class.java, emptySet(), "recommendInfo")

    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("RecommendHomeItem.AirsGenToContentsList").append(')')
    }

    override fun fromJson(reader: JsonReader): RecommendHomeItem.AirsGenToContentsList {
        var data: List<Contents>? = null
        var title: String? = null
        var recommendInfo: RecommendInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // data is required: an explicit null throws here, and an empty array is accepted
                // as an empty list.
                0 -> data = listOfContentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                // recommendInfo may be absent or null; either way the built item holds null.
                2 -> recommendInfo = nullableRecommendInfoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing data or title key is reported only here, after the whole object has been read,
        // so the error reflects the complete input.
        return RecommendHomeItem.AirsGenToContentsList(
            data = data ?: throw Util.missingProperty("data", "data", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            recommendInfo = recommendInfo
        )
    }

    override fun toJson(writer: JsonWriter, value: RecommendHomeItem.AirsGenToContentsList?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are always passed to the writer, with recommendInfo written through its
        // nullable adapter so that a null value does not throw.
        writer.beginObject()
        writer.name("data")
        listOfContentsAdapter.toJson(writer, value.data)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("recommendInfo")
        nullableRecommendInfoAdapter.toJson(writer, value.recommendInfo)
        writer.endObject()
    }
}
