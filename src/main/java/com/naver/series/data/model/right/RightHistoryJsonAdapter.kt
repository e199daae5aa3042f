/*
 * Converts RightHistory to and from JSON with Moshi. fromJson reads fields by name into nullable
 * locals, then builds the object once the JSON object closes. toJson writes all four fields in a
 * fixed order. Both number fields must be present and non-null, while the date strings may be
 * absent or null.
 */
package com.naver.series.data.model.right

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RightHistoryJsonAdapter(moshi: Moshi) : JsonAdapter<RightHistory>() {
    /**
     * selectName returns each name's index in this list, and fromJson's when branches match on
     * that index, so reordering the names breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentsNo", "volumeNo", "rightEndDate", "rightStartDate")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "contentsNo")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "rightEndDate")
    override fun toString() = buildString(34) {
        append("GeneratedJsonAdapter(").append("RightHistory").append(')')
    }

    override fun fromJson(reader: JsonReader): RightHistory {
        reader.beginObject()
        var contentsNo: Int? = null
        var volumeNo: Int? = null
        var rightEndDate: String? = null
        var rightStartDate: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for either number fails here at once, while a missing key
                // fails only after the loop.
                0 -> contentsNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentsNo", "contentsNo", reader)
                1 -> volumeNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("volumeNo", "volumeNo", reader)
                2 -> rightEndDate = stringAdapter.fromJson(reader)
                3 -> rightStartDate = stringAdapter.fromJson(reader)
                -1 -> {
                    // Keys not in options are skipped together with their values, so extra fields
                    // in the input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"contentsNo":5} ends the loop with volumeNo still null, so missingProperty is
        // thrown for volumeNo.
        return RightHistory(
            contentsNo = contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
            volumeNo = volumeNo ?: throw Util.missingProperty("volumeNo", "volumeNo", reader),
            rightEndDate = rightEndDate,
            rightStartDate = rightStartDate
        )
    }

    override fun toJson(writer: JsonWriter, value_: RightHistory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contentsNo")
        intAdapter.toJson(writer, value_.contentsNo)
        writer.name("volumeNo")
        intAdapter.toJson(writer, value_.volumeNo)
        writer.name("rightEndDate")
        stringAdapter.toJson(writer, value_.rightEndDate)
        writer.name("rightStartDate")
        stringAdapter.toJson(writer, value_.rightStartDate)
        writer.endObject()
    }
}
