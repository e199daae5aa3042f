/*
 * Converts RightHistory to and from JSON with Moshi. Reading walks the object once and matches
 * each name by its index in a fixed option list. Each value goes into a nullable local, and the
 * record is built only after the object closes, failing if either number never appeared. Writing
 * emits all four names every time, and the dates go through the nullable string adapter even when
 * null.
 */
package com.naver.series.right.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A class for JSON serialization and deserialization of [RightHistory].
 */
class RightHistoryJsonAdapter(moshi: Moshi) : JsonAdapter<RightHistory>() {
    /**
     * The positions in this list are the case numbers in fromJson, so reordering these names means
     * renumbering those cases.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "contentsNo", "volumeNo", "rightEndDate", "rightStartDate")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "contentsNo")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "rightEndDate")

    override fun fromJson(reader: JsonReader): RightHistory {
        var contentsNo: Int? = null
        var volumeNo: Int? = null
        var rightEndDate: String? = null
        var rightStartDate: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null for a number throws here at once, while a key that is
                // absent is only caught after the loop.
                0 -> contentsNo = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("contentsNo", "contentsNo", reader)
                1 -> volumeNo = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("volumeNo", "volumeNo", reader)
                // The date fields accept null, and a repeated name simply overwrites the earlier
                // value.
                2 -> rightEndDate = stringAdapter.fromJson(reader)
                3 -> rightStartDate = stringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return RightHistory(contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
                volumeNo ?: throw Util.missingProperty("volumeNo", "volumeNo", reader),
                rightEndDate, rightStartDate)
    }

    /**
     * A null record throws instead of writing JSON null, so callers wrap the adapter with nullSafe
     * for nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: RightHistory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("contentsNo")
        this.intAdapter.toJson(writer, value_.contentsNo)

        writer.name("volumeNo")
        this.intAdapter.toJson(writer, value_.volumeNo)

        writer.name("rightEndDate")
        this.stringAdapter.toJson(writer, value_.rightEndDate)
        writer.name("rightStartDate")
        this.stringAdapter.toJson(writer, value_.rightStartDate)
        writer.endObject()
    }


    override fun toString(): String {
        return buildString(capacity = 34) {
            append("GeneratedJsonAdapter(").append("RightHistory").append(')')
        }
    }
}
