/*
 * Reads and writes SeriesOnlyWebtoonMoreInfoVO as a one-key JSON object through a Boolean adapter
 * from Moshi, requiring hasMore on read and always writing it.
 */
package com.naver.series.data.model.recommend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SeriesOnlyWebtoonMoreInfoVOJsonAdapter(moshi: Moshi) : JsonAdapter<SeriesOnlyWebtoonMoreInfoVO>() {
    /**
     * selectName returns 0 for hasMore and -1 for any other key.
     */
    private val options = JsonReader.Options.of("hasMore")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasMore")

    override fun fromJson(reader: JsonReader): SeriesOnlyWebtoonMoreInfoVO {
        var hasMore: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for hasMore fails at once, and a later duplicate key
                // overwrites an earlier value.
                0 -> hasMore = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasMore", "hasMore", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing hasMore is reported only here, after the whole object has been consumed, so an
        // empty object {} throws.
        return SeriesOnlyWebtoonMoreInfoVO(
                hasMore = hasMore ?: throw Util.missingProperty("hasMore", "hasMore", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SeriesOnlyWebtoonMoreInfoVO?) {
        // Null input is rejected; nullSafe() wraps the adapter for nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hasMore")
        booleanAdapter.toJson(writer, value_.hasMore)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SeriesOnlyWebtoonMoreInfoVO)"
    }
}
