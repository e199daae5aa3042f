/*
 * Converts PlusFreePromotionModel to and from a JSON object for Moshi. The options table fixes the
 * four key names in an order whose indexes the when branches in fromJson match. The four delegate
 * adapters are built once in the constructor and then read or write each value. fromJson gathers
 * fields into nullable locals in any key order and builds the model only after the object closes.
 * toJson writes the four fields in declaration order.
 */
package com.naver.series.end.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlusFreePromotionModelJsonAdapter(moshi: Moshi) : JsonAdapter<PlusFreePromotionModel>() {
    /**
     * Index order here must match the 0 to 3 branches in fromJson; reordering the names without
     * the branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "ticketSequence",
            "useType",
            "issueCount",
            "issued")

    /**
     * Each delegate is resolved from the Moshi instance once per adapter and reused for every read
     * and write.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "ticketSequence")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "useType")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "issueCount")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "issued")

    override fun toString() = "GeneratedJsonAdapter(PlusFreePromotionModel)"

    override fun fromJson(reader: JsonReader): PlusFreePromotionModel {
        // Null marks a field not yet seen, so a JSON null and an absent key end in different
        // errors: unexpectedNull inside the loop, missingProperty after it.
        var ticketSequence: Long? = null
        var useType: String? = null
        var issueCount: Int? = null
        var issued: Boolean? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> ticketSequence = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketSequence", "ticketSequence", reader)
                1 -> useType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useType", "useType", reader)
                2 -> issueCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issueCount", "issueCount", reader)
                3 -> issued = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issued", "issued", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed, or the next hasNext and
                    // selectName would start in the middle of this entry.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field is required; for example, an object holding only ticketSequence and useType
        // fails on issueCount, the first missing field in argument order.
        return PlusFreePromotionModel(
                ticketSequence = ticketSequence ?: throw Util.missingProperty("ticketSequence", "ticketSequence", reader),
                useType = useType ?: throw Util.missingProperty("useType", "useType", reader),
                issueCount = issueCount ?: throw Util.missingProperty("issueCount", "issueCount", reader),
                issued = issued ?: throw Util.missingProperty("issued", "issued", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlusFreePromotionModel?) {
        if (value_ == null) {
            // Null is rejected here instead of being written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ticketSequence")
        longAdapter.toJson(writer, value_.ticketSequence)
        writer.name("useType")
        stringAdapter.toJson(writer, value_.useType)
        writer.name("issueCount")
        intAdapter.toJson(writer, value_.issueCount)
        writer.name("issued")
        booleanAdapter.toJson(writer, value_.issued)
        writer.endObject()
    }
}
