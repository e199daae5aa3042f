/*
 * Converts EndViewItem.Ad to and from a JSON object holding one key, "data", whose value is a
 * string-to-string map. Reading requires that key to be present and non-null, and ignores any
 * other key. Writing emits only that key.
 */
package com.naver.series.viewer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EndViewItem_AdJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EndViewItem.Ad>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Built for the Map<String, String> type, so each map value is read and written as a JSON
     * string.
     */
    private val dataAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
            emptySet(), "data")

    override fun fromJson(reader: JsonReader): EndViewItem.Ad {
        var data: Map<String, String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here fails at once, naming both the property and the JSON key.
                    data = dataAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("data_", "data", reader)
                }
                -1 -> {
                    // Unknown keys are consumed with their values, so extra fields never stop
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EndViewItem.Ad(
            data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EndViewItem.Ad?) {
        // Null input is refused; nullSafe() is the way to write a null Ad.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EndViewItem.Ad)"
    }
}
