/*
 * Converts a DailyIssue between JSON and the object, and enforces which of its nine properties
 * must be present and non-null. fromJson collects each recognised value into a nullable local.
 * After the object ends, it builds DailyIssue and throws for any required property that never
 * arrived. The constructor fetches one adapter per value type, and the properties share them:
 * intAdapter serves both issueCount and totalDayCount, and stringAdapter serves both useType and
 * stateType. toJson writes all nine names in a fixed order.
 */
package com.naver.series.data.model.network.shared.promotion

import com.naver.series.data.model.network.shared.promotion.DailyFreePromotionResponse.DailyIssue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DailyFreePromotionResponse_DailyIssueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DailyIssue>() {

    /**
     * The position in this list is the branch number in fromJson, from 0 for ticketSequence to 8
     * for stateType. Inserting a name shifts every later index, so the branches must be renumbered
     * with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ticketSequence", "issueCount", "useType", "totalDayCount", "infoDescription", "infoDescriptions", "participated", "issuedDayCount", "stateType"
    )

    /**
     * Required numbers and booleans use primitive-type adapters. In fromJson, a null from any
     * required adapter becomes an unexpectedNull error that names the property.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "ticketSequence")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "issueCount")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "useType")

    /**
     * Same String type as stringAdapter but declared nullable, so infoDescription may be null or
     * absent without an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "infoDescription")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "infoDescriptions"
    )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "participated")

    /**
     * Uses the boxed Integer type, unlike intAdapter, so issuedDayCount accepts null and stays
     * null when the key is absent.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "issuedDayCount")

    /**
     * Every local starts as null, so after the loop null means the key never appeared. A required
     * key with an explicit JSON null throws at once through unexpectedNull. A required key that is
     * absent throws missingProperty only after endObject. For example,
     * {"ticketSequence":5,"issueCount":1,"useType":"A","totalDayCount":7,"participated":true,"stateType":"B"}
     * gives a DailyIssue whose infoDescription, infoDescriptions and issuedDayCount are all null.
     */
    override fun fromJson(reader: JsonReader): DailyIssue {
        reader.beginObject()

        var ticketSequence: Long? = null
        var issueCount: Int? = null
        var useType: String? = null
        var totalDayCount: Int? = null
        var infoDescription: String? = null
        var infoDescriptions: List<String>? = null
        var participated: Boolean? = null
        var issuedDayCount: Int? = null
        var stateType: String? = null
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
                3 -> totalDayCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalDayCount", "totalDayCount", reader)
                4 -> infoDescription = nullableStringAdapter.fromJson(reader)
                5 -> infoDescriptions = nullableListOfStringAdapter.fromJson(reader)
                6 -> participated = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("participated", "participated", reader)
                7 -> issuedDayCount = nullableIntAdapter.fromJson(reader)
                8 -> stateType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("stateType", "stateType", reader)
            }
        }

        reader.endObject()

        // Named arguments are evaluated in the order written. When several required keys are
        // missing, the error names the first one in this list, starting with ticketSequence.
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

    /**
     * A null DailyIssue throws instead of writing JSON null. The three optional properties are
     * passed to their nullable adapters even when they are null.
     */
    override fun toJson(writer: JsonWriter, value: DailyIssue?) {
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
        writer.name("totalDayCount")
        intAdapter.toJson(writer, value.totalDayCount)
        writer.name("infoDescription")
        nullableStringAdapter.toJson(writer, value.infoDescription)
        writer.name("infoDescriptions")
        nullableListOfStringAdapter.toJson(writer, value.infoDescriptions)
        writer.name("participated")
        booleanAdapter.toJson(writer, value.participated)
        writer.name("issuedDayCount")
        nullableIntAdapter.toJson(writer, value.issuedDayCount)
        writer.name("stateType")
        stringAdapter.toJson(writer, value.stateType)
        writer.endObject()
    }

    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("DailyFreePromotionResponse.DailyIssue").append(')')
    }
}
