/*
 * Maps EventInfoResponse to and from JSON, with eventNo required and participationStatus optional.
 * fromJson reads the two keys in any order, skips all other keys, and checks only eventNo. toJson
 * writes both keys in a fixed order.
 */
package com.naver.series.data.model.network.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EventInfoResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "eventNo",
        "participationStatus"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "eventNo")
    /**
     * This is a nullable adapter: a status that is null or absent gives null with no error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "participationStatus")

    override fun fromJson(reader: JsonReader): EventInfoResponse {
        reader.beginObject()
        var eventNo: Long? = null
        var participationStatus: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    eventNo = longAdapter.fromJson(reader)
                    if (eventNo == null) {
                        throw Util.unexpectedNull("eventNo", "eventNo", reader)
                    }
                }
                // Unlike eventNo, this field has no null check, so
                // {"eventNo":5,"participationStatus":null} gives a null status.
                1 -> participationStatus = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only eventNo can raise a missing-property error; {"participationStatus":"A"} alone fails
        // on eventNo.
        return EventInfoResponse(
            eventNo = eventNo ?: throw Util.missingProperty("eventNo", "eventNo", reader),
            participationStatus = participationStatus
        )
    }

    override fun toJson(writer: JsonWriter, value: EventInfoResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventNo")
        longAdapter.toJson(writer, value.eventNo)
        writer.name("participationStatus")
        // A null status is passed to the writer as a null value; whether the key then appears
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.participationStatus)
        writer.endObject()
    }

    override fun toString(): String {
        // 39 is the exact length: 21 for the prefix, 17 for EventInfoResponse and 1 for the
        // closing parenthesis.
        return buildString(39) { append("GeneratedJsonAdapter(").append("EventInfoResponse").append(')') }
    }
}
