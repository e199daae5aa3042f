/*
 * Converts ExtraBadgeEntity.DataEntity to and from a JSON object that holds one required
 * description string. fromJson reads into a nullable local variable and checks it after endObject,
 * and toJson writes that single field.
 */
package com.naver.series.data.model.badge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExtraBadgeEntity_DataEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExtraBadgeEntity.DataEntity>() {
    /**
     * selectName returns 0 for description and -1 for any other name.
     */
    private val options = JsonReader.Options.of(
        "description"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "description"
    )

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(")
        append("ExtraBadgeEntity.DataEntity")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ExtraBadgeEntity.DataEntity {
        var description: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws unexpectedNull here, so {"description": null} fails,
                // while {} fails later with missingProperty.
                0 -> description = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "description",
                        "description",
                        reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader on the next name, so
                    // extra keys, as in {"description":"x","id":1}, are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ExtraBadgeEntity.DataEntity(
            description = description
                ?: throw Util.missingProperty("description", "description", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ExtraBadgeEntity.DataEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
