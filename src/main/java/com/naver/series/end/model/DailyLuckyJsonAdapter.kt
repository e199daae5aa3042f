/*
 * Reads and writes DailyLucky values as JSON objects with Moshi. Four names are matched by index,
 * values are held in local nullable variables during the read, and the object is built after it
 * closes. All four properties are required, so any missing or null one raises an error. toJson
 * always writes all four names.
 */
package com.naver.series.end.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DailyLuckyJsonAdapter(moshi: Moshi) : JsonAdapter<DailyLucky>() {
    /**
     * Positions 0 to 3 here match the branches in fromJson, so the order must stay in step with
     * them.
     */
    private val optionsNames: JsonReader.Options = JsonReader.Options.of(
            "referenceTicketSequence", "continuousUseCount", "issuable", "issued")

    private val referenceTicketSequenceAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "referenceTicketSequence")

    private val continuousUseCountAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "continuousUseCount")

    /**
     * Used for both issuable and issued, although it was requested under the issuable name.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "issuable")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("DailyLucky").append(')')
    }

    override fun fromJson(reader: JsonReader): DailyLucky {
        var referenceTicketSequence: Long? = null
        var continuousUseCount: Int? = null
        var issuable: Boolean? = null
        var issued: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit null for any of the four names throws immediately, unknown names are
            // skipped, and repeated names keep the last value.
            when (reader.selectName(optionsNames)) {
                0 -> referenceTicketSequence =
                    referenceTicketSequenceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("referenceTicketSequence", "referenceTicketSequence", reader)
                1 -> continuousUseCount =
                    continuousUseCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("continuousUseCount", "continuousUseCount", reader)
                2 -> issuable =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issuable", "issuable", reader)
                3 -> issued =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issued", "issued", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"referenceTicketSequence":3,"continuousUseCount":2,"issuable":true}
        // reaches this point with issued still null, so missingProperty throws for issued.
        return DailyLucky(
            referenceTicketSequence = referenceTicketSequence ?: throw Util.missingProperty("referenceTicketSequence", "referenceTicketSequence", reader),
            continuousUseCount = continuousUseCount ?: throw Util.missingProperty("continuousUseCount", "continuousUseCount", reader),
            issuable = issuable ?: throw Util.missingProperty("issuable", "issuable", reader),
            issued = issued ?: throw Util.missingProperty("issued", "issued", reader)
        )
    }

    /**
     * Null input throws NullPointerException; callers that need to write null must wrap the
     * adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: DailyLucky?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("referenceTicketSequence")
        referenceTicketSequenceAdapter.toJson(writer, value_.referenceTicketSequence)
        writer.name("continuousUseCount")
        continuousUseCountAdapter.toJson(writer, value_.continuousUseCount)
        writer.name("issuable")
        booleanAdapter.toJson(writer, value_.issuable)
        writer.name("issued")
        booleanAdapter.toJson(writer, value_.issued)
        writer.endObject()
    }
}
