/*
 * Converts EventDetailModel to and from a JSON object with four optional sections. At
 * construction, each section gets a delegate adapter from the Moshi instance, and fromJson and
 * toJson pass that section's value through it. Unlike the adapters for the nested types, it never
 * throws for a missing or null key. Any section that is not present simply stays null in the built
 * model.
 */
package com.naver.series.home.novel.event.model

import com.naver.series.home.model.Event
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EventDetailModelJsonAdapter(moshi: Moshi) : JsonAdapter<EventDetailModel>() {
    /**
     * Positions in this list are the indices selectName returns, matching branches 0 to 3 in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentsList",
            "eventBanner", "benefitChat", "noticeTextList")

    /**
     * The declared nullable type matches the nullable property, so no null check follows the read
     * in fromJson.
     */
    private val nullableEventDetailContentsListAdapter: JsonAdapter<EventDetailContentsList?> =
        moshi.adapter(EventDetailContentsList::class.java, emptySet(),
            "contentsList")

    private val nullableEventAdapter: JsonAdapter<Event?> =
        moshi.adapter(Event::class.java, emptySet(), "eventBanner")

    private val nullableEventChatAdapter: JsonAdapter<EventChat?> =
        moshi.adapter(EventChat::class.java, emptySet(), "benefitChat")

    private val nullableEventNoticeListAdapter: JsonAdapter<EventNoticeList?> =
        moshi.adapter(EventNoticeList::class.java, emptySet(),
            "noticeTextList")

    override fun toString(): String {
        return "GeneratedJsonAdapter(EventDetailModel)"
    }

    override fun fromJson(reader: JsonReader): EventDetailModel? {
        var contentsList: EventDetailContentsList? = null
        var eventBanner: Event? = null
        var benefitChat: EventChat? = null
        var noticeTextList: EventNoticeList? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key replaces the earlier value, and an empty object {} yields a model
            // whose four fields are all null.
            when (reader.selectName(options)) {
                0 -> contentsList = nullableEventDetailContentsListAdapter.fromJson(reader)
                1 -> eventBanner = nullableEventAdapter.fromJson(reader)
                2 -> benefitChat = nullableEventChatAdapter.fromJson(reader)
                3 -> noticeTextList = nullableEventNoticeListAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No presence checks come before construction, because every constructor parameter accepts
        // null.
        return EventDetailModel(
            contentsList,
            eventBanner,
            benefitChat,
            noticeTextList
        )
    }

    override fun toJson(writer: JsonWriter, value: EventDetailModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are written every time, in fixed order, even when a section is null.
        writer.beginObject()
        writer.name("contentsList")
        nullableEventDetailContentsListAdapter.toJson(writer, value.contentsList)
        writer.name("eventBanner")
        nullableEventAdapter.toJson(writer, value.eventBanner)
        writer.name("benefitChat")
        nullableEventChatAdapter.toJson(writer, value.benefitChat)
        writer.name("noticeTextList")
        nullableEventNoticeListAdapter.toJson(writer, value.noticeTextList)
        writer.endObject()
    }

}
