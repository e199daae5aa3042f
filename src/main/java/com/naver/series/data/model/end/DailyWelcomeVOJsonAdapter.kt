/*
 * Converts a DailyWelcomeVO to and from a JSON object with three required keys using Moshi. The
 * constructor looks up one delegate adapter per field type from the given Moshi instance. fromJson
 * matches each key against the options table, reads it with the matching delegate and skips
 * unknown keys. It builds the object only after endObject, once all three keys have been seen, and
 * toJson writes them back in a fixed order.
 */
package com.naver.series.data.model.end

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DailyWelcomeVOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DailyWelcomeVO>() {

    /**
     * Position in this list is the index selectName returns and the when branches test, so adding
     * or reordering a name must be matched in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ticketSequence",
        "issueCount",
        "useType"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "ticketSequence"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "issueCount"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "useType"
    )

    override fun toString(): String = "GeneratedJsonAdapter(DailyWelcomeVO)"

    override fun fromJson(reader: JsonReader): DailyWelcomeVO {
        reader.beginObject()

        var ticketSequence: Long? = null
        var issueCount: Int? = null
        var useType: String? = null

        // A JSON null for any of the three keys fails at once with Moshi's unexpected-null error,
        // while a repeated key simply overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> ticketSequence = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "ticketSequence",
                        "ticketSequence",
                        reader
                    )
                1 -> issueCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "issueCount",
                        "issueCount",
                        reader
                    )
                2 -> useType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "useType",
                        "useType",
                        reader
                    )
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // must be consumed to keep the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // These checks run after endObject, so a missing key is reported only once the whole
        // object is read; for example {"ticketSequence":5,"issueCount":1} reads fine but fails
        // here on useType.
        val ticketSequenceValue = ticketSequence
            ?: throw Util.missingProperty(
                "ticketSequence",
                "ticketSequence",
                reader
            )
        val issueCountValue = issueCount
            ?: throw Util.missingProperty(
                "issueCount",
                "issueCount",
                reader
            )
        val useTypeValue = useType
            ?: throw Util.missingProperty(
                "useType",
                "useType",
                reader
            )

        return DailyWelcomeVO(
            ticketSequence = ticketSequenceValue,
            issueCount = issueCountValue,
            useType = useTypeValue
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: DailyWelcomeVO?
    ) {
        value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        writer.name("ticketSequence")
        longAdapter.toJson(writer, value.ticketSequence)
        writer.name("issueCount")
        intAdapter.toJson(writer, value.issueCount)
        writer.name("useType")
        stringAdapter.toJson(writer, value.useType)
        writer.endObject()
    }
}
