/*
 * Converts EventIdVO to and from JSON with Moshi. fromJson matches known keys by index, skips
 * unknown ones, and records in a bit mask whether chatSequence appeared. toJson writes both keys,
 * including a null chatSequence.
 */
package com.naver.series.data.model.recommend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class EventIdVOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EventIdVO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("eventNo", "chatSequence")

  private val eventNoAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(), "eventNo")

  private val chatSequenceAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "chatSequence")

  /**
   * Cached reflective lookup of the constructor that applies defaults. It is volatile so other
   * threads see the cached value, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<EventIdVO>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("EventIdVO").append(')')
      }

  override fun fromJson(reader: JsonReader): EventIdVO {
    var eventNo: Long? = null
    var chatSequence: Long? = null
    // A set bit means the parameter was absent. Clearing bit 1 (0x2) records that chatSequence was
    // present, so its default must not apply.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // eventNo
          eventNo = eventNoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventNo", "eventNo",
              reader)
        }
        1 -> {
          // chatSequence
          chatSequence = chatSequenceAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffd is -1 with only bit 1 cleared, meaning chatSequence appeared, even as null, so
    // the plain constructor is enough.
    if (mask0 == 0xfffffffd.toInt()) {
      return EventIdVO(
        eventNo = eventNo ?: throw Util.missingProperty("eventNo", "eventNo", reader),
        chatSequence = chatSequence
      )
    } else {
      // chatSequence was absent, so the mask stays -1 and the defaults constructor applies its
      // declared null. A missing eventNo still throws.
      val localConstructor = this.constructorRef ?:
          EventIdVO::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          Long::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
        eventNo ?: throw Util.missingProperty("eventNo", "eventNo", reader),
        chatSequence,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: EventIdVO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("eventNo")
    eventNoAdapter.toJson(writer, value.eventNo)
    writer.name("chatSequence")
    chatSequenceAdapter.toJson(writer, value.chatSequence)
    writer.endObject()
  }
}
