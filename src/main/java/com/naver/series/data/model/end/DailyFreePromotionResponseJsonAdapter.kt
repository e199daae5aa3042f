/*
 * Converts a DailyFreePromotionResponse to and from a JSON object with three keys, passing each
 * key's value to the Moshi adapter for its own type. Reading accepts the keys in any order, skips
 * unknown keys, and builds the response from three locals. Writing emits all three keys in a fixed
 * order.
 */
package com.naver.series.data.model.end

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DailyFreePromotionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DailyFreePromotionResponse>() {
    /**
     * selectName returns a key's index in this list, so the order here must match the 0, 1 and 2
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dailyIssue", "dailyWelcome", "dailySpecial")

    private val dailyIssueAdapter: JsonAdapter<DailyIssueVO> = moshi.adapter(DailyIssueVO::class.java, emptySet(), "dailyIssue")

    private val dailyWelcomeAdapter: JsonAdapter<DailyWelcomeVO> = moshi.adapter(DailyWelcomeVO::class.java, emptySet(), "dailyWelcome")

    private val dailySpecialAdapter: JsonAdapter<DailySpecialVO> = moshi.adapter(DailySpecialVO::class.java, emptySet(), "dailySpecial")

    override fun fromJson(reader: JsonReader): DailyFreePromotionResponse {
        var dailyIssue: DailyIssueVO? = null
        var dailyWelcome: DailyWelcomeVO? = null
        var dailySpecial: DailySpecialVO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> dailyIssue = dailyIssueAdapter.fromJson(reader)
                1 -> dailyWelcome = dailyWelcomeAdapter.fromJson(reader)
                2 -> dailySpecial = dailySpecialAdapter.fromJson(reader)
                -1 -> {
                    // A name not in options gives -1; skipName and then skipValue drop that pair,
                    // so the loop moves on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys never seen stay null, and a repeated key keeps its last value.
        return DailyFreePromotionResponse(
            dailyIssue = dailyIssue,
            dailyWelcome = dailyWelcome,
            dailySpecial = dailySpecial,
        )
    }

    override fun toJson(writer: JsonWriter, value: DailyFreePromotionResponse?) {
        if (value == null) {
            // Null is refused here; wrapping the adapter with nullSafe() makes it write JSON null
            // instead.
            throw NullPointerException("value_ was null! " + "Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dailyIssue")
        dailyIssueAdapter.toJson(writer, value.dailyIssue)
        writer.name("dailyWelcome")
        dailyWelcomeAdapter.toJson(writer, value.dailyWelcome)
        writer.name("dailySpecial")
        dailySpecialAdapter.toJson(writer, value.dailySpecial)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("DailyFreePromotionResponse").append(')')
    }
}
