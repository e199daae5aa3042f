/*
 * Converts GiftBoxPromotionModel to and from a JSON object with the keys ticketSequence, useType,
 * issueCount and issued. It looks up one Moshi adapter per value type when it is constructed.
 * fromJson reads the keys in any order into nullable locals and builds the model only after the
 * object closes. A null value or an absent key throws rather than falling back to a default.
 * toJson writes the four keys in a fixed order.
 */
package com.naver.series.end.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GiftBoxPromotionModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GiftBoxPromotionModel>() {

    /**
     * A key's position in this list is the index selectName returns, so the when branches in
     * fromJson must keep the same order; for example, "issueCount" maps to 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ticketSequence", "useType",
            "issueCount", "issued")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "ticketSequence")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "useType")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "issueCount")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "issued")

    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(").append("GiftBoxPromotionModel").append(')') }

    override fun fromJson(reader: JsonReader): GiftBoxPromotionModel {
        var ticketSequence: Long? = null
        var useType: String? = null
        var issueCount: Int? = null
        var issued: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a known key throws at once, before the missing-property
                    // check runs; if a key repeats, the later value overwrites the earlier one.
                    ticketSequence = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketSequence",
                            "ticketSequence", reader)
                }
                1 -> {
                    useType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useType",
                            "useType", reader)
                }
                2 -> {
                    issueCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issueCount",
                            "issueCount", reader)
                }
                3 -> {
                    issued = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issued",
                            "issued", reader)
                }
                -1 -> {
                    // Keys not in options come back as -1. Both the name and its entire value,
                    // nested content included, are skipped so the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GiftBoxPromotionModel(
            ticketSequence = ticketSequence ?: throw Util.missingProperty("ticketSequence",
                    "ticketSequence", reader),
            useType = useType ?: throw Util.missingProperty("useType", "useType", reader),
            issueCount = issueCount ?: throw Util.missingProperty("issueCount", "issueCount", reader),
            issued = issued ?: throw Util.missingProperty("issued", "issued", reader)
            )
    }

    override fun toJson(writer: JsonWriter, value_: GiftBoxPromotionModel?) {
        // A null model is refused instead of being written as JSON null; callers that need null
        // output must wrap this adapter with nullSafe().
        if (value_ == null) {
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
