/*
 * Converts EventNotice to and from a JSON object with a label and a description, both required
 * strings. One String adapter from Moshi serves both fields. fromJson collects each value while
 * scanning and rejects JSON null at once. It checks for absent keys only after the object ends.
 */
package com.naver.series.home.novel.event.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventNoticeJsonAdapter(moshi: Moshi) : JsonAdapter<EventNotice>() {
    private val options: JsonReader.Options = JsonReader.Options.of("label", "description")

    /**
     * Although requested under the name label, this same adapter also reads and writes
     * description.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "label")

    override fun toString(): String {
        return "GeneratedJsonAdapter(EventNotice)"
    }

    override fun fromJson(reader: JsonReader): EventNotice? {
        var label: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is label and 1 is description, following the order given to Options.of.
            when (reader.selectName(options)) {
                0 -> {
                    label = stringAdapter.fromJson(reader)
                    if (label == null) {
                        throw Util.unexpectedNull("label", "label", reader)
                    }
                }
                1 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull("description",
                            "description", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked only after endObject, so for example {"label":"A"} is read in
        // full and then fails, naming description.
        if (label == null) {
            throw Util.missingProperty("label", "label", reader)
        }
        if (description == null) {
            throw Util.missingProperty("description", "description",
                reader)
        }
        return EventNotice(
            label,
            description
        )
    }

    override fun toJson(writer: JsonWriter, value: EventNotice?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, label first.
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

}
