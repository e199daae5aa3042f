/*
 * Reads and writes EventChat as a JSON object whose five keys are all optional and nullable. Three
 * child adapters cover the fields: one for ChatMessages, one String adapter shared by
 * chatBackgroundColor and chatErrorMessage, and one Long adapter shared by both end dates.
 * fromJson starts every local at null and builds EventChat from whichever keys were present. An
 * empty object therefore yields all-null fields.
 */
package com.naver.series.home.novel.event.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EventChatJsonAdapter(moshi: Moshi) : JsonAdapter<EventChat>() {
    private val options: JsonReader.Options
    private val nullableChatMessagesAdapter: JsonAdapter<ChatMessages>
    private val nullableStringAdapter: JsonAdapter<String>
    private val nullableLongAdapter: JsonAdapter<Long>

    init {
        val types = emptySet<Annotation>()
        // The index of each name here is the branch number fromJson matches on, so both lists must
        // stay in the same order.
        options = JsonReader.Options.of(
            "chatList",
            "chatBackgroundColor",
            "chatEndDate",
            "eventEndDate",
            "chatErrorMessage"
        )
        nullableChatMessagesAdapter = moshi.adapter(ChatMessages::class.java, types, "chatList")
        nullableStringAdapter = moshi.adapter(String::class.java, types, "chatBackgroundColor")
        // javaObjectType requests the boxed Long adapter, which accepts JSON null. The primitive
        // long adapter would throw on it.
        nullableLongAdapter = moshi.adapter(Long::class.javaObjectType, types, "chatEndDate")
    }

    override fun fromJson(reader: JsonReader): EventChat {
        var chatList: ChatMessages? = null
        var chatBackgroundColor: String? = null
        var chatEndDate: Long? = null
        var eventEndDate: Long? = null
        var chatErrorMessage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unlike the required keys in ChatMessagesJsonAdapter, nulls here are kept rather
                // than rejected.
                0 -> chatList = nullableChatMessagesAdapter.fromJson(reader)
                1 -> chatBackgroundColor = nullableStringAdapter.fromJson(reader)
                2 -> chatEndDate = nullableLongAdapter.fromJson(reader)
                3 -> eventEndDate = nullableLongAdapter.fromJson(reader)
                4 -> chatErrorMessage = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EventChat(chatList, chatBackgroundColor, chatEndDate, eventEndDate, chatErrorMessage)
    }

    override fun toJson(writer: JsonWriter, value: EventChat?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("chatList")
        // Each key is written even when its field is null, and the nullable adapters write that
        // null through the writer.
        nullableChatMessagesAdapter.toJson(writer, value.chatList)
        writer.name("chatBackgroundColor")
        nullableStringAdapter.toJson(writer, value.chatBackgroundColor)
        writer.name("chatEndDate")
        nullableLongAdapter.toJson(writer, value.chatEndDate)
        writer.name("eventEndDate")
        nullableLongAdapter.toJson(writer, value.eventEndDate)
        writer.name("chatErrorMessage")
        nullableStringAdapter.toJson(writer, value.chatErrorMessage)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EventChat)"
}
