/*
 * Reads and writes SeriesOnlyWebtoonMoreInfo as a JSON object with one required boolean key,
 * "hasMore". fromJson skips every other key, keeps the last "hasMore" value it sees, and checks
 * after endObject that one was found. toJson rejects a null value and writes the flag back.
 */
package com.naver.series.recommend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SeriesOnlyWebtoonMoreInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SeriesOnlyWebtoonMoreInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("hasMore")

    private val hasMoreAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "hasMore"
    )

    override fun toString(): String {
        val sb = StringBuilder(47)
        sb.append("GeneratedJsonAdapter(").append("SeriesOnlyWebtoonMoreInfo").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): SeriesOnlyWebtoonMoreInfo {
        // This is boxed so that null can mean the key has not been seen yet.
        var hasMore: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    hasMore = hasMoreAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasMore", "hasMore", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SeriesOnlyWebtoonMoreInfo(
            hasMore = hasMore ?: throw Util.missingProperty("hasMore", "hasMore", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SeriesOnlyWebtoonMoreInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hasMore")
        hasMoreAdapter.toJson(writer, value.hasMore)
        writer.endObject()
    }
}
