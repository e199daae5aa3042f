/*
 * Converts JSON objects to DailyIssue values and back through Moshi, delegating each property to
 * an adapter taken from the supplied Moshi instance. fromJson matches each name against a fixed
 * name table and keeps decoded values in local nullable variables. It builds the DailyIssue only
 * after the object closes, so required properties are checked once at the end. toJson writes every
 * property name in a fixed order through the same adapters.
 */
package com.naver.series.end.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class DailyIssueJsonAdapter(moshi: Moshi) : JsonAdapter<DailyIssue>() {
    /**
     * Positions in this table are the numbers selectName returns, so the branch numbers in
     * fromJson must follow this exact order; inserting a name in the middle shifts every later
     * branch.
     */
    private val optionsNames: JsonReader.Options = JsonReader.Options.of(
            "ticketSequence", "issueCount", "useType", "totalDayCount", "infoDescription",
            "infoDescriptions", "participated", "issuedDayCount", "stateType")

    private val ticketSequenceAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "ticketSequence")

    /**
     * Shared by issueCount and totalDayCount and requested with the primitive Int class; a null
     * from it is turned into an error by the caller rather than stored.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "issueCount")

    private val useTypeAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "useType")

    private val infoDescriptionAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "infoDescription")

    private val infoDescriptionsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "infoDescriptions")

    private val participatedAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "participated")

    /**
     * Unlike intAdapter, this one is requested with the boxed Integer class, and its result is
     * stored as is, so issuedDayCount may end up null.
     */
    private val issuedDayCountAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "issuedDayCount")

    private val stateTypeAdapter: JsonAdapter<DailyIssueStateType> =
        moshi.adapter(DailyIssueStateType::class.java, emptySet(), "stateType")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("DailyIssue").append(')')
    }

    override fun fromJson(reader: JsonReader): DailyIssue {
        // Null here means the name has not been seen yet; a repeated name overwrites the earlier
        // value, so the last occurrence wins.
        var ticketSequence: Long? = null
        var issueCount: Int? = null
        var useType: String? = null
        var totalDayCount: Int? = null
        var infoDescription: String? = null
        var infoDescriptions: List<String>? = null
        var participated: Boolean? = null
        var issuedDayCount: Int? = null
        var stateType: DailyIssueStateType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For a required property, an explicit JSON null throws at once through
            // unexpectedNull, while an absent property is only detected after the loop.
            when (reader.selectName(optionsNames)) {
                0 -> ticketSequence =
                    ticketSequenceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketSequence", "ticketSequence", reader)
                1 -> issueCount =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issueCount", "issueCount", reader)
                2 -> useType =
                    useTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useType", "useType", reader)
                3 -> totalDayCount =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalDayCount", "totalDayCount", reader)
                // infoDescription, infoDescriptions and issuedDayCount are optional: a null from
                // their adapters is kept, and if they never appear they stay null in the result.
                4 -> infoDescription = infoDescriptionAdapter.fromJson(reader)
                5 -> infoDescriptions = infoDescriptionsAdapter.fromJson(reader)
                6 -> participated =
                    participatedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("participated", "participated", reader)
                7 -> issuedDayCount = issuedDayCountAdapter.fromJson(reader)
                8 -> stateType =
                    stateTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stateType", "stateType", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName consumes the unmatched name and skipValue the whole value, nested
                    // objects included, so the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object with all six required names but no infoDescription yields a
        // DailyIssue whose infoDescription is null; drop issueCount instead and missingProperty
        // throws here.
        return DailyIssue(
            ticketSequence = ticketSequence ?: throw Util.missingProperty("ticketSequence", "ticketSequence", reader),
            issueCount = issueCount ?: throw Util.missingProperty("issueCount", "issueCount", reader),
            useType = useType ?: throw Util.missingProperty("useType", "useType", reader),
            totalDayCount = totalDayCount ?: throw Util.missingProperty("totalDayCount", "totalDayCount", reader),
            infoDescription = infoDescription,
            infoDescriptions = infoDescriptions,
            participated = participated ?: throw Util.missingProperty("participated", "participated", reader),
            issuedDayCount = issuedDayCount,
            stateType = stateType ?: throw Util.missingProperty("stateType", "stateType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DailyIssue?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All nine names are written in the order of the options table, the optional ones
        // included, whose null values are handed to their adapters unchanged.
        writer.beginObject()
        writer.name("ticketSequence")
        ticketSequenceAdapter.toJson(writer, value_.ticketSequence)
        writer.name("issueCount")
        intAdapter.toJson(writer, value_.issueCount)
        writer.name("useType")
        useTypeAdapter.toJson(writer, value_.useType)
        writer.name("totalDayCount")
        intAdapter.toJson(writer, value_.totalDayCount)
        writer.name("infoDescription")
        infoDescriptionAdapter.toJson(writer, value_.infoDescription)
        writer.name("infoDescriptions")
        infoDescriptionsAdapter.toJson(writer, value_.infoDescriptions)
        writer.name("participated")
        participatedAdapter.toJson(writer, value_.participated)
        writer.name("issuedDayCount")
        issuedDayCountAdapter.toJson(writer, value_.issuedDayCount)
        writer.name("stateType")
        stateTypeAdapter.toJson(writer, value_.stateType)
        writer.endObject()
    }
}
