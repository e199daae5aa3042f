/*
 * Converts a FavoriteResult to and from a JSON object with five keys. The list, Int and Boolean
 * adapters are fetched from Moshi once, at construction. fromJson matches each key by index
 * against the options table and stores its value in a nullable local. It builds the result only
 * after the object closes. toJson writes every field in a fixed order.
 */
package com.naver.series.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FavoriteResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FavoriteResult>() {
    /**
     * The index order here must match the branches in fromJson: contentsList is 0 and totalCount
     * is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentsList", "offset",
            "limit", "hasMore", "totalCount")

    private val contentsListAdapter: JsonAdapter<List<FavoriteItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, FavoriteItem::class.java),
            emptySet(), "contentsList")

    /**
     * This one Int adapter serves offset, limit and totalCount; the name passed in is only the
     * first of those fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "offset")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "hasMore")

    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("FavoriteResult").append(')')
    }

    /**
     * A key present with a JSON null throws unexpectedNull at once, while a key absent from the
     * object throws missingProperty later. A repeated key keeps its last value. For example,
     * {"offset":0,"limit":20,"hasMore":true,"totalCount":3} reads all four of those fields and
     * then fails on the missing contentsList.
     */
    public override fun fromJson(reader: JsonReader): FavoriteResult {
        var contentsList: List<FavoriteItem>? = null
        var offset: Int? = null
        var limit: Int? = null
        var hasMore: Boolean? = null
        var totalCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> contentsList = contentsListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "contentsList", "contentsList", reader)
                1 -> offset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset",
                        "offset", reader)
                2 -> limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit",
                        "limit", reader)
                3 -> hasMore = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hasMore", "hasMore", reader)
                4 -> totalCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "totalCount", "totalCount", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before the required-field checks, so a missing key is
        // reported only after the whole object has been read.
        reader.endObject()
        return FavoriteResult(
            contentsList = contentsList ?: throw Util.missingProperty("contentsList",
                    "contentsList", reader),
            offset = offset ?: throw Util.missingProperty("offset", "offset", reader),
            limit = limit ?: throw Util.missingProperty("limit", "limit", reader),
            hasMore = hasMore ?: throw Util.missingProperty("hasMore", "hasMore", reader),
            totalCount = totalCount ?: throw Util.missingProperty("totalCount", "totalCount",
                    reader)
        )
    }

    /**
     * A null value is rejected rather than written as JSON null. When the value is not null, all
     * five keys are always written.
     */
    public override fun toJson(writer: JsonWriter, value_: FavoriteResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contentsList")
        contentsListAdapter.toJson(writer, value_.contentsList)
        writer.name("offset")
        intAdapter.toJson(writer, value_.offset)
        writer.name("limit")
        intAdapter.toJson(writer, value_.limit)
        writer.name("hasMore")
        booleanAdapter.toJson(writer, value_.hasMore)
        writer.name("totalCount")
        intAdapter.toJson(writer, value_.totalCount)
        writer.endObject()
    }
}
