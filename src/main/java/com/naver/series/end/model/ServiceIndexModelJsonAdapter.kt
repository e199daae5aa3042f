/*
 * Reads and writes a ServiceIndexModel as a JSON object holding a single "serviceIndex" field
 * through Moshi. Reading walks the object's names, hands a matched name to a nested Int adapter,
 * and skips all others. Writing emits that one name and passes its value to the same adapter.
 */
package com.naver.series.end.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ServiceIndexModelJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceIndexModel>() {
    /**
     * Index 0 in these options is what selectName returns for "serviceIndex".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("serviceIndex")
    private val serviceIndexAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "serviceIndex"
    )

    override fun fromJson(reader: JsonReader): ServiceIndexModel {
        // Stays null when the field is absent, so an empty object yields a model with a null
        // index.
        var serviceIndex: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> serviceIndex = serviceIndexAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped as well, so the reader moves on to the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ServiceIndexModel(
            serviceIndex = serviceIndex
        )
    }

    override fun toJson(writer: JsonWriter, value_: ServiceIndexModel?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("serviceIndex")
        serviceIndexAdapter.toJson(writer, value_.serviceIndex)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ServiceIndexModel")
        append(')')
    }
}
