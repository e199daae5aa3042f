/*
 * Converts GiftBoxPromotionModelVO to and from a JSON object with the keys ticketSequence,
 * useType, issueCount and issued, using one Moshi-supplied adapter per field. fromJson matches
 * each key against options and keeps the values in nullable locals. It builds the object only
 * after the whole JSON object is read, so a null value or a missing key fails the read. toJson
 * writes the four keys in a fixed order and rejects a null value.
 */
package com.naver.series.data.model.end

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GiftBoxPromotionModelVOJsonAdapter(moshi: Moshi) :
    JsonAdapter<GiftBoxPromotionModelVO>() {
    /**
     * The position of each name in this list is the branch number in fromJson's when, so
     * reordering the list without renumbering those branches would store values in the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ticketSequence",
        "useType", "issueCount", "issued")

    private val ticketSequenceAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "ticketSequence")

    private val useTypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "useType")

    private val issueCountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "issueCount")

    private val issuedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "issued")

    override fun fromJson(reader: JsonReader): GiftBoxPromotionModelVO {
        // Each local starts as null, so after the loop null means the key never appeared; a key
        // that appears twice keeps its last value.
        var ticketSequence: Long? = null
        var useType: String? = null
        var issueCount: Int? = null
        var issued: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 without consuming the name when it is not in options, which is
            // why that branch skips the name before skipping the value.
            when (reader.selectName(options)) {
                0 -> ticketSequence =
                    ticketSequenceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketSequence",
                        "ticketSequence", reader)
                1 -> useType =
                    useTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useType", "useType", reader)
                2 -> issueCount =
                    issueCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issueCount",
                        "issueCount", reader)
                3 -> issued =
                    issuedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issued", "issued", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked here rather than in the loop; for example, input holding only
        // ticketSequence and useType gets past endObject and then fails on issueCount.
        return GiftBoxPromotionModelVO(
            ticketSequence = ticketSequence ?: throw Util.missingProperty("ticketSequence",
                "ticketSequence", reader),
            useType = useType ?: throw Util.missingProperty("useType", "useType", reader),
            issueCount = issueCount ?: throw Util.missingProperty("issueCount", "issueCount", reader),
            issued = issued ?: throw Util.missingProperty("issued", "issued", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GiftBoxPromotionModelVO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ticketSequence")
        ticketSequenceAdapter.toJson(writer, value.ticketSequence)
        writer.name("useType")
        useTypeAdapter.toJson(writer, value.useType)
        writer.name("issueCount")
        issueCountAdapter.toJson(writer, value.issueCount)
        writer.name("issued")
        issuedAdapter.toJson(writer, value.issued)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("GiftBoxPromotionModelVO").append(')')
    }
}
