/*
 * Converts EventDetailContentsList to and from a JSON object with the keys dataType, data and
 * hasTicket. The constructor asks the Moshi instance for one delegate adapter per field type, and
 * fromJson and toJson pass each field's value through that delegate. While scanning the object,
 * fromJson keeps every field in a nullable local. It builds the data class only after all three
 * keys were found and none held JSON null.
 */
package com.naver.series.home.novel.event.model

import com.naver.series.home.novel.event.detail.EventDetailItemType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EventDetailContentsListJsonAdapter(moshi: Moshi) : JsonAdapter<EventDetailContentsList>() {
    /**
     * selectName returns a key's position in this list, so this order must match the when branches
     * 0, 1 and 2 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("dataType", "data", "hasTicket")

    private val eventDetailItemTypeAdapter: JsonAdapter<EventDetailItemType> = moshi
        .adapter(EventDetailItemType::class.java, emptySet(), "dataType")

    /**
     * The parameterized List<EventDetailContents> type lets Moshi pick an adapter that knows the
     * element type rather than a raw list.
     */
    private val listOfEventDetailContentsAdapter: JsonAdapter<List<EventDetailContents>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, EventDetailContents::class.java),
            emptySet(), "data")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "hasTicket")

    override fun toString(): String {
        return "GeneratedJsonAdapter(EventDetailContentsList)"
    }

    override fun fromJson(reader: JsonReader): EventDetailContentsList? {
        var dataType: EventDetailItemType? = null
        var data: List<EventDetailContents>? = null
        var hasTicket: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    dataType = eventDetailItemTypeAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails here and names the field,
                    // instead of being reported later as a missing property.
                    if (dataType == null) {
                        throw Util.unexpectedNull("dataType", "dataType",
                            reader)
                    }
                }
                1 -> {
                    data = listOfEventDetailContentsAdapter.fromJson(reader)
                    if (data == null) {
                        throw Util.unexpectedNull("data", "data", reader)
                    }
                }
                2 -> {
                    hasTicket = booleanAdapter.fromJson(reader)
                    if (hasTicket == null) {
                        throw Util.unexpectedNull("hasTicket", "hasTicket",
                            reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null, which is reported as a missing
        // property; for example, an object with only dataType and data fails on hasTicket.
        if (dataType == null) {
            throw Util.missingProperty("dataType", "dataType", reader)
        }
        if (data == null) {
            throw Util.missingProperty("data", "data", reader)
        }
        if (hasTicket == null) {
            throw Util.missingProperty("hasTicket", "hasTicket", reader)
        }
        return EventDetailContentsList(
            dataType,
            data,
            hasTicket
        )
    }

    override fun toJson(writer: JsonWriter, value: EventDetailContentsList?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are written every time, in this fixed order, since none of the fields is
        // nullable.
        writer.beginObject()
        writer.name("dataType")
        eventDetailItemTypeAdapter.toJson(writer, value.dataType)
        writer.name("data")
        listOfEventDetailContentsAdapter.toJson(writer, value.data)
        writer.name("hasTicket")
        booleanAdapter.toJson(writer, value.hasTicket)
        writer.endObject()
    }
}
