/*
 * Reads and writes ContentsData with Moshi as a two-key JSON object holding "dataType" and "data".
 * fromJson collects both keys into locals and skips unknown keys. Once the object is closed, it
 * requires both keys. The payload is decoded by the adapter that the shared Moshi instance
 * supplies for Contents, so this adapter only handles the wrapper.
 */
package com.naver.series.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContentsDataJsonAdapter(moshi: Moshi) : JsonAdapter<ContentsData>() {
    /**
     * Index 0 is dataType and index 1 is data, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dataType", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "dataType"
    )
    /**
     * Delegate for the nested payload; the Contents adapter from Moshi decides its JSON shape.
     */
    private val contentsAdapter: JsonAdapter<Contents> = moshi.adapter(
        Contents::class.java,
        emptySet(),
        "data"
    )

    /**
     * Returns "GeneratedJsonAdapter(ContentsData)", which is 34 characters, matching the builder
     * capacity.
     */
    override fun toString(): String {
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("ContentsData").append(')')
        }
    }

    /**
     * Both keys are required and must be non-null. dataType is never examined, so any string is
     * accepted whatever data holds.
     */
    override fun fromJson(reader: JsonReader): ContentsData {
        reader.beginObject()
        var dataType: String? = null
        var data: Contents? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    dataType = stringAdapter.fromJson(reader)
                    if (dataType == null) {
                        throw Util.unexpectedNull("dataType", "dataType", reader)
                    }
                }
                1 -> {
                    data = contentsAdapter.fromJson(reader)
                    if (data == null) {
                        // The error names the property data_ together with the JSON key data.
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
                -1 -> {
                    // Unrecognized keys are consumed and dropped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (dataType == null) {
            throw Util.missingProperty("dataType", "dataType", reader)
        }
        if (data == null) {
            throw Util.missingProperty("data_", "data", reader)
        }
        return ContentsData(dataType = dataType, data = data)
    }

    /**
     * Always writes dataType first and then data; a null value_ is rejected, not written as JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: ContentsData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dataType")
        stringAdapter.toJson(writer, value_.dataType)
        writer.name("data")
        contentsAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
