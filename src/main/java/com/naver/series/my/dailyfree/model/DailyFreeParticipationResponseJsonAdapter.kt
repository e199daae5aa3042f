/*
 * Converts DailyFreeParticipationResponse to and from JSON. The entry list goes through a list
 * adapter for DailyFreeParticipationModel, and hasMore goes through a Boolean adapter. fromJson
 * uses mask0 to track whether hasMore arrived. If it did, the primary constructor is called; if
 * not, a cached reflective defaults constructor lets the class default for hasMore apply. toJson
 * always writes both keys.
 */
package com.naver.series.my.dailyfree.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DailyFreeParticipationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DailyFreeParticipationResponse>() {
    /**
     * Index 0 and index 1 here are the numbers matched by the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dailyFreeParticipationList",
            "hasMore")

    /**
     * The list type is nullable, so a JSON null or a missing key leaves the list null, and no
     * exception is raised.
     */
    private val listAdapter: JsonAdapter<List<DailyFreeParticipationModel>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, DailyFreeParticipationModel::class.java),
            emptySet(), "dailyFreeParticipationList")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "hasMore")

    @Volatile
    private var constructorCache: Constructor<DailyFreeParticipationResponse>? = null

    /**
     * 52 is the exact result length: 21 for the prefix, 30 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("DailyFreeParticipationResponse").append(')') }

    override fun fromJson(reader: JsonReader): DailyFreeParticipationResponse {
        var dailyFreeParticipationList: List<DailyFreeParticipationModel>? = null
        // This false is only a placeholder. If hasMore never arrives, bit 1 stays set and the
        // defaults constructor uses the declared default, true, in its place.
        var hasMore: Boolean? = false
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> dailyFreeParticipationList = listAdapter.fromJson(reader)
                1 -> {
                    hasMore = booleanAdapter.fromJson(reader)
                    if (hasMore == null) {
                        throw Util.unexpectedNull("hasMore", "hasMore", reader)
                    }

                    // Clears bit 1 (value 2), which is hasMore's parameter index.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // -1 & ~2 equals 0xfffffffd, so this test holds exactly when hasMore was read.
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return DailyFreeParticipationResponse(
                dailyFreeParticipationList = dailyFreeParticipationList,
                hasMore = hasMore as Boolean
            )
        }

        // Defaults are applied through the synthetic constructor taking the mask and marker
        val localConstructor = this.constructorCache ?:
                DailyFreeParticipationResponse::class.java.getDeclaredConstructor(List::class.java,
                Boolean::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorCache = it }
        // Example: {"dailyFreeParticipationList": []} leaves mask0 at -1, so the result has an
        // empty list and hasMore is true.
        return localConstructor.newInstance(
            dailyFreeParticipationList,
            hasMore,
            mask0,
            null
        )
    }

    /**
     * A null response is rejected; a null list is still written under its key.
     */
    override fun toJson(writer: JsonWriter, value_: DailyFreeParticipationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dailyFreeParticipationList")
        listAdapter.toJson(writer, value_.dailyFreeParticipationList)
        writer.name("hasMore")
        booleanAdapter.toJson(writer, value_.hasMore)
        writer.endObject()
    }
}
