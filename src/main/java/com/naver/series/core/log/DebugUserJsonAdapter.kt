/*
 * Reads and writes DebugUser as a JSON object with naverId and neloInstallId, both optional.
 * fromJson matches each key through options into a local and skips unknown keys with their values.
 * It never fails on an absent or null key. toJson writes both keys each time through the single
 * nullable String adapter.
 */
package com.naver.series.core.log

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DebugUserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DebugUser>() {
    private val options: Options = Options.of("naverId", "neloInstallId")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "naverId")

    /**
     * 31 is the exact length: 21 for the prefix, 9 for the class name and 1 for the closing
     * bracket.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("DebugUser").append(')')
    }

    override fun fromJson(reader: JsonReader): DebugUser {
        var naverId: String? = null
        var neloInstallId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> naverId = stringAdapter.fromJson(reader)
                1 -> neloInstallId = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys that were absent or null in the input end up as null fields, and with a repeated
        // key the last value wins.
        return DebugUser(
            naverId = naverId,
            neloInstallId = neloInstallId
        )
    }

    override fun toJson(writer: JsonWriter, value: DebugUser?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("naverId")
        stringAdapter.toJson(writer, value.naverId)

        writer.name("neloInstallId")
        stringAdapter.toJson(writer, value.neloInstallId)

        writer.endObject()
    }
}
