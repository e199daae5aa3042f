/*
 * Reads and writes SearchResultCount as a flat JSON object with four integer keys, all handled by
 * one shared Int adapter. fromJson collects each key into a nullable local, so key order in the
 * input does not matter and a repeated key keeps its last value; the object is built only once the
 * whole JSON object is consumed. Every field is required: an explicit null throws during the scan
 * and an absent key throws afterwards.
 */
package com.naver.series.search.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchResultCountJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResultCount>() {
    /**
     * Each name's position in this list is its branch number in fromJson, so reordering it without
     * changing the when branches would store values in the wrong fields.
     */
    private val options = JsonReader.Options.of("totalNovelCount",
            "totalComicCount",
            "totalNovelTagGenreCount",
            "totalComicTagGenreCount")
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(),
            "totalNovelCount")

    override fun fromJson(reader: JsonReader): SearchResultCount {
        var totalNovelCount: Int? = null
        var totalComicCount: Int? = null
        var totalNovelTagGenreCount: Int? = null
        var totalComicTagGenreCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> totalNovelCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalNovelCount",
                        "totalNovelCount", reader)
                1 -> totalComicCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalComicCount",
                        "totalComicCount", reader)
                2 -> totalNovelTagGenreCount =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalNovelTagGenreCount",
                                "totalNovelTagGenreCount", reader)
                3 -> totalComicTagGenreCount =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalComicTagGenreCount",
                                "totalComicTagGenreCount", reader)
                -1 -> {
                    // For example, in
                    // {"totalNovelCount":3,"totalComicCount":5,"extra":1,"totalNovelTagGenreCount":0,"totalComicTagGenreCount":2}
                    // the key "extra" gives -1 and is skipped together with its value, producing
                    // SearchResultCount(3, 5, 0, 2).
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If, say, totalComicTagGenreCount never appeared, the first three checks pass and the
        // last one throws missingProperty naming that key.
        return SearchResultCount(
                totalNovelCount = totalNovelCount ?: throw Util.missingProperty("totalNovelCount",
                        "totalNovelCount", reader),
                totalComicCount = totalComicCount ?: throw Util.missingProperty("totalComicCount",
                        "totalComicCount", reader),
                totalNovelTagGenreCount = totalNovelTagGenreCount ?: throw Util.missingProperty("totalNovelTagGenreCount", "totalNovelTagGenreCount", reader),
                totalComicTagGenreCount = totalComicTagGenreCount
                        ?: throw Util.missingProperty("totalComicTagGenreCount",
                        "totalComicTagGenreCount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchResultCount?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the fixed order of the options list, whatever order they were read
        // in.
        writer.beginObject()
        writer.name("totalNovelCount")
        intAdapter.toJson(writer, value.totalNovelCount)
        writer.name("totalComicCount")
        intAdapter.toJson(writer, value.totalComicCount)
        writer.name("totalNovelTagGenreCount")
        intAdapter.toJson(writer, value.totalNovelTagGenreCount)
        writer.name("totalComicTagGenreCount")
        intAdapter.toJson(writer, value.totalComicTagGenreCount)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SearchResultCount)"
    }
}
