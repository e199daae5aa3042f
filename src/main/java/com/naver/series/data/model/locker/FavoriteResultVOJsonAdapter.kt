/*
 * Converts FavoriteResultVO to and from a JSON object with Moshi. Reading collects each known key
 * into a nullable local and builds the object only once the closing brace is reached. Writing
 * emits all five keys in a fixed order. One element adapter serves the list, one serves the three
 * Int fields, and one serves the Boolean field.
 */
package com.naver.series.data.model.locker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FavoriteResultVOJsonAdapter(moshi: Moshi): JsonAdapter<FavoriteResultVO>() {

    /**
     * Index order here must match the when branches in fromJson (0 contentsList through 4
     * totalCount), because reordering the names would route values into the wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentsList", "offset", "limit", "hasMore", "totalCount")

    private val contentsListAdapter: JsonAdapter<List<FavoriteItemVO>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, FavoriteItemVO::class.java), setOf(), "contentsList")

    /**
     * This adapter is shared by offset, limit and totalCount, since all three use the primitive
     * Int type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, setOf(), "offset")

    private val hasMoreAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, setOf(), "hasMore")

    public override fun fromJson(reader: JsonReader): FavoriteResultVO {
        // A null local means the key has not been seen yet. If a key appears twice, the later
        // value overwrites the earlier one.
        var contentsList_: List<FavoriteItemVO>? = null
        var offset_: Int? = null
        var limit_: Int? = null
        var hasMore_: Boolean? = null
        var totalCount_: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit JSON null fails here with unexpectedNull. This is separate from
                    // an absent key, which fails later with missingProperty.
                    contentsList_ = this@FavoriteResultVOJsonAdapter.contentsListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentsList", "contentsList", reader)
                }
                1 -> {
                    offset_ = this@FavoriteResultVOJsonAdapter.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset", "offset", reader)
                }
                2 -> {
                    limit_ = this@FavoriteResultVOJsonAdapter.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit", "limit", reader)
                }
                3 -> {
                    hasMore_ = this@FavoriteResultVOJsonAdapter.hasMoreAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasMore", "hasMore", reader)
                }
                4 -> {
                    totalCount_ = this@FavoriteResultVOJsonAdapter.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCount", "totalCount", reader)
                }
                -1 -> {
                    // Unknown keys have both their name and their value skipped, so the reader
                    // stays positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in constructor order, so only the first one found is reported.
        // For example, {"offset":0} fails on contentsList.
        return FavoriteResultVO(
            contentsList_ ?: throw Util.missingProperty("contentsList", "contentsList", reader),
            offset_ ?: throw Util.missingProperty("offset", "offset", reader),
            limit_ ?: throw Util.missingProperty("limit", "limit", reader),
            hasMore_ ?: throw Util.missingProperty("hasMore", "hasMore", reader),
            totalCount_ ?: throw Util.missingProperty("totalCount", "totalCount", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: FavoriteResultVO?) {
        if (value_ == null) {
            // The value must be non-null. Nullable values need this adapter wrapped with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contentsList")
        this@FavoriteResultVOJsonAdapter.contentsListAdapter.toJson(writer, value_.contentsList)
        writer.name("offset")
        this@FavoriteResultVOJsonAdapter.intAdapter.toJson(writer, value_.offset)
        writer.name("limit")
        this@FavoriteResultVOJsonAdapter.intAdapter.toJson(writer, value_.limit)
        writer.name("hasMore")
        this@FavoriteResultVOJsonAdapter.hasMoreAdapter.toJson(writer, value_.hasMore)
        writer.name("totalCount")
        this@FavoriteResultVOJsonAdapter.intAdapter.toJson(writer, value_.totalCount)
        writer.endObject()
    }

    /**
     * The 38 is only the builder's starting capacity, and the result is the same whatever its
     * size.
     */
    public override fun toString(): String = buildString(38) { 
        append("GeneratedJsonAdapter(")
        append("FavoriteResultVO")
        append(')')
    }
}
