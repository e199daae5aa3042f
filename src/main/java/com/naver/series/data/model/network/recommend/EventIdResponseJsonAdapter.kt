/*
 * Converts EventIdResponse to and from JSON with Moshi, passing each number to a Long adapter.
 * fromJson matches object keys by index and uses a bit mask to record whether chatSequence
 * appeared. If it did, the data class constructor is called directly. If not, a reflective
 * default-argument constructor, cached after first use, lets Kotlin apply the null default.
 */
package com.naver.series.data.model.network.recommend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EventIdResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EventIdResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("eventNo", "chatSequence")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
      "eventNo")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "chatSequence")

  @Volatile
  private var constructorRef: Constructor<EventIdResponse>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("EventIdResponse").append(')') }

  override fun fromJson(reader: JsonReader): EventIdResponse {
    var eventNo: Long? = null
    var chatSequence: Long? = null
    // Bit 1 cleared means chatSequence was read; -1 means no defaulted parameter has been seen
    // yet.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are dropped along with their values.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          eventNo = longAdapter.fromJson(reader)
          // A JSON null for eventNo is rejected because the field is a non-null primitive.
          if (eventNo == null) {
            throw Util.unexpectedNull("eventNo", "eventNo", reader)
          }
        }
        1 -> {
          chatSequence = nullableLongAdapter.fromJson(reader)
          // Clears bit 1 even when the value read was null, so an explicit null is kept rather
          // than defaulted.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // All defaulted parameters were present, so the primary constructor can be used directly
    if (mask0 == 0xfffffffd.toInt()) {
      // A missing eventNo key is reported only after the whole object has been read.
      if (eventNo == null) {
        throw Util.missingProperty("eventNo", "eventNo", reader)
      }

      @Suppress("UNCHECKED_CAST")
      return EventIdResponse(
        eventNo = eventNo,
        chatSequence = chatSequence) as EventIdResponse
    }
    // The lookup happens once and is stored in the volatile field; concurrent first calls may each
    // repeat it.
    var localConstructor: Constructor<EventIdResponse>? = constructorRef
    if (localConstructor == null) {
      @Suppress("UNCHECKED_CAST")
      localConstructor = EventIdResponse::class.java.getDeclaredConstructor(
          Long::class.javaPrimitiveType,
          Long::class.javaObjectType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<EventIdResponse>
      this.constructorRef = localConstructor
    }
    if (eventNo == null) {
      throw Util.missingProperty("eventNo", "eventNo", reader)
    }
    @Suppress("UNCHECKED_CAST")
    return localConstructor.newInstance(
        eventNo,
        chatSequence,
        mask0,
        null) as EventIdResponse
  }

  override fun toJson(writer: JsonWriter, value_: EventIdResponse?) {
    if (value_ == null) {
      // Null values are refused; callers must wrap the adapter with nullSafe to write them.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("eventNo")
    longAdapter.toJson(writer, value_.eventNo)
    // chatSequence is always written, as JSON null when it is absent.
    writer.name("chatSequence")
    nullableLongAdapter.toJson(writer, value_.chatSequence)
    writer.endObject()
  }
}
