/*
 * Reads and writes DailySpecial as a JSON object with a Long saleEndDate and a Boolean issued. One
 * JsonReader.Options table maps the two names to indices 0 and 1. Each index routes its value to a
 * primitive adapter held from construction. fromJson accepts the fields in any order, skips
 * unknown names, and requires both fields to be present and non-null. toJson always emits
 * saleEndDate, then issued.
 */
package com.naver.series.end.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DailySpecialJsonAdapter(moshi: Moshi) : JsonAdapter<DailySpecial>() {
    /**
     * The order here fixes the indices that selectName returns: saleEndDate is 0 and issued is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("saleEndDate", "issued")
    private val saleEndDateAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            kotlin.collections.emptySet(), "saleEndDate")
    private val issuedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            kotlin.collections.emptySet(), "issued")

    override fun toString(): String =
            "GeneratedJsonAdapter(" + "DailySpecial" + ")"

    override fun fromJson(reader: JsonReader): DailySpecial {
        reader.beginObject()
        var saleEndDate: Long? = null
        var issued: Boolean? = null
        while (reader.hasNext()) {
            // A repeated name overwrites the earlier value, so {"issued":true,"issued":false}
            // yields issued = false.
            when (reader.selectName(options)) {
                0 -> saleEndDate = saleEndDateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("saleEndDate", "saleEndDate", reader)
                1 -> issued = issuedAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("issued", "issued", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each nullable local is checked separately, so an object with only saleEndDate fails
        // naming issued as the missing property.
        return DailySpecial(
                saleEndDate = saleEndDate ?: throw Util.missingProperty("saleEndDate",
                        "saleEndDate", reader),
                issued = issued ?: throw Util.missingProperty("issued", "issued", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DailySpecial?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("saleEndDate")
        saleEndDateAdapter.toJson(writer, value_.saleEndDate)
        writer.name("issued")
        issuedAdapter.toJson(writer, value_.issued)
        writer.endObject()
    }
}
