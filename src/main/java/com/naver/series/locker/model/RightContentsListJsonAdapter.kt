/*
 * Converts RightContentsList to and from JSON with Moshi. The constructor gets one delegate
 * adapter per property from the supplied Moshi. toJson writes the three names in a fixed order.
 * fromJson matches names against the prebuilt options, collects values into locals and builds the
 * object after the closing brace.
 */
package com.naver.series.locker.model

import com.naver.series.data.model.rental.RightContentsVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RightContentsListJsonAdapter(moshi: Moshi) : JsonAdapter<RightContentsList>() {
    /**
     * The order of these names fixes the indices that selectName returns. Indices 0, 1 and 2 map
     * to the branches in fromJson, so reordering the names here breaks decoding.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "lastUpdate", "syncList", "removeList"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "lastUpdate")
    /**
     * Types.newParameterizedType builds List<RightContentsVO>, so Moshi resolves a list adapter
     * for that element type instead of a raw list.
     */
    private val syncListAdapter: JsonAdapter<List<RightContentsVO>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, RightContentsVO::class.java),
        emptySet(),
        "syncList"
    )
    private val removeListAdapter: JsonAdapter<List<Int>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(),
        "removeList"
    )

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("RightContentsList").append(')')
    }

    override fun toJson(writer: JsonWriter, value: RightContentsList?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lastUpdate")
        longAdapter.toJson(writer, value.lastUpdate)
        writer.name("syncList")
        syncListAdapter.toJson(writer, value.syncList)
        writer.name("removeList")
        removeListAdapter.toJson(writer, value.removeList)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): RightContentsList {
        reader.beginObject()
        var lastUpdate: Long? = null
        var syncList: List<RightContentsVO>? = null
        var removeList: List<Int>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for lastUpdate throws through Util.unexpectedNull, because the
                // property is a non-null Long.
                0 -> lastUpdate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "lastUpdate", "lastUpdate", reader
                )

                1 -> syncList = syncListAdapter.fromJson(reader)
                2 -> removeList = removeListAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys, which selectName reports as -1, are skipped together with
                    // their values. This keeps the reader aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only lastUpdate is required. For example, {"syncList":[]} throws via
        // Util.missingProperty, while {"lastUpdate":5} yields null syncList and removeList.
        return RightContentsList(
            lastUpdate = lastUpdate ?: throw Util.missingProperty("lastUpdate", "lastUpdate", reader),
            syncList = syncList,
            removeList = removeList
        )
    }
}
