package com.naver.series.data.model.network.shared.promotion

import com.naver.series.data.model.network.shared.promotion.DailyFreePromotionResponse.DailyWelcome
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * These are the same names and types as the first three fields of DailyIssue, but here all three
 * are required. There are no optional fields.
 */
class DailyFreePromotionResponse_DailyWelcomeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DailyWelcome>() {

    /**
     * The branch numbers 0 to 2 in fromJson follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.a(
        "ticketSequence", "issueCount", "useType"
    )

    private val longAdapter: JsonAdapter<Long> =
        moshi.f(Long::class.javaPrimitiveType!!, emptySet(), "ticketSequence")

    private val intAdapter: JsonAdapter<Int> =
        moshi.f(Int::class.javaPrimitiveType!!, emptySet(), "issueCount")

    private val stringAdapter: JsonAdapter<String> =
        moshi.f(String::class.java, emptySet(), "useType")

    override fun fromJson(reader: JsonReader): DailyWelcome {
        reader.m()

        // Starting from null lets the checks after the loop reject a missing key instead of
        // defaulting to 0 or an empty string.
        var ticketSequence: Long? = null
        var issueCount: Int? = null
        var useType: String? = null
        while (reader.q()) {
            when (reader.P(options)) {
                -1 -> {
                    reader.U()
                    reader.Z()
                }
                0 -> ticketSequence = longAdapter.fromJson(reader)
                    ?: throw Util.y("ticketSequence", "ticketSequence", reader)
                1 -> issueCount = intAdapter.fromJson(reader)
                    ?: throw Util.y("issueCount", "issueCount", reader)
                2 -> useType = stringAdapter.fromJson(reader)
                    ?: throw Util.y("useType", "useType", reader)
            }
        }
        reader.o()

        @Suppress("UNCHECKED_CAST")
        return DailyWelcome(
            ticketSequence = ticketSequence
                ?: throw Util.p("ticketSequence", "ticketSequence", reader),
            issueCount = issueCount ?: throw Util.p("issueCount", "issueCount", reader),
            useType = useType ?: throw Util.p("useType", "useType", reader)
        )
    }

    /**
     * The adapter rejects a null value itself. Otherwise the three keys are always written in the
     * order of options.
     */
    override fun toJson(writer: JsonWriter, value: DailyWelcome?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.n()
        writer.v("ticketSequence")
        longAdapter.toJson(writer, value.ticketSequence)
        writer.v("issueCount")
        intAdapter.toJson(writer, value.issueCount)
        writer.v("useType")
        stringAdapter.toJson(writer, value.useType)
        writer.r()
    }

    /**
     * The capacity is the exact length: 21 + 39 + 1 = 61.
     */
    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("DailyFreePromotionResponse.DailyWelcome")
            .append(')')
    }
}
