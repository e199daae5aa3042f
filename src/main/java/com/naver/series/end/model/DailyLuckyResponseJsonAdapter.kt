/*
 * Converts a DailyLuckyResponse to and from a JSON object with one required integer field,
 * issueCount. fromJson reads names in any order, keeps the last issueCount seen and skips unknown
 * names. It fails if that value is null or absent. toJson writes the single field back.
 */
package com.naver.series.end.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DailyLuckyResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DailyLuckyResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("issueCount")
    private val issueCountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            kotlin.collections.emptySet(), "issueCount")

    override fun toString(): String =
            "GeneratedJsonAdapter(" + "DailyLuckyResponse" + ")"

    override fun fromJson(reader: JsonReader): DailyLuckyResponse {
        reader.beginObject()
        var issueCount: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // selectName returns 0 only for issueCount. A JSON null here throws at once rather
                // than being treated as missing.
                0 -> issueCount = issueCountAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("issueCount", "issueCount", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-field check runs only after endObject, so an object like {"other":1} is
        // fully consumed before the missing-property error is thrown.
        return DailyLuckyResponse(
                issueCount = issueCount ?: throw Util.missingProperty("issueCount", "issueCount",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DailyLuckyResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("issueCount")
        issueCountAdapter.toJson(writer, value_.issueCount)
        writer.endObject()
    }
}
