/*
 * Converts BenefitChatDataVO to and from a JSON object with Moshi. fromJson accepts keys in any
 * order, matches them against a seven-name table and hands each value to a per-type adapter
 * fetched in the constructor. It rejects JSON null for the five non-null fields, throws when any
 * of them is absent, and then calls the primary constructor directly. message and
 * integrationLogList may be null or missing. toJson writes all seven fields back under the same
 * names in table order, and the adapter keeps no mutable state between calls.
 */
package com.naver.series.data.model.recommend

import com.squareup.moshi.internal.Util
import com.naver.series.data.model.analytics.IntegrationLogVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BenefitChatDataVOJsonAdapter(moshi: Moshi) : JsonAdapter<BenefitChatDataVO>() {
    /**
     * Name order fixes the branch indices in fromJson: eventNo is 0 and integrationLogList is 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("eventNo", "chatSequence",
            "userId", "message", "profileType", "chatEvents", "integrationLogList")

    /**
     * Bound to primitive long and shared by eventNo and chatSequence.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
            "eventNo")

    /**
     * Shared by userId and profileType; message has its own nullable adapter so a JSON null there
     * is kept.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "userId")

    private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "message")

    private val chatEventsAdapter: JsonAdapter<List<EventIdVO>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, EventIdVO::class.java), emptySet(), "chatEvents")

    /**
     * Declared nullable because integrationLogList is optional and is stored without a null check.
     */
    private val integrationLogListAdapter: JsonAdapter<List<IntegrationLogVO>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, IntegrationLogVO::class.java), emptySet(),
            "integrationLogList")

    override fun fromJson(reader: JsonReader): BenefitChatDataVO {
        var eventNo: Long? = null
        var chatSequence: Long? = null
        var userId: String? = null
        var message: String? = null
        var profileType: String? = null
        var chatEvents: List<EventIdVO>? = null
        var integrationLogList: List<IntegrationLogVO>? = null
        reader.beginObject()
        // A key repeated in the input overwrites the earlier value; keys outside the table are
        // skipped together with their values.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    eventNo = longAdapter.fromJson(reader)
                    if (eventNo == null) {
                        throw Util.unexpectedNull("eventNo", "eventNo", reader)
                    }
                }
                1 -> {
                    chatSequence = longAdapter.fromJson(reader)
                    if (chatSequence == null) {
                        throw Util.unexpectedNull("chatSequence", "chatSequence", reader)
                    }
                }
                2 -> {
                    userId = stringAdapter.fromJson(reader)
                    if (userId == null) {
                        throw Util.unexpectedNull("userId", "userId", reader)
                    }
                }
                3 -> message = messageAdapter.fromJson(reader)
                4 -> {
                    profileType = stringAdapter.fromJson(reader)
                    if (profileType == null) {
                        throw Util.unexpectedNull("profileType", "profileType", reader)
                    }
                }
                5 -> {
                    chatEvents = chatEventsAdapter.fromJson(reader)
                    if (chatEvents == null) {
                        throw Util.unexpectedNull("chatEvents", "chatEvents", reader)
                    }
                }
                6 -> integrationLogList = integrationLogListAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // missingProperty fires only after the whole object has been consumed, for a required
        // field that never appeared; for example an object lacking chatEvents fails here even
        // though every key it had was valid.
        return BenefitChatDataVO(eventNo ?: throw Util.missingProperty("eventNo", "eventNo", reader),
                chatSequence ?: throw Util.missingProperty("chatSequence", "chatSequence", reader),
                userId ?: throw Util.missingProperty("userId", "userId", reader),
                message, profileType ?: throw Util.missingProperty("profileType", "profileType", reader),
                chatEvents ?: throw Util.missingProperty("chatEvents", "chatEvents", reader), integrationLogList)
    }

    /**
     * Writing a null object throws; wrap with nullSafe to allow it.
     */
    override fun toJson(writer: JsonWriter, value: BenefitChatDataVO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventNo")
        longAdapter.toJson(writer, value.eventNo)
        writer.name("chatSequence")
        longAdapter.toJson(writer, value.chatSequence)
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.name("message")
        messageAdapter.toJson(writer, value.message)
        writer.name("profileType")
        stringAdapter.toJson(writer, value.profileType)
        writer.name("chatEvents")
        chatEventsAdapter.toJson(writer, value.chatEvents)
        writer.name("integrationLogList")
        integrationLogListAdapter.toJson(writer, value.integrationLogList)
        writer.endObject()
    }

    /**
     * 39 is the exact result length: 21 for the prefix with its opening parenthesis, 17 for
     * BenefitChatDataVO and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("BenefitChatDataVO").append(')')
    }
}
