/*
 * Converts between JSON objects and DailyIssueVO through Moshi, reading nine named properties and
 * writing them back under the same names. The constructor looks up one delegate adapter per value
 * type from the given Moshi instance, and both fromJson and writeValue route each property through
 * those delegates. fromJson collects values into local nullable variables while scanning the
 * object, and checks the required ones only after the whole object has been consumed. toJson just
 * forwards to writeValue.
 */
package com.naver.series.data.model.end

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DailyIssueVOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DailyIssueVO>() {
    /**
     * The index of each name here is what selectName returns, so this order must stay in step with
     * the when branches in fromJson (for example "participated" is 6).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ticketSequence",
        "issueCount", "useType", "totalDayCount", "infoDescription", "infoDescriptions",
        "participated", "issuedDayCount", "stateType")

    private val ticketSequenceAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "ticketSequence")

    /**
     * Shared by issueCount and totalDayCount, just as stringAdapter below serves both useType and
     * stateType.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "issueCount")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "useType")

    private val infoDescriptionAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "infoDescription")

    private val infoDescriptionsAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "infoDescriptions")

    private val participatedAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "participated")

    /**
     * Uses the boxed Integer type, unlike intAdapter, so that issuedDayCount may be null.
     */
    private val issuedDayCountAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "issuedDayCount")

    override fun fromJson(reader: JsonReader): DailyIssueVO {
        // Every property starts as null, which marks it as not yet seen; a repeated name simply
        // overwrites the earlier value.
        var ticketSequence: Long? = null
        var issueCount: Int? = null
        var useType: String? = null
        var totalDayCount: Int? = null
        var infoDescription: String? = null
        var infoDescriptions = null as List<String>?
        var participated: Boolean? = null
        var issuedDayCount = null as Int?
        var stateType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not listed in options are discarded together with their value, so
                    // extra fields do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                // A required property that is present but null fails here at once, while one that
                // is absent is caught only after the loop.
                0 -> ticketSequence = ticketSequenceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketSequence", "ticketSequence", reader)
                1 -> issueCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issueCount", "issueCount", reader)
                2 -> useType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useType", "useType", reader)
                3 -> totalDayCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalDayCount", "totalDayCount", reader)
                // Optional properties stay null with no error, whether the name is absent or its
                // value is a JSON null.
                4 -> infoDescription = infoDescriptionAdapter.fromJson(reader)
                5 -> infoDescriptions = infoDescriptionsAdapter.fromJson(reader)
                6 -> participated = participatedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("participated", "participated", reader)
                7 -> issuedDayCount = issuedDayCountAdapter.fromJson(reader)
                8 -> stateType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stateType", "stateType", reader)
            }
        }
        reader.endObject()
        // Arguments are checked in the order written, so an object lacking both useType and
        // stateType reports useType.
        return DailyIssueVO(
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

    override fun toJson(writer: JsonWriter, value: DailyIssueVO?) {
        writeValue(writer, value)
    }

    fun writeValue(writer: JsonWriter, value_: DailyIssueVO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ticketSequence")
        ticketSequenceAdapter.toJson(writer, value_.ticketSequence)
        writer.name("issueCount")
        intAdapter.toJson(writer, value_.issueCount)
        writer.name("useType")
        stringAdapter.toJson(writer, value_.useType)
        writer.name("totalDayCount")
        intAdapter.toJson(writer, value_.totalDayCount)
        // Optional properties are written even when null; whether the name then appears depends on
        // the writer's serializeNulls setting.
        writer.name("infoDescription")
        infoDescriptionAdapter.toJson(writer, value_.infoDescription)
        writer.name("infoDescriptions")
        infoDescriptionsAdapter.toJson(writer, value_.infoDescriptions)
        writer.name("participated")
        participatedAdapter.toJson(writer, value_.participated)
        writer.name("issuedDayCount")
        issuedDayCountAdapter.toJson(writer, value_.issuedDayCount)
        writer.name("stateType")
        stringAdapter.toJson(writer, value_.stateType)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 34 is exactly the length of the result: 21 for the prefix, 12 for DailyIssueVO
        // and 1 for the closing parenthesis.
        val sb = StringBuilder(34)
        sb.append("GeneratedJsonAdapter(").append("DailyIssueVO").append(')')
        return sb.toString()
    }
}
