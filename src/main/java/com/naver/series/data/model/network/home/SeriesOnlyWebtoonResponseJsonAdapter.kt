/*
 * Streams a paged list response to and from JSON, with each of its four keys required. The list
 * adapter built at construction parses each array element with the adapter Moshi resolves for the
 * entry type. One Int adapter is shared by offset and limit. fromJson gathers values into nullable
 * locals while it scans keys in any order, then checks each one for absence before constructing.
 * toJson writes the keys in a fixed order.
 */
package com.naver.series.data.model.network.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Converts [SeriesOnlyWebtoonResponse] instances to and from JSON.
 */
class SeriesOnlyWebtoonResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SeriesOnlyWebtoonResponse>() {
    /**
     * Positions 0 to 3 are the branch numbers in fromJson, so reordering these names means
     * reordering the branches too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("contentsList", "offset", "limit", "hasMore")
    /**
     * Building the parameterized type lets Moshi return a list adapter whose elements go through
     * the entry type's adapter.
     */
    private val listOfSeriesOnlyWebtoonItemResponseAdapter: JsonAdapter<List<SeriesOnlyWebtoonItemResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SeriesOnlyWebtoonItemResponse::class.java),
            emptySet(),
            "contentsList",
        )
    /**
     * Also reused for limit, since both fields are Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "offset")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasMore")

    override fun fromJson(reader: JsonReader): SeriesOnlyWebtoonResponse {
        reader.beginObject()
        var contentsList: List<SeriesOnlyWebtoonItemResponse>? = null
        var offset: Int? = null
        var limit: Int? = null
        var hasMore: Boolean? = null
        // For the input {"hasMore":false,"offset":0,"limit":20,"contentsList":[]}, the loop fills
        // hasMore, offset, limit and then contentsList, so the order of keys in the input does not
        // matter.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    contentsList = listOfSeriesOnlyWebtoonItemResponseAdapter.fromJson(reader)
                    // An explicit JSON null fails here at once, and the error carries the reader's
                    // current path.
                    if (contentsList == null) {
                        throw Util.unexpectedNull("contentsList", "contentsList", reader)
                    }
                }

                1 -> {
                    offset = intAdapter.fromJson(reader)
                    if (offset == null) {
                        throw Util.unexpectedNull("offset", "offset", reader)
                    }
                }

                2 -> {
                    limit = intAdapter.fromJson(reader)
                    if (limit == null) {
                        throw Util.unexpectedNull("limit", "limit", reader)
                    }
                }

                3 -> {
                    hasMore = booleanAdapter.fromJson(reader)
                    if (hasMore == null) {
                        throw Util.unexpectedNull("hasMore", "hasMore", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested arrays or objects, so
                    // the next hasNext sees the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"offset":0}, the first failure is contentsList, so the error reports the earliest
        // missing key in declaration order.
        if (contentsList == null) {
            throw Util.missingProperty("contentsList", "contentsList", reader)
        }
        if (offset == null) {
            throw Util.missingProperty("offset", "offset", reader)
        }
        if (limit == null) {
            throw Util.missingProperty("limit", "limit", reader)
        }
        if (hasMore == null) {
            throw Util.missingProperty("hasMore", "hasMore", reader)
        }
        // The positional arguments follow the constructor order: contentsList, offset, limit,
        // hasMore.
        return SeriesOnlyWebtoonResponse(contentsList, offset, limit, hasMore)
    }

    override fun toJson(writer: JsonWriter, value_: SeriesOnlyWebtoonResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output order is fixed, whatever order the keys had when they were read.
        writer.beginObject()
        writer.name("contentsList")
        listOfSeriesOnlyWebtoonItemResponseAdapter.toJson(writer, value_.contentsList)
        writer.name("offset")
        intAdapter.toJson(writer, value_.offset)
        writer.name("limit")
        intAdapter.toJson(writer, value_.limit)
        writer.name("hasMore")
        booleanAdapter.toJson(writer, value_.hasMore)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"SeriesOnlyWebtoonResponse"})"
}
