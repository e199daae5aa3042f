/*
 * Converts FavoriteResultResponse to and from a JSON object with five required fields. fromJson
 * accepts the names in any order by matching them against the options table, and keeps each value
 * in a nullable local. It skips unknown names and builds the object only after the closing brace,
 * throwing if any field was absent or was JSON null. toJson writes all five fields in a fixed
 * order. The delegate adapters are looked up once from the Moshi instance and shared by both
 * directions.
 */
package com.naver.series.data.model.network.locker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class FavoriteResultResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FavoriteResultResponse>() {
    /**
     * selectName returns a name's index in this table, so this order must match the when branches
     * 0 to 4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentsList", "offset",
            "limit", "hasMore", "totalCount")

    private val listOfFavoriteItemResponeAdapter: JsonAdapter<List<FavoriteItemRespone>> =
            moshi.adapter<List<FavoriteItemRespone>>(Types.newParameterizedType(List::class.java,
            FavoriteItemRespone::class.java), emptySet(), "contentsList")

    /**
     * This one Int adapter serves offset, limit and totalCount.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "offset")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "hasMore")

    public override fun fromJson(reader: JsonReader): FavoriteResultResponse {
        // A local still null after the loop means its name never appeared.
        var contentsList: List<FavoriteItemRespone>? = null
        var offset: Int? = null
        var limit: Int? = null
        var hasMore: Boolean? = null
        var totalCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated name overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once with unexpectedNull, which is a
                // separate error from a key missing entirely.
                0 -> contentsList = listOfFavoriteItemResponeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("contentsList", "contentsList", reader)
                1 -> offset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset",
                        "offset", reader)
                2 -> limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit",
                        "limit", reader)
                3 -> hasMore = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasMore",
                        "hasMore", reader)
                4 -> totalCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCount",
                        "totalCount", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skip calls are needed, because skipName alone would leave the unknown
                    // value as the next token.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so an enclosing reader can carry on after this object.
        reader.endObject()
        // For example, {"contentsList":[],"offset":0,"limit":20,"hasMore":false} has no totalCount
        // and throws missingProperty below.
        return FavoriteResultResponse(
            contentsList = contentsList ?: throw Util.missingProperty("contentsList",
                "contentsList", reader), 
            offset = offset ?: throw Util.missingProperty("offset", "offset", reader), 
            limit = limit ?: throw Util.missingProperty("limit", "limit", reader), 
            hasMore = hasMore ?: throw Util.missingProperty("hasMore", "hasMore", reader), 
            totalCount = totalCount ?: throw Util.missingProperty("totalCount", "totalCount",
                reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: FavoriteResultResponse?) {
        if (value_ == null) {
            // A null value always throws instead of being written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contentsList")
        listOfFavoriteItemResponeAdapter.toJson(writer, value_.contentsList)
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

    /**
     * The capacity 44 is the exact result length: 21 characters for "GeneratedJsonAdapter(", plus
     * 22 for the type name, plus 1 for ")".
     */
    public override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("FavoriteResultResponse").append(')') }
}
