/*
 * Converts the three ticket charge counts between a JSON object and TicketChargeCountResponse,
 * reading keys through a name table into nullable locals and building the object only once all
 * three are found, then writing them back in the same order. One shared Int adapter handles every
 * property, unknown keys are skipped, and a null or absent count throws.
 */
package com.naver.series.data.model.network.ticket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TicketChargeCountResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TicketChargeCountResponse>() {
    /**
     * Indexes 0 to 2 here match the when branches below, so lendTicketCount is 0 and
     * totalPassCount is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lendTicketCount", "buyTicketCount", "totalPassCount")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "lendTicketCount")

    override fun fromJson(reader: JsonReader): TicketChargeCountResponse {
        var lendTicketCount: Int? = null
        var buyTicketCount: Int? = null
        var totalPassCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name is skipped together with its value, whatever its shape, so
                    // the loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> lendTicketCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lendTicketCount", "lendTicketCount", reader)
                1 -> buyTicketCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buyTicketCount", "buyTicketCount", reader)
                2 -> totalPassCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPassCount", "totalPassCount", reader)
            }
        }
        reader.endObject()
        // For example, {"lendTicketCount":1,"buyTicketCount":2} fails here because totalPassCount
        // is still null.
        return TicketChargeCountResponse(
                lendTicketCount = lendTicketCount ?: throw Util.missingProperty("lendTicketCount", "lendTicketCount", reader),
                buyTicketCount = buyTicketCount ?: throw Util.missingProperty("buyTicketCount", "buyTicketCount", reader),
                totalPassCount = totalPassCount ?: throw Util.missingProperty("totalPassCount", "totalPassCount", reader)
        )
    }

    /**
     * Null input throws NullPointerException unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: TicketChargeCountResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lendTicketCount")
        intAdapter.toJson(writer, value_.lendTicketCount)
        writer.name("buyTicketCount")
        intAdapter.toJson(writer, value_.buyTicketCount)
        writer.name("totalPassCount")
        intAdapter.toJson(writer, value_.totalPassCount)
        writer.endObject()
    }

    /**
     * Capacity 47 equals 21 characters of prefix, 25 of the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = StringBuilder(47).apply { append("GeneratedJsonAdapter(").append("TicketChargeCountResponse").append(')') }.toString()
}
