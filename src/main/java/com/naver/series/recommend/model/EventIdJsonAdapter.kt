/*
 * Reads and writes EventId as JSON, tracking whether the defaulted constructor argument was
 * present so that an absent chatSequence falls back to EventId's own default. When the optional
 * key appears, the primary constructor is called directly. Otherwise a synthetic constructor,
 * found by reflection, is called with a bit mask that names the arguments to default. That
 * constructor is looked up once and cached in eventIdConstructor.
 */
package com.naver.series.recommend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
class EventIdJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EventId>() {
    private val options: JsonReader.Options = JsonReader.Options.of("eventNo", "chatSequence")

    private val eventNoAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "eventNo")

    private val chatSequenceAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "chatSequence")

    @Volatile
    private var eventIdConstructor: Constructor<EventId>? = null

    public override fun fromJson(reader: JsonReader): EventId {
        var eventNo: Long? = null
        var chatSequence: Long? = null
        // Starts with all bits set; bit 1 stands for chatSequence, the second constructor
        // parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> eventNo = eventNoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("eventNo", "eventNo", reader)
                1 -> {
                    chatSequence = chatSequenceAdapter.fromJson(reader)
                    // $mask is inverted
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffd is -1 with bit 1 cleared, meaning chatSequence was present, even as an
        // explicit null; for example {"eventNo":5,"chatSequence":7} takes this path.
        if (mask0 == 0xfffffffd.toInt()) {
            return EventId(
                eventNo = eventNo ?: throw Util.missingProperty("eventNo", "eventNo", reader),
                chatSequence = chatSequence
            )
        }
        // For {"eventNo":5} the mask stays -1, so the constructor that takes the mask and a
        // trailing marker is needed. @Volatile lets a lookup cached by one thread be seen by
        // others.
        val localConstructor: Constructor<EventId> = this.eventIdConstructor ?:
                EventId::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                Long::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.eventIdConstructor = it }
        return localConstructor.newInstance(
            eventNo ?: throw Util.missingProperty("eventNo", "eventNo", reader),
            chatSequence,
            mask0,
            null
        )
    }

    @Throws(IOException::class)
    public override fun toJson(writer: JsonWriter, value_: EventId?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventNo")
        eventNoAdapter.toJson(writer, value_.eventNo)
        writer.name("chatSequence")
        chatSequenceAdapter.toJson(writer, value_.chatSequence)
        writer.endObject()
    }

    /**
     * The capacity of 29 equals the length of GeneratedJsonAdapter(EventId).
     */
    public override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("EventId").append(')')
    }
}
