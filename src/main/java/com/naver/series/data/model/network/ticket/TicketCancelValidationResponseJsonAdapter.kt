/*
 * Converts the twelve-property ticket cancel validation response between JSON objects and
 * TicketCancelValidationResponse instances using Moshi's streaming reader and writer. fromJson
 * matches each key against a fixed name table, reads the value with one of three shared primitive
 * adapters held as fields, and builds the object only after the whole JSON object is consumed.
 * toJson walks the same twelve properties in the same order and writes each through the same
 * adapters. Every property is required and non-null in both directions, and unknown keys are
 * ignored when reading.
 */
package com.naver.series.data.model.network.ticket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TicketCancelValidationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TicketCancelValidationResponse>() {
    /**
     * The position of each name here is the index selectName returns, and the when branches in
     * fromJson rely on it: chargeDate is 0 and usedTicketCount is 11. Reordering or inserting a
     * name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chargeDate", "expiredPassCount", "issuedBonusTicketCount", "issuedTicketCount", "refundablePassCount", "refundableTicketCount", "restBonusTicketCount", "restTicketCount", "title", "useType", "usedPassCount", "usedTicketCount")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "chargeDate")
    /**
     * One Int adapter is reused for all ten Int properties, although it is requested under
     * expiredPassCount's name.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "expiredPassCount")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Each property is first collected in a nullable local so that its presence can be checked
     * after the loop; JSON key order therefore does not matter, and if a key repeats, the later
     * value replaces the earlier one.
     */
    override fun fromJson(reader: JsonReader): TicketCancelValidationResponse {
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
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for a key not in options without consuming it, so the
                    // name and then its whole value are skipped; extra server fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a required property is rejected at once with a JsonDataException
                // that names the property and the reader's path, rather than being left for the
                // missing check.
                0 -> chargeDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chargeDate", "chargeDate", reader)
                1 -> expiredPassCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiredPassCount", "expiredPassCount", reader)
                2 -> issuedBonusTicketCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issuedBonusTicketCount", "issuedBonusTicketCount", reader)
                3 -> issuedTicketCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issuedTicketCount", "issuedTicketCount", reader)
                4 -> refundablePassCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refundablePassCount", "refundablePassCount", reader)
                5 -> refundableTicketCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refundableTicketCount", "refundableTicketCount", reader)
                6 -> restBonusTicketCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("restBonusTicketCount", "restBonusTicketCount", reader)
                7 -> restTicketCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("restTicketCount", "restTicketCount", reader)
                8 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                9 -> useType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useType", "useType", reader)
                10 -> usedPassCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usedPassCount", "usedPassCount", reader)
                11 -> usedTicketCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usedTicketCount", "usedTicketCount", reader)
            }
        }
        reader.endObject()
        // Any property that never appeared in the object is still null here and makes
        // missingProperty throw; for example, a body without useType fails even when the other
        // eleven keys are present.
        return TicketCancelValidationResponse(
                chargeDate = chargeDate ?: throw Util.missingProperty("chargeDate", "chargeDate", reader),
                expiredPassCount = expiredPassCount ?: throw Util.missingProperty("expiredPassCount", "expiredPassCount", reader),
                issuedBonusTicketCount = issuedBonusTicketCount ?: throw Util.missingProperty("issuedBonusTicketCount", "issuedBonusTicketCount", reader),
                issuedTicketCount = issuedTicketCount ?: throw Util.missingProperty("issuedTicketCount", "issuedTicketCount", reader),
                refundablePassCount = refundablePassCount ?: throw Util.missingProperty("refundablePassCount", "refundablePassCount", reader),
                refundableTicketCount = refundableTicketCount ?: throw Util.missingProperty("refundableTicketCount", "refundableTicketCount", reader),
                restBonusTicketCount = restBonusTicketCount ?: throw Util.missingProperty("restBonusTicketCount", "restBonusTicketCount", reader),
                restTicketCount = restTicketCount ?: throw Util.missingProperty("restTicketCount", "restTicketCount", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                useType = useType ?: throw Util.missingProperty("useType", "useType", reader),
                usedPassCount = usedPassCount ?: throw Util.missingProperty("usedPassCount", "usedPassCount", reader),
                usedTicketCount = usedTicketCount ?: throw Util.missingProperty("usedTicketCount", "usedTicketCount", reader)
        )
    }

    /**
     * This adapter cannot write a null object itself; callers that may pass null must use
     * nullSafe() on it, otherwise this throws NullPointerException.
     */
    override fun toJson(writer: JsonWriter, value_: TicketCancelValidationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, so output read back by fromJson
        // rebuilds an equal object.
        writer.beginObject()
        writer.name("chargeDate")
        longAdapter.toJson(writer, value_.chargeDate)
        writer.name("expiredPassCount")
        intAdapter.toJson(writer, value_.expiredPassCount)
        writer.name("issuedBonusTicketCount")
        intAdapter.toJson(writer, value_.issuedBonusTicketCount)
        writer.name("issuedTicketCount")
        intAdapter.toJson(writer, value_.issuedTicketCount)
        writer.name("refundablePassCount")
        intAdapter.toJson(writer, value_.refundablePassCount)
        writer.name("refundableTicketCount")
        intAdapter.toJson(writer, value_.refundableTicketCount)
        writer.name("restBonusTicketCount")
        intAdapter.toJson(writer, value_.restBonusTicketCount)
        writer.name("restTicketCount")
        intAdapter.toJson(writer, value_.restTicketCount)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("useType")
        stringAdapter.toJson(writer, value_.useType)
        writer.name("usedPassCount")
        intAdapter.toJson(writer, value_.usedPassCount)
        writer.name("usedTicketCount")
        intAdapter.toJson(writer, value_.usedTicketCount)
        writer.endObject()
    }

    /**
     * The builder's initial capacity 52 is the exact label length: 21 characters for
     * GeneratedJsonAdapter(, 30 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = StringBuilder(52).apply { append("GeneratedJsonAdapter(").append("TicketCancelValidationResponse").append(')') }.toString()
}
