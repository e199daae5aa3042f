/*
 * Reads and writes WebNovelRankingContentsModel as a JSON object whose only recognized key is
 * "data". fromJson delegates the value to a RankedContents adapter from Moshi and skips every
 * other key. It requires "data" to be present and non-null. toJson writes the single key.
 */
package com.naver.series.home.novel.webnovel.model

import com.naver.series.home.model.RankedContents
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WebNovelRankingContentsModelJsonAdapter(
    moshi: Moshi
): JsonAdapter<WebNovelRankingContentsModel>() {
    private val options = JsonReader.Options.of("data")
    private val dataAdapter: JsonAdapter<RankedContents> = moshi.adapter(RankedContents::class.java, emptySet(), "data")

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("WebNovelRankingContentsModel").append(')')
    }

    override fun fromJson(reader: JsonReader): WebNovelRankingContentsModel {
        var data: RankedContents? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors report the property as "data_" and the JSON key as "data"; a JSON null
                // here throws immediately.
                0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without "data", such as {}, fails here with missingProperty.
        return WebNovelRankingContentsModel(data ?: throw Util.missingProperty("data_", "data", reader))
    }

    override fun toJson(writer: JsonWriter, value_: WebNovelRankingContentsModel?) {
        if (value_ == null) {
            throw  NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
