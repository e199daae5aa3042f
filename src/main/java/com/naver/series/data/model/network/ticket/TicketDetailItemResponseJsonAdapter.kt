/*
 * Converts a TicketDetailItemResponse to and from a JSON object with Moshi. Reading matches each
 * key by its index in options and reads its value with one of six typed sub-adapters built once
 * per adapter. It also records in a bit mask which of the three defaulted fields arrived. Once the
 * object closes, required fields are checked and the instance is built either by the primary
 * constructor or by a cached reflective constructor that applies defaults. Writing emits all
 * eleven keys in one fixed order.
 */
package com.naver.series.data.model.network.ticket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TicketDetailItemResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TicketDetailItemResponse>() {
    /**
     * selectName returns the position of a key in this list, and the when branches in fromJson
     * match that position, so the order here must stay in step with those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userTicketHistoryStateType",
            "userCostTicketSequence", "title", "useDate", "chargeDate", "ticketCount", "passCount", "buyType",
            "endDate", "refundable", "freeTicketTypeDescription")

    /**
     * Shared by the three non-null String fields; each read through it is followed by an Elvis
     * throw in case the result is null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "userTicketHistoryStateType")

    /**
     * Uses the boxed Long type so a JSON null is accepted, for userCostTicketSequence, useDate and
     * endDate.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "userCostTicketSequence")

    /**
     * Uses the primitive long type and serves only chargeDate, which may not be null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
            "chargeDate")

    /**
     * Shared by ticketCount and passCount.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "ticketCount")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "refundable")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "freeTicketTypeDescription")

    @Volatile
    private var constructorRef: Constructor<TicketDetailItemResponse>? = null

    override fun fromJson(reader: JsonReader): TicketDetailItemResponse {
        var userTicketHistoryStateType: String? = null
        var userCostTicketSequence: Long? = null
        var title: String? = null
        var useDate: Long? = null
        // Defaulted locals start at the data class defaults, so the direct-constructor path
        // receives correct values. The other locals start null so that a missing key can be
        // detected.
        var chargeDate: Long? = 0
        var ticketCount: Int? = null
        var passCount: Int? = 0
        var buyType: String? = null
        var endDate: Long? = null
        var refundable: Boolean? = false
        var freeTicketTypeDescription: String? = null
        // Starts with all bits set. Bits 4, 6 and 9, the parameter positions of chargeDate,
        // passCount and refundable, are cleared when those keys are read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value, so extra fields do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // A key present with JSON null fails here with unexpectedNull, while an absent key
                // is reported after the loop by missingProperty. If a key repeats, the later value
                // wins.
                0 -> userTicketHistoryStateType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userTicketHistoryStateType",
                                "userTicketHistoryStateType", reader)
                1 -> userCostTicketSequence = nullableLongAdapter.fromJson(reader)
                2 -> title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> useDate = nullableLongAdapter.fromJson(reader)
                4 -> {
                    chargeDate = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("chargeDate", "chargeDate", reader)
                    // Clears bit 4 to mark chargeDate as supplied.
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                5 -> ticketCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ticketCount", "ticketCount", reader)
                6 -> {
                    passCount = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("passCount", "passCount", reader)
                    // Clears bit 6 to mark passCount as supplied.
                    mask = mask and 0xFFFFFFBF.toInt()
                }
                7 -> buyType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("buyType", "buyType", reader)
                8 -> endDate = nullableLongAdapter.fromJson(reader)
                9 -> {
                    refundable = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("refundable", "refundable", reader)
                    // Clears bit 9 to mark refundable as supplied.
                    mask = mask and 0xFFFFFDFF.toInt()
                }
                10 -> freeTicketTypeDescription = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Every parameter with a default value was read, so the primary constructor can be used directly
        if (mask == 0xFFFFFDAF.toInt()) {
            // The !! on the defaulted locals cannot fail, because they start non-null and are only
            // reassigned from reads that throw on null.
            return TicketDetailItemResponse(userTicketHistoryStateType
                    ?: throw Util.missingProperty("userTicketHistoryStateType",
                            "userTicketHistoryStateType", reader),
                    userCostTicketSequence, title
                    ?: throw Util.missingProperty("title", "title", reader), useDate, chargeDate!!, ticketCount
                    ?: throw Util.missingProperty("ticketCount", "ticketCount",
                            reader), passCount!!, buyType
                    ?: throw Util.missingProperty("buyType", "buyType", reader), endDate, refundable!!,
                    freeTicketTypeDescription)
        }
        // Looks up the eleven property types followed by an int mask and the marker type, which is
        // the signature of the constructor that fills in defaults.
        val constructorRef = constructorRef
                ?: TicketDetailItemResponse::class.java.getDeclaredConstructor(String::class.java,
                        Long::class.javaObjectType, String::class.java, Long::class.javaObjectType,
                        Long::class.javaPrimitiveType, Integer.TYPE, Integer.TYPE, String::class.java,
                        Long::class.javaObjectType, java.lang.Boolean.TYPE, String::class.java, Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Set bits in mask tell that constructor which defaults to apply. For example, if only
        // passCount is absent, mask ends as 0xFFFFFDBF: bit 6 stays set, so passCount becomes 0.
        // The trailing null fills the marker parameter.
        return constructorRef.newInstance(userTicketHistoryStateType
                ?: throw Util.missingProperty("userTicketHistoryStateType", "userTicketHistoryStateType",
                        reader), userCostTicketSequence,
                title ?: throw Util.missingProperty("title", "title", reader), useDate, chargeDate,
                ticketCount ?: throw Util.missingProperty("ticketCount",
                        "ticketCount", reader), passCount,
                buyType ?: throw Util.missingProperty("buyType", "buyType", reader), endDate, refundable,
                freeTicketTypeDescription, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: TicketDetailItemResponse?) {
        // Rejects a null value instead of writing JSON null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Writes every key, including ones whose value is null.
        writer.beginObject()
        writer.name("userTicketHistoryStateType")
        stringAdapter.toJson(writer, value_.userTicketHistoryStateType)
        writer.name("userCostTicketSequence")
        nullableLongAdapter.toJson(writer, value_.userCostTicketSequence)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("useDate")
        nullableLongAdapter.toJson(writer, value_.useDate)
        writer.name("chargeDate")
        longAdapter.toJson(writer, value_.chargeDate)
        writer.name("ticketCount")
        intAdapter.toJson(writer, value_.ticketCount)
        writer.name("passCount")
        intAdapter.toJson(writer, value_.passCount)
        writer.name("buyType")
        stringAdapter.toJson(writer, value_.buyType)
        writer.name("endDate")
        nullableLongAdapter.toJson(writer, value_.endDate)
        writer.name("refundable")
        booleanAdapter.toJson(writer, value_.refundable)
        writer.name("freeTicketTypeDescription")
        nullableStringAdapter.toJson(writer, value_.freeTicketTypeDescription)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TicketDetailItemResponse)"
    }
}
