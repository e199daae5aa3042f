/*
 * Converts BenefitChatData to and from JSON with Moshi's streaming reader and writer. The
 * constructor resolves one delegate adapter per value kind from the given Moshi instance, and both
 * directions route every field through them. Reading keeps each property in a nullable local while
 * keys arrive in any order, then builds the data class once the object closes. Writing emits the
 * six keys in a fixed order.
 */
package com.naver.series.recommend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BenefitChatDataJsonAdapter(moshi: Moshi) : JsonAdapter<BenefitChatData>() {

    /**
     * The positions of these names are the numbers the when in fromJson matches on, so reordering
     * them must be mirrored there.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("eventNo", "chatSequence", "userId", "message", "profileType", "chatEvents")

    /**
     * Shared by eventNo and chatSequence.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "eventNo")

    /**
     * Shared by userId and profileType; fromJson rejects a null result from it.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "userId")

    /**
     * Same String type as stringAdapter, but a JSON null for message is kept as null instead of
     * throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * A parameterized type lets Moshi pick the element adapter for EventId rather than treat the
     * list as raw.
     */
    private val eventIdListAdapter: JsonAdapter<List<EventId>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, EventId::class.java),
        emptySet(), "chatEvents"
    )

    override fun toString(): String = "GeneratedJsonAdapter(${"BenefitChatData"})"

    override fun fromJson(reader: JsonReader): BenefitChatData {
        // Locals start as null so that, after the loop, an absent key can be told apart from one
        // that was read.
        var eventNo: Long? = null
        var chatSequence: Long? = null
        var userId: String? = null
        var message: String? = null
        var profileType: String? = null
        var chatEvents: List<EventId>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for an unlisted key; an explicit
            // JSON null on any required key throws at once.
            when (reader.selectName(options)) {
                0 -> eventNo =
                    longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "eventNo", "eventNo", reader
                    )
                1 -> chatSequence =
                    longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "chatSequence", "chatSequence", reader
                    )
                2 -> userId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userId", "userId", reader
                    )
                // Both an explicit null and an absent key leave message null, so it never throws.
                3 -> message = nullableStringAdapter.fromJson(reader)
                4 -> profileType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "profileType", "profileType", reader
                )
                5 ->
                    chatEvents =
                        eventIdListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "chatEvents", "chatEvents", reader
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required properties still null here throw in argument order; for example {"eventNo":1}
        // fails on chatSequence first.
        return BenefitChatData(
            eventNo = eventNo ?: throw Util.missingProperty("eventNo", "eventNo", reader),
            chatSequence = chatSequence ?: throw Util.missingProperty(
                "chatSequence", "chatSequence", reader
            ),
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            message = message,
            profileType = profileType ?: throw Util.missingProperty(
                "profileType", "profileType", reader
            ),
            chatEvents = chatEvents ?: throw Util.missingProperty("chatEvents", "chatEvents", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BenefitChatData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in declaration order, whatever order they were read in.
        writer.beginObject()
        writer.name("eventNo")
        longAdapter.toJson(writer, value.eventNo)
        writer.name("chatSequence")
        longAdapter.toJson(writer, value.chatSequence)
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("profileType")
        stringAdapter.toJson(writer, value.profileType)
        writer.name("chatEvents")
        eventIdListAdapter.toJson(writer, value.chatEvents)
        writer.endObject()
    }
}
