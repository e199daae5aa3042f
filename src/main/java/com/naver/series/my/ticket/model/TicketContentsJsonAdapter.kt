/*
 * Converts TicketContents to and from JSON, writing both fields in a fixed order and reading them
 * in any order. While reading, fromJson records in a bit mask which of the two defaulted
 * properties were present. When both were present, it calls the constructor directly. Otherwise it
 * calls the Kotlin default-arguments constructor through reflection, so each missing property
 * takes its declared default. That reflective constructor is looked up once and cached in
 * constructorRef for later calls.
 */
package com.naver.series.my.ticket.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class TicketContentsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TicketContents>() {
  private val options: JsonReader.Options = JsonReader.Options.of("contentsList", "hasMore")

  private val contentsListAdapter: JsonAdapter<List<TicketItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TicketItem::class.java), emptySet(),
      "contentsList")

  private val hasMoreAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasMore")

  /**
   * This field is volatile so that a constructor stored by one thread is visible to other threads.
   * Two threads doing the first lookup at the same time may each store an equivalent result.
   */
  @Volatile
  private var constructorRef: Constructor<TicketContents>? = null

  public override fun toJson(writer: JsonWriter, value_: TicketContents?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contentsList")
    contentsListAdapter.toJson(writer, value_.contentsList)
    writer.name("hasMore")
    hasMoreAdapter.toJson(writer, value_.hasMore)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): TicketContents {
    var contentsList: List<TicketItem>? = null
    var hasMore: Boolean? = false
    reader.beginObject()
    // All bits start set. Bit 0 stands for contentsList and bit 1 for hasMore, and each bit is
    // cleared when its key is read. A bit that is still set tells the defaults constructor to use
    // that parameter's default value.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          contentsList = contentsListAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("contentsList", "contentsList", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          hasMore = hasMoreAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasMore",
              "hasMore", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFFC is -1 with bits 0 and 1 cleared, meaning both keys were read. For example, JSON
    // containing only hasMore leaves the mask at 0xFFFFFFFD, so execution goes to the else branch
    // and contentsList becomes the empty list.
    return if (mask0 == 0xfFFFFFFC.toInt()) {
      TicketContents(
          contentsList = contentsList as List<TicketItem>,
          hasMore = hasMore!!
      )
    } else {
      val localConstructorRef = constructorRef
      // The parameter types are the two properties, then the mask int, then the marker type that
      // identifies the synthetic defaults constructor.
      val constructor: Constructor<TicketContents> = localConstructorRef ?:
          TicketContents::class.java.getDeclaredConstructor(List::class.java, Boolean::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      // contentsList may still be null here, but its set mask bit makes the constructor substitute
      // the default. The trailing null fills the marker slot.
      constructor.newInstance(
          contentsList,
          hasMore,
          mask0,
          null
      )
    }
  }

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("TicketContents").append(')') }
}
