/*
 * Reads and writes a DailyFreePromotionResponse as a JSON object with three optional parts, and
 * hands each part to the Moshi adapter for its own type. The constructor asks Moshi for those
 * three adapters once, and every fromJson and toJson call reuses them. Reading matches keys
 * against a prebuilt options table and drops unknown ones, so an absent part never makes reading
 * fail.
 */
package com.naver.series.data.model.network.shared.promotion

import com.naver.series.data.model.network.shared.promotion.DailyFreePromotionResponse.DailyIssue
import com.naver.series.data.model.network.shared.promotion.DailyFreePromotionResponse.DailySpecial
import com.naver.series.data.model.network.shared.promotion.DailyFreePromotionResponse.DailyWelcome
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DailyFreePromotionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DailyFreePromotionResponse>() {

    /**
     * Order matters here: selectName returns a position in this list, and the when branches in
     * fromJson read 0, 1 and 2 as dailyIssue, dailySpecial and dailyWelcome.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "dailyIssue", "dailySpecial", "dailyWelcome"
    )

    private val nullableDailyIssueAdapter: JsonAdapter<DailyIssue?> =
        moshi.adapter(DailyIssue::class.java, emptySet(), "dailyIssue")

    private val nullableDailySpecialAdapter: JsonAdapter<DailySpecial?> =
        moshi.adapter(DailySpecial::class.java, emptySet(), "dailySpecial")

    private val nullableDailyWelcomeAdapter: JsonAdapter<DailyWelcome?> =
        moshi.adapter(DailyWelcome::class.java, emptySet(), "dailyWelcome")

    /**
     * A key not in options gives -1 and is skipped together with its value. If a key appears
     * twice, the last value read is kept. A part that is missing or null stays null in the result,
     * so an empty object {} gives a response with all three parts null.
     */
    override fun fromJson(reader: JsonReader): DailyFreePromotionResponse {
        reader.beginObject()

        var dailyIssue: DailyIssue? = null
        var dailySpecial: DailySpecial? = null
        var dailyWelcome: DailyWelcome? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> dailyIssue = nullableDailyIssueAdapter.fromJson(reader)
                1 -> dailySpecial = nullableDailySpecialAdapter.fromJson(reader)
                2 -> dailyWelcome = nullableDailyWelcomeAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return DailyFreePromotionResponse(
            dailyIssue,
            dailySpecial,
            dailyWelcome
        )
    }

    /**
     * Each part goes to its adapter even when it is null, and no part is skipped here. Whether a
     * null name is kept in the output is left to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: DailyFreePromotionResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dailyIssue")
        nullableDailyIssueAdapter.toJson(writer, value.dailyIssue)
        writer.name("dailySpecial")
        nullableDailySpecialAdapter.toJson(writer, value.dailySpecial)
        writer.name("dailyWelcome")
        nullableDailyWelcomeAdapter.toJson(writer, value.dailyWelcome)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("DailyFreePromotionResponse").append(')')
    }
}
