/*
 * Reads and writes UnreadVolumeVO as a JSON object with a single integer volumeCount. fromJson
 * takes names one by one, keeps the matching value and skips the rest. It builds the value object
 * only after the whole object is read, so any absent or null count ends in an exception.
 */
package com.naver.series.data.model.recentread

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UnreadVolumeVOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UnreadVolumeVO>() {
    /**
     * The single option gives index 0 to volumeCount; every other name makes selectName return -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("volumeCount")

    private val IntAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "volumeCount")

    /**
     * 36 is the exact length: 21 prefix characters, 14 for UnreadVolumeVO and 1 for the
     * parenthesis.
     */
    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("UnreadVolumeVO").append(')') }

    public override fun fromJson(reader: JsonReader): UnreadVolumeVO {
        var volumeCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here, and a repeated name replaces the value read before it.
                0 -> volumeCount = IntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("volumeCount", "volumeCount", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached with volumeCount still null only when the name never appeared, and then the read
        // throws.
        return UnreadVolumeVO(
            volumeCount = volumeCount ?: throw Util.missingProperty("volumeCount", "volumeCount", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: UnreadVolumeVO?) {
        // Writing null needs a nullSafe wrapper around this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("volumeCount")
        IntAdapter.toJson(writer, value_.volumeCount)
        writer.endObject()
    }
}
