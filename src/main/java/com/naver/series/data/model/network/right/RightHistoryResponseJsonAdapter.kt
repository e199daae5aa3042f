/*
 * Reads and writes RightHistoryResponse by hand through Moshi. fromJson matches each key against
 * the options table, keeps values in nullable locals, then builds the response. It throws if an
 * int is null or absent. toJson writes the four fields in a fixed order.
 */
package com.naver.series.data.model.network.right

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RightHistoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RightHistoryResponse>() {
    /**
     * Each name's position here is the branch number in fromJson's when, so reordering names sends
     * values to the wrong field.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("contentsNo", "volumeNo", "rightEndDate", "rightStartDate")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "contentsNo")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "rightEndDate")

    override fun fromJson(reader: JsonReader): RightHistoryResponse {
        reader.beginObject()
        var contentsNo: Int? = null
        var volumeNo: Int? = null
        var rightEndDate: String? = null
        var rightStartDate: String? = null
        // Keys may arrive in any order, and a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName gives -1 for a name not in options; skipping the name and value
                    // lets unknown fields pass.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null throws here, unlike an absent key, which throws only after
                // the object is read.
                0 -> contentsNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "contentsNo",
                    "contentsNo",
                    reader
                )

                1 -> volumeNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("volumeNo", "volumeNo", reader)

                2 -> rightEndDate = nullableStringAdapter.fromJson(reader)
                3 -> rightStartDate = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Absent dates stay null, while absent ints throw.
        return RightHistoryResponse(
            contentsNo = contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
            volumeNo = volumeNo ?: throw Util.missingProperty("volumeNo", "volumeNo", reader),
            rightEndDate = rightEndDate,
            rightStartDate = rightStartDate
        )
    }

    override fun toJson(writer: JsonWriter, value_: RightHistoryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contentsNo")
        intAdapter.toJson(writer, value_.contentsNo)
        writer.name("volumeNo")
        intAdapter.toJson(writer, value_.volumeNo)
        writer.name("rightEndDate")
        nullableStringAdapter.toJson(writer, value_.rightEndDate)
        writer.name("rightStartDate")
        nullableStringAdapter.toJson(writer, value_.rightStartDate)
        writer.endObject()
    }

    /**
     * 42 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("RightHistoryResponse")
        append(')')
    }
}
