/*
 * Moshi adapter that reads and writes RecentReadDataVO as a JSON object with the keys "recentPage"
 * and "remind". Both values go through RecentReadTabVO adapters that are taken from the Moshi
 * instance once, at construction. fromJson accepts the keys in any order and skips unknown keys,
 * but it requires recentPage. toJson always writes both keys in a fixed order.
 */
package com.naver.series.data.model.recommend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecentReadDataVOJsonAdapter(moshi: Moshi) : JsonAdapter<RecentReadDataVO>() {
    /**
     * selectName returns the index of a key in this list (recentPage 0, remind 1), so the when
     * branches in fromJson must keep the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("recentPage", "remind")

    private val recentPageAdapter: JsonAdapter<RecentReadTabVO> = moshi.adapter(RecentReadTabVO::class.java,
        emptySet(), "recentPage")

    private val remindAdapter: JsonAdapter<RecentReadTabVO> = moshi.adapter(RecentReadTabVO::class.java,
        emptySet(), "remind")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("RecentReadDataVO").append(')')
    }

    override fun fromJson(reader: JsonReader): RecentReadDataVO {
        var recentPage: RecentReadTabVO? = null
        var remind: RecentReadTabVO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for recentPage fails here at once, while a key that is
                // absent fails only after the object ends.
                0 -> recentPage = recentPageAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("recentPage", "recentPage", reader)
                // remind may be null or absent and then stays null in the result.
                1 -> remind = remindAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A JSON object without recentPage, such as {"remind":{...}}, reaches this point with
        // recentPage still null and throws missingProperty.
        return RecentReadDataVO(
            recentPage = recentPage ?: throw Util.missingProperty("recentPage", "recentPage", reader),
            remind = remind
        )
    }

    override fun toJson(writer: JsonWriter, value: RecentReadDataVO?) {
        // A null value is rejected rather than written as JSON null, so callers that need nulls
        // wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recentPage")
        recentPageAdapter.toJson(writer, value.recentPage)
        writer.name("remind")
        remindAdapter.toJson(writer, value.remind)
        writer.endObject()
    }
}
