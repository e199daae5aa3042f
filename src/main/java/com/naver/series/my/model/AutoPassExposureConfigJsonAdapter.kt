/*
 * Reads and writes AutoPassExposureConfig as a JSON object with two required keys, path and
 * exposure. fromJson maps each known key by its index in options and skips unknown ones. Because
 * neither property has a default, it builds the object directly. toJson writes both keys in the
 * same order.
 */
package com.naver.series.my.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AutoPassExposureConfigJsonAdapter(
        moshi: Moshi
) : JsonAdapter<AutoPassExposureConfig>() {

    private val options: JsonReader.Options = JsonReader.Options.of("path",
            "exposure")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "path")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "exposure")

    /**
     * Capacity 44 equals the exact length of the built text: 21 + 22 + 1 characters.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("AutoPassExposureConfig").append(')')
    }

    override fun fromJson(reader: JsonReader): AutoPassExposureConfig? {
        var path: String? = null
        var exposure: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null path in JSON fails here at once, with an error that names the field and
                // the reader's position.
                0 -> path = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("path", "path", reader)
                1 -> exposure = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("exposure", "exposure", reader)
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // After endObject, any key never seen throws missingProperty. Path is checked first, so
        // when both keys are absent, the error names path.
        return AutoPassExposureConfig(
                path = path ?: throw Util.missingProperty("path", "path", reader),
                exposure = exposure ?: throw Util.missingProperty("exposure", "exposure", reader))
    }

    override fun toJson(writer: JsonWriter, value_: AutoPassExposureConfig?) {
        writer.run {
            value_ ?: throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
            beginObject()
            name("path")
            stringAdapter.toJson(this, value_.path)
            name("exposure")
            booleanAdapter.toJson(this, value_.exposure)
            endObject()
        }
    }
}
