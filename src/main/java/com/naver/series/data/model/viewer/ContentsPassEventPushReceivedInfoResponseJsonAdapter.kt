/*
 * Converts ContentsPassEventPushReceivedInfoResponse to and from JSON with Moshi. fromJson walks
 * the object's keys, matches each against options by position, and hands the value to one of three
 * delegate adapters for strings, nullable Ints and nullable Booleans. toJson writes all six keys
 * in a fixed order through the same delegates. Every field is nullable, so a key missing from the
 * input leaves its field null.
 */
package com.naver.series.data.model.viewer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContentsPassEventPushReceivedInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentsPassEventPushReceivedInfoResponse>() {
    /**
     * selectName returns a name's position in this list, so the numbered branches in fromJson must
     * stay in this same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "eventNo",
        "checkPushReceived", "receivePushDateString", "registerDate", "conditionOrder")

    /**
     * One adapter serves all three string fields: userId, receivePushDateString and registerDate.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "userId")

    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "eventNo")

    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
        "checkPushReceived")

    override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter(")
        append("ContentsPassEventPushReceivedInfoResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ContentsPassEventPushReceivedInfoResponse {
        var userId: String? = null
        var eventNo: Int? = null
        var checkPushReceived: Boolean? = null
        var receivePushDateString: String? = null
        var registerDate: String? = null
        var conditionOrder: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> userId = stringAdapter.fromJson(reader)
                1 -> eventNo = integerAdapter.fromJson(reader)
                2 -> checkPushReceived = booleanAdapter.fromJson(reader)
                3 -> receivePushDateString = stringAdapter.fromJson(reader)
                4 -> registerDate = stringAdapter.fromJson(reader)
                5 -> conditionOrder = integerAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips both the name and its value so the next loop pass starts at the
                    // following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // There is no required-field check, so any of the six keys that was never read is passed
        // as null.
        return ContentsPassEventPushReceivedInfoResponse(
            userId = userId,
            eventNo = eventNo,
            checkPushReceived = checkPushReceived,
            receivePushDateString = receivePushDateString,
            registerDate = registerDate,
            conditionOrder = conditionOrder
        )
    }

    override fun toJson(writer: JsonWriter, value_: ContentsPassEventPushReceivedInfoResponse?) {
        if (value_ == null) {
            // A null object is rejected here instead of being written; wrapping the adapter with
            // nullSafe handles null first.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("eventNo")
        integerAdapter.toJson(writer, value_.eventNo)
        writer.name("checkPushReceived")
        booleanAdapter.toJson(writer, value_.checkPushReceived)
        writer.name("receivePushDateString")
        stringAdapter.toJson(writer, value_.receivePushDateString)
        writer.name("registerDate")
        stringAdapter.toJson(writer, value_.registerDate)
        writer.name("conditionOrder")
        integerAdapter.toJson(writer, value_.conditionOrder)
        writer.endObject()
    }
}
