/*
 * Converts EventNoticeList to and from a JSON object with the keys title and data. Each value is
 * handed to a Moshi adapter that is looked up once, when this adapter is built. Reading fills
 * nullable locals key by key and builds the object only after the closing brace, so the order of
 * keys does not matter.
 */
package com.naver.series.home.novel.event.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EventNoticeListJsonAdapter(moshi: Moshi) : JsonAdapter<EventNoticeList>() {

    /**
     * The indexes match the when branches in fromJson: 0 is title and 1 is data.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("title","data")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")
    private val listOfEventNoticeAdapter: JsonAdapter<List<EventNotice>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, EventNotice::class.java), emptySet(), "data")

    override fun toString(): String {
        return "GeneratedJsonAdapter(EventNoticeList)"
    }

    override fun fromJson(reader: JsonReader): EventNoticeList {
        var title: String? = null
        var data: List<EventNotice>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values; a key that appears
            // twice keeps its last value.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected here, apart from an absent key, which
                    // fails at construction below.
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title", "title", reader
                    )
                }
                1 -> {
                    data = listOfEventNoticeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "data", "data", reader
                    )
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If either key never appeared, this throws, so both fields are required.
        return EventNoticeList(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            data = data ?: throw Util.missingProperty("data", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EventNoticeList?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, title first and then data.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("data")
        listOfEventNoticeAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
