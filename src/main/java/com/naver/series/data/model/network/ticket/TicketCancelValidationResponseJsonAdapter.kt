package com.naver.series.data.model.network.ticket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes TicketCancelValidationResponse with all twelve keys required; an absent or null
 * key fails the parse instead of defaulting to 0 or an empty string.
 */
class TicketCancelValidationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TicketCancelValidationResponse>() {
    /**
     * Each name's position here is the index the when branches in fromJson match on, so reordering
     * or inserting a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.a("chargeDate", "expiredPassCount", "issuedBonusTicketCount", "issuedTicketCount", "refundablePassCount", "refundableTicketCount", "restBonusTicketCount", "restTicketCount", "title", "useType", "usedPassCount", "usedTicketCount")
    private val longAdapter: JsonAdapter<Long> = moshi.f(Long::class.javaPrimitiveType, emptySet(), "chargeDate")
    /**
     * One adapter serves all ten Int fields; the field name argument is just the first of them.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.f(Int::class.javaPrimitiveType, emptySet(), "expiredPassCount")
    private val stringAdapter: JsonAdapter<String> = moshi.f(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): TicketCancelValidationResponse {
        // Nullable locals record whether a key was seen; each stays null until its key is read.
        var chargeDate: Long? = null
        var expiredPassCount: Int? = null
        var issuedBonusTicketCount: Int? = null
        var issuedTicketCount: Int? = null
        var refundablePassCount: Int? = null
        var refundableTicketCount: Int? = null
        var restBonusTicketCount: Int? = null
        var restTicketCount: Int? = null
        var title: String? = null
        var useType: String? = null
        var usedPassCount: Int? = null
        var usedTicketCount: Int? = null
        reader.m()
        while (reader.q()) {
            // Keys outside options land in the -1 branch, which assigns no field.
            when (reader.P(options)) {
                -1 -> {
                    reader.U()
                    reader.Z()
                }
                // An explicit JSON null throws here, at its key; a repeated key overwrites the
                // earlier value.
                0 -> chargeDate = longAdapter.fromJson(reader) ?: throw Util.y("chargeDate", "chargeDate", reader)
                1 -> expiredPassCount = intAdapter.fromJson(reader) ?: throw Util.y("expiredPassCount", "expiredPassCount", reader)
                2 -> issuedBonusTicketCount = intAdapter.fromJson(reader) ?: throw Util.y("issuedBonusTicketCount", "issuedBonusTicketCount", reader)
                3 -> issuedTicketCount = intAdapter.fromJson(reader) ?: throw Util.y("issuedTicketCount", "issuedTicketCount", reader)
                4 -> refundablePassCount = intAdapter.fromJson(reader) ?: throw Util.y("refundablePassCount", "refundablePassCount", reader)
                5 -> refundableTicketCount = intAdapter.fromJson(reader) ?: throw Util.y("refundableTicketCount", "refundableTicketCount", reader)
                6 -> restBonusTicketCount = intAdapter.fromJson(reader) ?: throw Util.y("restBonusTicketCount", "restBonusTicketCount", reader)
                7 -> restTicketCount = intAdapter.fromJson(reader) ?: throw Util.y("restTicketCount", "restTicketCount", reader)
                8 -> title = stringAdapter.fromJson(reader) ?: throw Util.y("title", "title", reader)
                9 -> useType = stringAdapter.fromJson(reader) ?: throw Util.y("useType", "useType", reader)
                10 -> usedPassCount = intAdapter.fromJson(reader) ?: throw Util.y("usedPassCount", "usedPassCount", reader)
                11 -> usedTicketCount = intAdapter.fromJson(reader) ?: throw Util.y("usedTicketCount", "usedTicketCount", reader)
            }
        }
        reader.o()
        // A key never seen leaves its local null and throws here, naming the first missing field
        // in argument order.
        return TicketCancelValidationResponse(
                chargeDate = chargeDate ?: throw Util.p("chargeDate", "chargeDate", reader),
                expiredPassCount = expiredPassCount ?: throw Util.p("expiredPassCount", "expiredPassCount", reader),
                issuedBonusTicketCount = issuedBonusTicketCount ?: throw Util.p("issuedBonusTicketCount", "issuedBonusTicketCount", reader),
                issuedTicketCount = issuedTicketCount ?: throw Util.p("issuedTicketCount", "issuedTicketCount", reader),
                refundablePassCount = refundablePassCount ?: throw Util.p("refundablePassCount", "refundablePassCount", reader),
                refundableTicketCount = refundableTicketCount ?: throw Util.p("refundableTicketCount", "refundableTicketCount", reader),
                restBonusTicketCount = restBonusTicketCount ?: throw Util.p("restBonusTicketCount", "restBonusTicketCount", reader),
                restTicketCount = restTicketCount ?: throw Util.p("restTicketCount", "restTicketCount", reader),
                title = title ?: throw Util.p("title", "title", reader),
                useType = useType ?: throw Util.p("useType", "useType", reader),
                usedPassCount = usedPassCount ?: throw Util.p("usedPassCount", "usedPassCount", reader),
                usedTicketCount = usedTicketCount ?: throw Util.p("usedTicketCount", "usedTicketCount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TicketCancelValidationResponse?) {
        // Null is rejected rather than written as JSON null; the message points callers to
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.n()
        // Keys are written in the same order as options, and every field is always written.
        writer.v("chargeDate")
        longAdapter.toJson(writer, value_.chargeDate)
        writer.v("expiredPassCount")
        intAdapter.toJson(writer, value_.expiredPassCount)
        writer.v("issuedBonusTicketCount")
        intAdapter.toJson(writer, value_.issuedBonusTicketCount)
        writer.v("issuedTicketCount")
        intAdapter.toJson(writer, value_.issuedTicketCount)
        writer.v("refundablePassCount")
        intAdapter.toJson(writer, value_.refundablePassCount)
        writer.v("refundableTicketCount")
        intAdapter.toJson(writer, value_.refundableTicketCount)
        writer.v("restBonusTicketCount")
        intAdapter.toJson(writer, value_.restBonusTicketCount)
        writer.v("restTicketCount")
        intAdapter.toJson(writer, value_.restTicketCount)
        writer.v("title")
        stringAdapter.toJson(writer, value_.title)
        writer.v("useType")
        stringAdapter.toJson(writer, value_.useType)
        writer.v("usedPassCount")
        intAdapter.toJson(writer, value_.usedPassCount)
        writer.v("usedTicketCount")
        intAdapter.toJson(writer, value_.usedTicketCount)
        writer.r()
    }

    /**
     * Capacity 52 is the exact length: 21 for "GeneratedJsonAdapter(", 30 for the class name, 1
     * for ')'.
     */
    override fun toString(): String = StringBuilder(52).apply { append("GeneratedJsonAdapter(").append("TicketCancelValidationResponse").append(')') }.toString()
}
