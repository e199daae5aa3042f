/*
 * Converts between a JSON object holding a description string and ExtraBadgeResponse.Data.
 * fromJson reads the names in one pass, skips unknown ones, and requires description to be present
 * and non-null. toJson writes that one name. The badge adapter asks moshi for a Data adapter to
 * read its nested data object.
 */
package com.naver.series.data.model.network.shared.contents

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ExtraBadgeResponse_DataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ExtraBadgeResponse.Data>() {
    private val options: JsonReader.Options = JsonReader.Options.of("description")

    private val StringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * 45 is the exact length: 21 prefix characters, 23 for ExtraBadgeResponse.Data (the dot
     * counts) and 1 for the parenthesis.
     */
    public override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ExtraBadgeResponse.Data").append(')') }

    public override fun fromJson(reader: JsonReader): ExtraBadgeResponse.Data {
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty string is accepted; only null is rejected. If description appears
                // twice, the last value wins.
                0 -> description = StringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {}, description is still null here, so the read throws a missing-property error.
        return ExtraBadgeResponse.Data(
            description = description ?: throw Util.missingProperty("description", "description", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ExtraBadgeResponse.Data?) {
        // A null Data value is refused; only a nullSafe wrapper can write one.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        StringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
