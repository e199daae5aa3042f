/*
 * Reads and writes DailyWelcome as a JSON object with a Long ticketSequence, an Int issueCount and
 * a String useType. fromJson walks the object's names once and matches each against a three-entry
 * Options table. It decodes each value with the matching per-field adapter, while unknown names
 * are skipped along with their values. After the object closes, every field must have been set.
 * toJson writes the three fields in a fixed order.
 */
package com.naver.series.end.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DailyWelcomeJsonAdapter(moshi: Moshi) : JsonAdapter<DailyWelcome>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ticketSequence", "issueCount",
            "useType")
    private val ticketSequenceAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            kotlin.collections.emptySet(), "ticketSequence")
    private val issueCountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            kotlin.collections.emptySet(), "issueCount")
    /**
     * Unlike the two numeric adapters, this one is looked up by class rather than by primitive
     * type, since String has no primitive form.
     */
    private val useTypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            kotlin.collections.emptySet(), "useType")

    override fun toString(): String =
            "GeneratedJsonAdapter(" + "DailyWelcome" + ")"

    override fun fromJson(reader: JsonReader): DailyWelcome {
        reader.beginObject()
        var ticketSequence: Long? = null
        var issueCount: Int? = null
        var useType: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> ticketSequence = ticketSequenceAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ticketSequence", "ticketSequence", reader)
                1 -> issueCount = issueCountAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("issueCount", "issueCount", reader)
                // A JSON null for useType throws here, whereas a missing useType fails only later,
                // at construction.
                2 -> useType = useTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("useType", "useType", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also discards nested objects or arrays, so an extra field such as
                    // {"extra":{"a":1}} does not break the loop.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DailyWelcome(
                ticketSequence = ticketSequence ?: throw Util.missingProperty("ticketSequence",
                        "ticketSequence", reader),
                issueCount = issueCount ?: throw Util.missingProperty("issueCount", "issueCount",
                        reader),
                useType = useType ?: throw Util.missingProperty("useType", "useType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DailyWelcome?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ticketSequence")
        ticketSequenceAdapter.toJson(writer, value_.ticketSequence)
        writer.name("issueCount")
        issueCountAdapter.toJson(writer, value_.issueCount)
        writer.name("useType")
        useTypeAdapter.toJson(writer, value_.useType)
        writer.endObject()
    }
}
