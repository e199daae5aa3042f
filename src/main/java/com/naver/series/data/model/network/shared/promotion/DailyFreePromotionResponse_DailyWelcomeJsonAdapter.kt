/*
 * Maps a DailyWelcome to and from a JSON object with three required keys: ticketSequence as a
 * Long, issueCount as an Int and useType as a String. The constructor fetches each adapter once.
 * fromJson collects values in any key order and checks presence only after the object is closed.
 * These three names match the first three in the DailyIssue adapter, but this adapter skips any
 * other key, such as totalDayCount.
 */
package com.naver.series.data.model.network.shared.promotion

import com.naver.series.data.model.network.shared.promotion.DailyFreePromotionResponse.DailyWelcome
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DailyFreePromotionResponse_DailyWelcomeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DailyWelcome>() {

    /**
     * selectName returns a position in this list: 0 for ticketSequence, 1 for issueCount and 2 for
     * useType, which the when branches in fromJson rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ticketSequence", "issueCount", "useType"
    )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "ticketSequence")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "issueCount")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "useType")

    /**
     * Unknown keys are skipped, and an explicit null for a known key throws unexpectedNull
     * straight away. For example, {"ticketSequence":10,"issueCount":2,"useType":"X","extra":1}
     * gives DailyWelcome(10, 2, "X"), but {"ticketSequence":10,"issueCount":null} throws on
     * issueCount before useType is ever checked.
     */
    override fun fromJson(reader: JsonReader): DailyWelcome {
        reader.beginObject()

        var ticketSequence: Long? = null
        var issueCount: Int? = null
        var useType: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> ticketSequence = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ticketSequence", "ticketSequence", reader)
                1 -> issueCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("issueCount", "issueCount", reader)
                2 -> useType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("useType", "useType", reader)
            }
        }
        reader.endObject()

        // Presence is checked in argument order, so if all three keys are missing the error names
        // ticketSequence.
        @Suppress("UNCHECKED_CAST")
        return DailyWelcome(
            ticketSequence = ticketSequence
                ?: throw Util.missingProperty("ticketSequence", "ticketSequence", reader),
            issueCount = issueCount ?: throw Util.missingProperty("issueCount", "issueCount", reader),
            useType = useType ?: throw Util.missingProperty("useType", "useType", reader)
        )
    }

    /**
     * A null DailyWelcome throws NullPointerException. Otherwise all three names are written in
     * the same order as the options list.
     */
    override fun toJson(writer: JsonWriter, value: DailyWelcome?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("ticketSequence")
        longAdapter.toJson(writer, value.ticketSequence)
        writer.name("issueCount")
        intAdapter.toJson(writer, value.issueCount)
        writer.name("useType")
        stringAdapter.toJson(writer, value.useType)
        writer.endObject()
    }

    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("DailyFreePromotionResponse.DailyWelcome")
            .append(')')
    }
}
