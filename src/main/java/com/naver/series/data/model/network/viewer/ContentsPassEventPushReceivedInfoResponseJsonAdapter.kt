/*
 * Converts ContentsPassEventPushReceivedInfoResponse to and from JSON with Moshi's streaming
 * reader and writer. Three shared delegate adapters, for nullable String, Int and Boolean, handle
 * every field value, while the options table maps the six JSON names to the indexes that fromJson
 * switches on. fromJson gathers values into locals and builds the object only after the closing
 * brace, and toJson writes all six names in a fixed order.
 */
package com.naver.series.data.model.network.viewer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContentsPassEventPushReceivedInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ContentsPassEventPushReceivedInfoResponse>() {

    /**
     * selectName returns a position in this list, so index 3 means receivePushDateString;
     * reordering names without changing the when branches assigns values to the wrong fields.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("userId", "eventNo", "checkPushReceived",
                    "receivePushDateString", "registerDate", "conditionOrder")

    /**
     * Shared by the three String fields: userId, receivePushDateString and registerDate.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "userId")

    /**
     * javaObjectType asks for the boxed Integer type, so a JSON null reads back as null instead of
     * failing as a primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "eventNo")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "checkPushReceived")

    override fun fromJson(reader: JsonReader): ContentsPassEventPushReceivedInfoResponse {
        var userId: String? = null
        var eventNo: Int? = null
        var checkPushReceived: Boolean? = null
        var receivePushDateString: String? = null
        var registerDate: String? = null
        var conditionOrder: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated in the input overwrites the earlier value, and a missing key leaves
            // its local at null.
            when (reader.selectName(options)) {
                0 -> userId = nullableStringAdapter.fromJson(reader)
                1 -> eventNo = nullableIntAdapter.fromJson(reader)
                2 -> checkPushReceived = nullableBooleanAdapter.fromJson(reader)
                3 -> receivePushDateString = nullableStringAdapter.fromJson(reader)
                4 -> registerDate = nullableStringAdapter.fromJson(reader)
                5 -> conditionOrder = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is dropped together with its whole value, nested objects
                    // included, so extra fields from the server do not disturb parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ContentsPassEventPushReceivedInfoResponse(
                userId,
                eventNo,
                checkPushReceived,
                receivePushDateString,
                registerDate,
                conditionOrder)
    }

    override fun toJson(writer: JsonWriter, value: ContentsPassEventPushReceivedInfoResponse?) {
        // A null object is rejected here; a caller that needs null output must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name is written even when its field is null; the delegate adapter decides how that
        // null is emitted.
        writer.beginObject()
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value.userId)
        writer.name("eventNo")
        nullableIntAdapter.toJson(writer, value.eventNo)
        writer.name("checkPushReceived")
        nullableBooleanAdapter.toJson(writer, value.checkPushReceived)
        writer.name("receivePushDateString")
        nullableStringAdapter.toJson(writer, value.receivePushDateString)
        writer.name("registerDate")
        nullableStringAdapter.toJson(writer, value.registerDate)
        writer.name("conditionOrder")
        nullableIntAdapter.toJson(writer, value.conditionOrder)
        writer.endObject()
    }

    /**
     * Serves only as a readable label and plays no part in reading or writing JSON.
     */
    override fun toString(): String {
        return buildString(63) {
            append("GeneratedJsonAdapter(")
            append("ContentsPassEventPushReceivedInfoResponse")
            append(')')
        }
    }
}
