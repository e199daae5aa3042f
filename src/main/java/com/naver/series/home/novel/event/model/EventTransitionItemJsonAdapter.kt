/*
 * Converts EventTransitionItem to and from a JSON object keyed eventNo and pairs, reusing value
 * adapters obtained once from the given Moshi at construction. Reading accepts the keys in any
 * order, skips unknown keys, and throws on a null or absent field. Writing always emits both keys,
 * eventNo first, and refuses a null item.
 */
package com.naver.series.home.novel.event.model

import com.naver.series.home.novel.event.EventTransitionPairs
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventTransitionItemJsonAdapter(moshi: Moshi) : JsonAdapter<EventTransitionItem>() {

    /**
     * selectName returns the index into these names, so 0 means eventNo and 1 means pairs; the
     * when branches below depend on this order.
     */
    private val optionsNames = JsonReader.Options.of("eventNo", "pairs")

    private val eventNoAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "eventNo")
    private val pairsAdapter: JsonAdapter<EventTransitionPairs> =
        moshi.adapter(EventTransitionPairs::class.java, emptySet(), "pairs")

    override fun fromJson(reader: JsonReader): EventTransitionItem {
        var eventNo: Int? = null
        var pairs: EventTransitionPairs? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(optionsNames)) {
                0 -> {
                    // A JSON null here fails at once rather than being treated as an absent key.
                    eventNo = eventNoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventNo", "eventNo", reader)
                }
                1 -> {
                    pairs = pairsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pairs", "pairs", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Runs after endObject, so a key never seen in the object surfaces here as a
        // missing-property error.
        return EventTransitionItem(
            eventNo = eventNo ?: throw Util.missingProperty("eventNo", "eventNo", reader),
            pairs = pairs ?: throw Util.missingProperty("pairs", "pairs", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventTransitionItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventNo")
        eventNoAdapter.toJson(writer, value_.eventNo)
        writer.name("pairs")
        pairsAdapter.toJson(writer, value_.pairs)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"EventTransitionItem"})"
}
