/*
 * Converts NonSerialPurchaseRight to and from a JSON object whose one known key, description, is a
 * required string. fromJson skips every other key and throws when description is absent or
 * explicitly null. toJson writes only that key.
 */
package com.naver.series.end.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class NonSerialPurchaseRightJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NonSerialPurchaseRight>() {

    /**
     * Only index 0 can match; any other name gets -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "description")

    override fun fromJson(reader: JsonReader): NonSerialPurchaseRight {
        reader.beginObject()
        var description: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null throws at once; if the key repeats, the last value wins.
                0 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                    "description", reader)
            }
        }
        reader.endObject()
        // An object without description, such as {}, throws missingProperty here after endObject.
        return NonSerialPurchaseRight(
                description = description ?: throw Util.missingProperty("description", "description", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NonSerialPurchaseRight?) {
        // A null model is refused; wrap with nullSafe to allow null output.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("NonSerialPurchaseRight").append(')')
    }
}
