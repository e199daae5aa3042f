package com.naver.series.data.model.network.ticket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TicketChargeCountResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TicketChargeCountResponse>() {
    /**
     * Positions 0, 1 and 2 match the when branches in fromJson, so both must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.a("lendTicketCount", "buyTicketCount", "totalPassCount")
    private val intAdapter: JsonAdapter<Int> = moshi.f(Int::class.javaPrimitiveType, emptySet(), "lendTicketCount")

    override fun fromJson(reader: JsonReader): TicketChargeCountResponse {
        var lendTicketCount: Int? = null
        var buyTicketCount: Int? = null
        var totalPassCount: Int? = null
        reader.m()
        while (reader.q()) {
            when (reader.P(options)) {
                -1 -> {
                    reader.U()
                    reader.Z()
                }
                // JSON null throws at its key; a repeated key keeps the last value read.
                0 -> lendTicketCount = intAdapter.fromJson(reader) ?: throw Util.y("lendTicketCount", "lendTicketCount", reader)
                1 -> buyTicketCount = intAdapter.fromJson(reader) ?: throw Util.y("buyTicketCount", "buyTicketCount", reader)
                2 -> totalPassCount = intAdapter.fromJson(reader) ?: throw Util.y("totalPassCount", "totalPassCount", reader)
            }
        }
        reader.o()
        // A key never seen leaves its local null and throws here, so all three counts are
        // required.
        return TicketChargeCountResponse(
                lendTicketCount = lendTicketCount ?: throw Util.p("lendTicketCount", "lendTicketCount", reader),
                buyTicketCount = buyTicketCount ?: throw Util.p("buyTicketCount", "buyTicketCount", reader),
                totalPassCount = totalPassCount ?: throw Util.p("totalPassCount", "totalPassCount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TicketChargeCountResponse?) {
        // Null input throws instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.n()
        // Keys go out in the same order as options.
        writer.v("lendTicketCount")
        intAdapter.toJson(writer, value_.lendTicketCount)
        writer.v("buyTicketCount")
        intAdapter.toJson(writer, value_.buyTicketCount)
        writer.v("totalPassCount")
        intAdapter.toJson(writer, value_.totalPassCount)
        writer.r()
    }

    /**
     * Capacity 47 is the exact length: 21 for "GeneratedJsonAdapter(", 25 for the class name, 1
     * for ')'.
     */
    override fun toString(): String = StringBuilder(47).apply { append("GeneratedJsonAdapter(").append("TicketChargeCountResponse").append(')') }.toString()
}
